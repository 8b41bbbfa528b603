/*
 * A contact row of the expandable list, built from one entry of the user-list answer and carrying
 * a ticked flag that the adapter reads and sets. Only the nickname and identifier can be read
 * back; id, mobile and company are stored but have no getters.
 */
package com.netease.nim.uikit.business.contact.selector.activity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.business.contact.selector.activity.ContactAdapter;

/**
 * A contact row; checked is whether it is ticked.
 */
public class Person implements MultiItemEntity {
    private String id;
    private String user_nickname;
    private String mobile;
    private String company;
    private String identifier;
    /**
     * Starts false, so every new row is unticked until setChecked(true) is called.
     */
    private boolean checked;

    public Person(String id, String user_nickname, String mobile, String company, String identifier) {
        this.id = id;
        this.user_nickname = user_nickname;
        this.mobile = mobile;
        this.company = company;
        this.identifier = identifier;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return ContactAdapter.TYPE_PERSON;
    }
}
