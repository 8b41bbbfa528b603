/*
 * Holds the shared key string "account" as an interface constant for callers to reference.
 */
package com.welrolor.rongxin.main.model;

public interface Extras {
    final static String EXTRA_ACCOUNT = "account";
}
