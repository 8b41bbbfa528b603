/*
 * Integer reminder ids, with -1 reserved to mark an invalid id.
 */
package com.welrolor.rongxin.main.reminder;

public class ReminderId {
    public static final int INVALID = -1;

    public static final int SESSION = 0;

    public static final int CONTACT = 1;
}
