package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list-adapter library, which no registry serves: an item holding sub-items that
 * BaseQuickAdapter.expand shows after it and collapse takes away.
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpanded = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
