/*
 * One shared instance keeps at most one loading dialog open: showing a new one first closes the
 * old one, and closing does nothing when none is open.
 */
package com.velnetor.normallib.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The wallet's loading dialog, shown while a request runs.
 */
public class DialogDisplay {
    private static final DialogDisplay INSTANCE = new DialogDisplay();
    private ProgressDialog loading;

    public static DialogDisplay getInstance() {
        return INSTANCE;
    }

    public void dialogLoading(Activity activity) {
        dialogCloseLoading(activity);
        loading = new ProgressDialog(activity);
        // Not cancelable, so the back key cannot dismiss it; only dialogCloseLoading closes it.
        loading.setCancelable(false);
        loading.show();
    }

    public void dialogCloseLoading(Activity activity) {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
