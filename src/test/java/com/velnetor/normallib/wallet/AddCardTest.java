/*
 * Drives the two add-card screens under Robolectric, against the server the StandIn rule starts
 * for each test. submit types a card number on the first screen and taps next, builds the second
 * screen from the intent the first one started, then types a phone number and taps ok. The tests
 * then read the latest toast, a notification from the shared observable a.a() and whether each
 * activity is finishing. The network test repoints the base URLs mid-test with StandIn.pointAt,
 * first to a MockWebServer and then to localhost port 1.
 */
package com.velnetor.normallib.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.wallet.c.a;
import com.velnetor.normallib.wallet.ui.AddCardFirstActivity;
import com.velnetor.normallib.wallet.ui.AddCardSecondActivity;
import com.velnetor.normallib.wallet.ui.SetPayPwdActivity;
import com.welrolor.rongxin.StandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class AddCardTest {
    @Rule
    public final StandIn standIn = new StandIn();
    AddCardFirstActivity first;

    @Before
    public void openFirstScreen() {
        first = Robolectric.buildActivity(AddCardFirstActivity.class).setup().get();
    }

    private AddCardSecondActivity submit(String cardNo, String phone) {
        ((EditText) first.findViewById(R.id.et_card_no)).setText(cardNo);
        first.findViewById(R.id.btn_next).performClick();
        // Robolectric only records the start here, so the second screen must be built by hand from
        // that intent to see whatever the first screen put in it.
        Intent next = shadowOf(first).getNextStartedActivity();
        AddCardSecondActivity second = Robolectric.buildActivity(AddCardSecondActivity.class, next).setup().get();
        ((EditText) second.findViewById(R.id.et_phone)).setText(phone);
        second.findViewById(R.id.btn_ok).performClick();
        return second;
    }

    @Test
    public void boundCardOpensSetPayPwdAndClosesBothScreens() throws Exception {
        boolean[] listChanged = {false};
        // Sets the flag on any notification; it is removed after the wait so it does not stay
        // registered on the shared object for later tests.
        Observer observer = (o, arg) -> listChanged[0] = true;
        a.a().addObserver(observer);
        AddCardSecondActivity second = submit("4111111111111111", "13900000001");
        // The answer arrives asynchronously, and await runs the main looper between checks so the
        // success handling can take effect.
        StandIn.await(second::isFinishing);
        a.a().deleteObserver(observer);
        assertEquals(second.getString(R.string.jrmf_w_add_card_suc), ShadowToast.getTextOfLatestToast());
        assertTrue(listChanged[0]);
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Success must finish the first screen as well as the second.
        assertTrue(first.isFinishing());
    }

    @Test
    public void refusedCardToastsTheServersMessage() throws Exception {
        AddCardSecondActivity second = submit("4111111111111112", "13900000001");
        // The expected text is the server's message for this card number, not an app string
        // resource.
        StandIn.await(() -> "银行卡号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void noAnswerOrNetworkFailureToastsNetworkError() throws Exception {
        MockWebServer empty = new MockWebServer();
        // An empty MockResponse is a 200 with no body, and the app must still show the network
        // error for it.
        empty.enqueue(new MockResponse());
        empty.start();
        StandIn.pointAt(empty.url("/").toString());
        AddCardSecondActivity second = submit("4111111111111111", "13900000001");
        String networkError = second.getString(R.string.jrmf_w_net_error_l);
        StandIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
        empty.shutdown();

        // Clears the first toast, which has the same text; otherwise the wait below would pass at
        // once.
        ShadowToast.reset();
        StandIn.pointAt("http://localhost:1/");
        // Taps ok again on the same screen, now pointed at a port where the test expects the
        // connection to fail.
        second.findViewById(R.id.btn_ok).performClick();
        StandIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }
}
