/*
 * Describes three main-screen tabs, each tying a position to a reminder id, a fragment class, a
 * title string and a layout; fromTabIndex finds a tab by position.
 */
package com.welrolor.rongxin.main.model;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.main.fragment.ContactListFragment;
import com.welrolor.rongxin.main.fragment.MainTabFragment;
import com.welrolor.rongxin.main.fragment.SelfInfoFragment;
import com.welrolor.rongxin.main.fragment.SessionListFragment;
import com.welrolor.rongxin.main.reminder.ReminderId;

/**
 * The tabs of roles 1 and 2: sessions, contacts and self info.
 */
public enum MainTab {
    RECENT_CONTACTS(0, ReminderId.SESSION, SessionListFragment.class, R.string.main_tab_session, R.layout.session_list),
    CONTACT(1, ReminderId.CONTACT, ContactListFragment.class, R.string.main_tab_contact, R.layout.contact_tab),
    CHAT_ROOM(2, ReminderId.INVALID, SelfInfoFragment.class, R.string.chat_room, R.layout.chat_room_tab);

    public final int tabIndex;
    public final int reminderId;
    public final Class<? extends MainTabFragment> clazz;
    public final int resId;
    public final int fragmentId;
    public final int layoutId;

    MainTab(int tabIndex, int reminderId, Class<? extends MainTabFragment> clazz, int resId, int layoutId) {
        this.tabIndex = tabIndex;
        this.reminderId = reminderId;
        this.clazz = clazz;
        this.resId = resId;
        // fragmentId always equals the tab's index, e.g. 1 for CONTACT.
        this.fragmentId = tabIndex;
        this.layoutId = layoutId;
    }

    public static final MainTab fromTabIndex(int tabIndex) {
        // Scans by tabIndex, not by ordinal: fromTabIndex(2) gives CHAT_ROOM and fromTabIndex(3)
        // gives null, so callers must check the result.
        for (MainTab tab : MainTab.values()) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }
}
