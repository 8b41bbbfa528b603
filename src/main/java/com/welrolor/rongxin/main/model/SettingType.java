/*
 * Integer codes that tell apart the kinds of rows in a settings list.
 */
package com.welrolor.rongxin.main.model;

public interface SettingType {
    // Constants for Item type
    int TYPE_DEFAULE = 1;
    int TYPE_TOGGLE = 2;
    int TYPE_HEAD = 3;
    int TYPE_SEPERATOR = 4;
    int TYPE_LINE = 5;
}
