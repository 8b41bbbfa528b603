/*
 * Base of the server answers; each subclass reads its code and msg through these getters.
 */
package com.welrolor.rongxin.data.bean;

/**
 * The code and message every answer of the company's server carries; 20000 is success.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
