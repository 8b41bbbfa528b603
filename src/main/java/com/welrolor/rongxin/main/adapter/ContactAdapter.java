/*
 * Binds a two-level contact list: group header rows built from LevelItem and person rows built
 * from Person, each with its own layout. Header rows get an icon and a content description chosen
 * by title, an expand arrow, and a click that expands or collapses the group. Person rows toggle a
 * checked flag on click. Each row's itemView is tagged with one of the three sticky constants,
 * which a scroll listener outside the adapter reads to drive a pinned header, and onClickPosition
 * records the last collapsed header for callers.
 */
package com.welrolor.rongxin.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.main.adapter.entity.LevelItem;
import com.welrolor.rongxin.main.adapter.entity.Person;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ContactAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used only as the Glide request context for the icons.
     */
    Context context;
    /**
     * Fixed at construction; when false the per-person check button is hidden, but a row click
     * still flips the Person's checked flag.
     */
    boolean showCheckBox;
    // Tag of the group header at adapter position 0
    public static final int FIRST_STICKY_VIEW = 1;
    // Tag of the other group headers
    public static final int HAS_STICKY_VIEW = 2;
    // Tag of the person rows
    public static final int NONE_STICKY_VIEW = 3;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    public ContactAdapter(List<MultiItemEntity> data,Context context,boolean showCheckBox) {
        super(data);
        this.context=context;
        this.showCheckBox=showCheckBox;
        // Maps each item type to its row layout; convert switches on the same two type values.
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }

    /**
     * Stays -1 until a header is collapsed; expanding never updates it, so after an expand it
     * still holds the last collapsed position.
     */
    int onClickPosition = -1;
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                 final LevelItem lv = (LevelItem) item;
                // Chooses the icon and content description from the title; a title outside these
                // five cases leaves both as the recycled row last had them.
                switch (lv.title){
                    case "内部员工":
                        Glide.with(context).load(R.drawable.aicon_11).into((ImageView) helper.getView(R.id.head_portrait));
                        helper.getView(R.id.item_layout).setContentDescription("内部员工");
                        break;
                        case "管理员":
                            Glide.with(context).load(R.drawable.aicon_08).into((ImageView) helper.getView(R.id.head_portrait));
                            helper.getView(R.id.item_layout).setContentDescription("管理员");

                        break;
                        case "超级管理员":
                            Glide.with(context).load(R.drawable.aicon_07).into((ImageView) helper.getView(R.id.head_portrait));
                            helper.getView(R.id.item_layout).setContentDescription("超级管理员");

                        break;
                        case "外部员工":
                                Glide.with(context).load(R.drawable.aicon_12).into((ImageView) helper.getView(R.id.head_portrait));
                            helper.getView(R.id.item_layout).setContentDescription("外部员工");

                        break;
                        case "客户":
                            Glide.with(context).load(R.drawable.aicon_13).into((ImageView) helper.getView(R.id.head_portrait));
                            helper.getView(R.id.item_layout).setContentDescription("客户");

                        break;
                }

                // The arrow reflects the stored expansion state each time the row is bound, so
                // recycled rows show the matching icon.
                if (lv.isExpanded()) {
                    Glide.with(context).load(R.drawable.aicon_15).into((ImageView) helper.getView(R.id.type));
                } else {
                    Glide.with(context).load(R.drawable.aicon_14).into((ImageView) helper.getView(R.id.type));
                }

                helper.setText(R.id.name, lv.title);
                int pos=helper.getAdapterPosition();
                // Only the header at adapter position 0 gets the FIRST tag; the scroll listener
                // does not push the pinned header away while that row is on top.
                if (pos==0){
                    helper.itemView.setTag(FIRST_STICKY_VIEW);
                }else{
                    helper.itemView.setTag(HAS_STICKY_VIEW);

                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read again at click time because expanding or collapsing
                        // groups above shifts this row, so the value seen while binding could be
                        // stale.
                        final  int pos = helper.getAdapterPosition();
                        Log.e(TAG, "onClick: "+pos);
                        if (lv.isExpanded()) {
                            onClickPosition=pos;
                            // Collapsing or expanding changes the rows after pos; the arrow is
                            // switched directly in the click handler in both branches.
                            collapse(pos);
                            Glide.with(context).load(R.drawable.aicon_14).into((ImageView) helper.getView(R.id.type));
                        } else {
                            Glide.with(context).load(R.drawable.aicon_15).into((ImageView) helper.getView(R.id.type));
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_PERSON:
            // Person rows are tagged NONE so the scroll listener can tell them apart from headers.
            helper.itemView.setTag(NONE_STICKY_VIEW);

                final Person person = (Person) item;
                helper.setText(R.id.name, person.getUser_nickname());
                helper.setVisible(R.id.btn_ck,showCheckBox);
                // Selection comes from the Person, so a recycled row shows the state saved by the
                // last click.
                if (person.isChecked()){
                    helper.getView(R.id.btn_ck).setSelected(true);
                }else{
                    helper.getView(R.id.btn_ck).setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flips the checked flag stored on the Person and mirrors it onto the
                        // button's selected state.
                        if (person.isChecked()){
                            person.setChecked(false);
                            helper.getView(R.id.btn_ck).setSelected(false);
                        }else{
                            person.setChecked(true);
                            helper.getView(R.id.btn_ck).setSelected(true);
                        }

                    }
                });

                break;
        }
    }

    public int getOnClickItem() {
        return onClickPosition;
    }

    public void setOnClickItem(int onClickPosition) {
        this.onClickPosition = onClickPosition;
    }
}
