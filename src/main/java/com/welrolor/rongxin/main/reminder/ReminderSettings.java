/*
 * Caps the unread count shown to the user at 99.
 */
package com.welrolor.rongxin.main.reminder;

public class ReminderSettings{
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * Counts above the cap come back as 99, so 150 gives 99 and 42 stays 42; negative values pass
     * through unchanged.
     */
    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
