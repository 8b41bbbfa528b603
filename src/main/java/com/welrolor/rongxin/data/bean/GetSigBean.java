/*
 * A sig answer carrying nothing beyond BaseBean's code and msg.
 */
package com.welrolor.rongxin.data.bean;

public class GetSigBean extends BaseBean {

}
