package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list-adapter library, which no registry serves: a RecyclerView adapter over a
 * data list, binding each row through convert.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    protected List<T> mData;
    private final int mLayoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a plain BaseViewHolder and casts it, where the library creates the K
        // subclass.
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; the library also counts header, footer and load-more rows.
        return mData.size();
    }

    /**
     * Keeps the very list it is given, so later changes to it show after a notify.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Inserts the expandable item's sub-items after it; returns how many were inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        AbstractExpandableItem<T> item = (AbstractExpandableItem<T>) mData.get(position);
        if (item.isExpanded() || item.getSubItems() == null) {
            return 0;
        }
        item.setExpanded(true);
        mData.addAll(position + 1, item.getSubItems());
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, item.getSubItems().size());
        return item.getSubItems().size();
    }

    /**
     * Removes the expanded item's sub-items that follow it; returns how many were removed.
     */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        AbstractExpandableItem<T> item = (AbstractExpandableItem<T>) mData.get(position);
        if (!item.isExpanded() || item.getSubItems() == null) {
            return 0;
        }
        item.setExpanded(false);
        int count = item.getSubItems().size();
        mData.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }
}
