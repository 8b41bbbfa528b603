/*
 * Adds nothing to the kit's contact row; its constructor forwards all five fields, and the row
 * starts unticked.
 */
package com.welrolor.rongxin.main.adapter.entity;

/**
 * The kit's contact row under the app's package.
 */
public class Person extends com.netease.nim.uikit.business.contact.selector.activity.entity.Person {

    public Person(String id, String user_nickname, String mobile, String company, String identifier) {
        super(id, user_nickname, mobile, company, identifier);
    }
}
