/*
 * A login answer with only BaseBean's code and msg fields.
 */
package com.welrolor.rongxin.data.bean;

public class UserLoginBean extends BaseBean {

}
