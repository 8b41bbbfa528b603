/*
 * A nickname answer carrying nothing beyond BaseBean's code and msg.
 */
package com.welrolor.rongxin.data.bean;

public class UserNicknameBean extends BaseBean {

}
