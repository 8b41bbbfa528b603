/*
 * A header row of the expandable contact list, holding a title and, as sub-items, the Person rows
 * shown beneath it when it is expanded; its item type tells the adapter to draw it as a header.
 */
package com.netease.nim.uikit.business.contact.selector.activity.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.business.contact.selector.activity.ContactAdapter;

/**
 * A group header of the contact list, expanding into its Persons.
 */
public class LevelItem extends AbstractExpandableItem<Person> implements MultiItemEntity {
    public String title;

    public LevelItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return ContactAdapter.TYPE_LEVEL_1;
    }
}
