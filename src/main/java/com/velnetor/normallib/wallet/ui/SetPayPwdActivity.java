/*
 * Screen opened by a static starter that passes on the caller's key.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The set-pay-password screen; its own form is not in the project.
 */
public class SetPayPwdActivity extends Activity {

    /**
     * Opens the screen; fromKey tells which flow asked for it.
     */
    public static void a(Context context, int fromKey) {
        // The key travels as the int extra "fromKey"; a non-activity context would need
        // FLAG_ACTIVITY_NEW_TASK to start it.
        context.startActivity(new Intent(context, SetPayPwdActivity.class).putExtra("fromKey", fromKey));
    }
}
