/*
 * Describes the main screen's two tabs. Each tab ties a tab position and a reminder id to a
 * MainTabFragment subclass, a title string resource and a layout resource. The two static lookups
 * scan values() in declaration order and return null when nothing matches.
 */
package com.welrolor.rongxin.main.model;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.main.fragment.MainTabFragment;
import com.welrolor.rongxin.main.fragment.SelfInfoFragment;
import com.welrolor.rongxin.main.fragment.SessionListFragment;

public enum MainTabTwo {
    RECENT_CONTACTS(0,0,SessionListFragment.class,R.string.main_tab_session,R.layout.session_list),
    CONTACT(1,1,SelfInfoFragment.class,R.string.chat_room,R.layout.chat_room_tab)
    ;
    public final int tabIndex;
    public final int reminderId;
    public Class<? extends MainTabFragment> clazz; // tab对应的Fragment类
    public final int resId; // 显示文字
    public final int fragmentId; // 与tabIndex相同
    public final int layoutId; // tab的布局

    MainTabTwo(int tabIndex, int reminderId, Class<? extends MainTabFragment> clazz, int resId, int layoutId) {
        this.tabIndex = tabIndex;
        this.reminderId = reminderId;
        this.clazz = clazz;
        this.resId = resId;
        // fragmentId is always copied from tabIndex, so RECENT_CONTACTS gets 0 and CONTACT gets 1.
        this.fragmentId = tabIndex;
        this.layoutId = layoutId;
    }

    /**
     * Returns the first tab whose reminderId equals the argument: 1 gives CONTACT, while -1 or 5
     * gives null, so callers must check for null.
     */
    public static final MainTabTwo fromReminderId(int reminderId) {
        for (MainTabTwo tab : MainTabTwo.values()) {
            if (tab.reminderId == reminderId) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Same linear scan keyed on tabIndex: 0 gives RECENT_CONTACTS, and any index other than 0 or 1
     * gives null.
     */
    public static final MainTabTwo fromTabIndex(int tabIndex) {
        for (MainTabTwo tab : MainTabTwo.values()) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }
}
