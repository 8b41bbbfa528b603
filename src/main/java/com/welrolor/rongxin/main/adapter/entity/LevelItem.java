/*
 * Adds nothing to the kit's header; title and header item type are inherited.
 */
package com.welrolor.rongxin.main.adapter.entity;

/**
 * The kit's group header under the app's package.
 */
public class LevelItem extends com.netease.nim.uikit.business.contact.selector.activity.entity.LevelItem {

    public LevelItem(String title) {
        super(title);
    }
}
