/*
 * Opens the second registration screen with a phone and a code in its intent, under the StandIn
 * server. Three tests cover it: a submit the server accepts finishes with result 1 and type 1, a
 * refused submit keeps the screen, and the form behaves as expected locally. The two submit tests
 * differ only in the phone extra, so that value is what the server's answer turns on.
 */
package com.welrolor.rongxin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterTwoActivityTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private RegisterTwoActivity open(String phone) {
        Intent intent = new Intent().putExtra("phone", phone).putExtra("code", "1234");
        ActivityController<RegisterTwoActivity> controller = Robolectric.buildActivity(RegisterTwoActivity.class, intent);
        return controller.setup().get();
    }

    private static void fill(RegisterTwoActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void submittedFormReturnsTypeOneAndCloses() throws Exception {
        RegisterTwoActivity activity = open("13900000001");
        fill(activity, "小明", "secret1");
        StandIn.tap(activity.findViewById(R.id.btn_ok));
        // Result code and type are read only after the screen finishes, once the server's answer
        // has been handled.
        StandIn.await(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void refusedSubmitKeepsTheScreen() throws Exception {
        RegisterTwoActivity activity = open("13800000001");
        fill(activity, "小明", "secret1");
        StandIn.tap(activity.findViewById(R.id.btn_ok));
        // settle gives the refused answer time to arrive. await cannot be used here, because
        // nothing changes that a condition could wait for.
        StandIn.settle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void formShowsClearIconOkColourAndPassword() {
        RegisterTwoActivity activity = open("13900000001");
        View clear = activity.findViewById(R.id.btn_n);
        View ok = activity.findViewById(R.id.btn_ok);
        // With a name and a five-character password, ok stays grey; six characters turn it blue,
        // so the switch lies between five and six.
        fill(activity, "小明", "12345");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // getCreatedFromResId tells which drawable resource built the background, which is how the
        // colour state is read here.
        assertEquals(R.drawable.gray_shape2, shadowOf(ok.getBackground()).getCreatedFromResId());
        ((EditText) activity.findViewById(R.id.password)).setText("123456");
        assertEquals(R.drawable.bule_shape, shadowOf(ok.getBackground()).getCreatedFromResId());

        EditText password = activity.findViewById(R.id.password);
        View icon = activity.findViewById(R.id.bs);
        // The same button toggles both the input type and the icon behind R.id.bs, so the second
        // tap must restore the masked type.
        StandIn.tap(activity.findViewById(R.id.btn_show));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(R.drawable.aicon_05, shadowOf(icon.getBackground()).getCreatedFromResId());
        StandIn.tap(activity.findViewById(R.id.btn_show));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(R.drawable.aicon_04, shadowOf(icon.getBackground()).getCreatedFromResId());

        // Clearing the name hides the clear button and turns ok grey again although the password
        // still has six characters, so the blue state also needs a name.
        StandIn.tap(clear);
        assertTrue(((EditText) activity.findViewById(R.id.name)).getText().toString().isEmpty());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(R.drawable.gray_shape2, shadowOf(ok.getBackground()).getCreatedFromResId());
    }
}
