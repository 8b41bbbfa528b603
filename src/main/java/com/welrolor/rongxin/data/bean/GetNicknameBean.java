/*
 * An answer read only through BaseBean's code and msg getters.
 */
package com.welrolor.rongxin.data.bean;

public class GetNicknameBean extends BaseBean {

}
