/*
 * Reads -Drole, -Dextras and -Dactivity, starts that screen, runs settle ten times so answers can
 * arrive, and then walks the decor view depth-first through print.
 */
package com.welrolor.rongxin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.ConstantUtils;
import com.welrolor.rongxin.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part under Robolectric: starts the activity named by -Dactivity (the launcher when
 * none is named) with the extras of -Dextras=key=value,... and the role of -Drole, against the
 * server the app is set to, then prints the texts the screen shows ([hint] for an empty field).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        ConstantUtils.ROLE_ID = Integer.getInteger("role", 0);
        Intent intent = new Intent();
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". Pieces with no
            // '=' or with '=' first are skipped, including the single empty piece when -Dextras is
            // unset.
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        // forName throws when the class does not exist, and asSubclass throws ClassCastException
        // when it is not an Activity.
        Class<? extends Activity> screen = Class.forName(System.getProperty("activity", MainActivity.class.getName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Ten rounds give about three seconds of real sleep, plus looper runs, for answers to
        // arrive and be shown.
        for (int i = 0; i < 10; i++) {
            StandIn.settle();
        }
        System.out.println("== " + screen.getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // A shown text view prints its text; if the text is empty it prints the hint in
            // brackets, or a blank line when there is no hint.
            System.out.println(text.length() > 0 ? text.getText() : text.getHint() != null ? "[" + text.getHint() + "]" : "");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
