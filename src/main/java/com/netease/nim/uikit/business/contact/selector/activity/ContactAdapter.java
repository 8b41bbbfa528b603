/*
 * Binds a two-level expandable contact list, where group rows show a role title and person rows
 * show a nickname and a selection box. The constructor maps each item type to its layout, and
 * convert then fills each recycled row by type. Group rows get a role icon, an expand arrow and a
 * tag, and expand or collapse when clicked. Person rows flip their Person's checked flag when
 * clicked. Checked state lives in the Person objects, so it survives scrolling and rebinding, and
 * the position of the last collapsed group is kept for callers through getOnClickItem.
 */
package com.netease.nim.uikit.business.contact.selector.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.contact.selector.activity.entity.LevelItem;
import com.netease.nim.uikit.business.contact.selector.activity.entity.Person;

import java.util.List;

public class ContactAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Tag values written onto row views: 1 for a group row at adapter position 0, 2 for any other
     * group row, and 3 for person rows. They share numbers with the item types below but serve a
     * different purpose.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    /**
     * Adapter position of the group most recently collapsed by a click; it stays -1 until a
     * collapse happens, and expanding never changes it.
     */
    int onClickPosition = -1;
    Context context;
    boolean showCheckBox;


    /**
     * showCheckBox applies to every person row; false only hides the box, and rows stay clickable
     * and still toggle their checked flag.
     */
    public ContactAdapter(List<MultiItemEntity> data, Context context,boolean showCheckBox
    ) {
        super(data);
        this.context = context;
        this.showCheckBox=showCheckBox;
        // convert only handles these two type values, so every item's getItemType must return one
        // of them.
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                final LevelItem lv = (LevelItem) item;
                // Only these five role titles pick an icon and a content description; any other
                // title sets neither.
                switch (lv.title){
                    case "超级管理员":
                        Glide.with(context).load(R.drawable.aicon_07).into(((ImageView) helper.getView(R.id.head_portrait)));
                        helper.getView(R.id.item_layout).setContentDescription("超级管理员");
                        break;
                    case "管理员":
                        Glide.with(context).load(R.drawable.aicon_08).into(((ImageView) helper.getView(R.id.head_portrait)));
                        helper.getView(R.id.item_layout).setContentDescription("管理员");
                        break;
                    case "内部员工":
                        Glide.with(context).load(R.drawable.aicon_11).into(((ImageView) helper.getView(R.id.head_portrait)));
                        helper.getView(R.id.item_layout).setContentDescription("内部员工");
                        break;
                    case "外部员工":
                        Glide.with(context).load(R.drawable.aicon_12).into(((ImageView) helper.getView(R.id.head_portrait)));
                        helper.getView(R.id.item_layout).setContentDescription("外部员工");
                        break;
                    case "客户":
                        Glide.with(context).load(R.drawable.aicon_13).into(((ImageView) helper.getView(R.id.head_portrait)));
                        helper.getView(R.id.item_layout).setContentDescription("客户");
                        break;
                }
                // The arrow follows the item's stored expanded state, so a rebound row shows
                // aicon_15 when open and aicon_14 when closed.
                if (lv.isExpanded()) {

                    Glide.with(context).load(R.drawable.aicon_15).into(((ImageView) helper.getView(R.id.type)));
                } else {

                    Glide.with(context).load(R.drawable.aicon_14).into(((ImageView) helper.getView(R.id.type)));
                }
                helper.setText(R.id.name, lv.title);
               // Position at bind time decides the tag: the group at position 0 gets
               // FIRST_STICKY_VIEW, while a group at position 4, for example, gets
               // HAS_STICKY_VIEW.
               final int pos = helper.getAdapterPosition();
                if (pos == 0) {
                    helper.itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    helper.itemView.setTag(HAS_STICKY_VIEW);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read again at click time because expanding or collapsing an
                        // earlier group shifts the rows, so the bind-time pos could point at the
                        // wrong row.
                        int pos = helper.getAdapterPosition();
                        Log.e(TAG, "onClick: " + pos);
                        if (lv.isExpanded()) {
                            // Recorded before collapsing so that getOnClickItem reports the group
                            // that was just closed.
                            onClickPosition=pos;
                            collapse(pos);
                            Glide.with(context).load(R.drawable.aicon_14).into(((ImageView) helper.getView(R.id.type)));
                        } else {
                            // The arrow is changed directly on this view instead of waiting for a
                            // rebind.
                            Glide.with(context).load(R.drawable.aicon_15).into(((ImageView) helper.getView(R.id.type)));
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_PERSON:
                helper.itemView.setTag(NONE_STICKY_VIEW);
               final Person person = (Person) item;
                helper.setText(R.id.name, person.getUser_nickname());
                // showCheckBox hides or shows the box for the whole adapter, but its selected
                // state always follows person.isChecked().
                helper.setVisible(R.id.btn_ck,showCheckBox);
                // Selected state is set explicitly in both branches because a recycled view may
                // still carry the previous person's state.
                if(person.isChecked()){
                    helper.getView(R.id.btn_ck).setSelected(true);

                }else {
                    helper.getView(R.id.btn_ck).setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggling changes the shared Person object, so the choice persists across
                        // rebinds and the caller can read it from the data list.
                        if(person.isChecked()){
                            person.setChecked(false);
                            helper.getView(R.id.btn_ck).setSelected(false);
                        }else {
                            person.setChecked(true);
                            helper.getView(R.id.btn_ck).setSelected(true);
                        }

                    }
                });
                break;
        }

    }

    /**
     * Returns -1 if no group has been collapsed since construction, or if the caller last set it
     * to -1.
     */
    public int getOnClickItem() {
        return onClickPosition;
    }

    /**
     * Lets the caller reset or override the remembered position; the adapter itself only writes it
     * on collapse.
     */
    public void setOnClickItem(int onClickItem) {
        this.onClickPosition = onClickItem;
    }


}
