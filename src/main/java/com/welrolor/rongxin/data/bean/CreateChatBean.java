/*
 * An answer that carries nothing beyond BaseBean's code and msg.
 */
package com.welrolor.rongxin.data.bean;

public class CreateChatBean extends BaseBean {

}
