/*
 * Holds the bind-card answer; isSuccess is false for a null respstat, because the comparison
 * starts from the literal.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * The answer of the bind-card request: respstat 0000 is success.
 */
public class e {
    public String respstat;
    public String respmsg;
    public int isSetPwd;

    public boolean isSuccess() {
        return "0000".equals(respstat);
    }
}
