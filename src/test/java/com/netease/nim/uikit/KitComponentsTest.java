/*
 * Robolectric tests that run KitExampleActivity and check the phrase panel and the contact
 * selector through their views. Each test gets a fresh activity from open, with the standIn rule
 * in force, and StandIn.await is given a condition on the views before each check.
 */
package com.netease.nim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.business.contact.selector.activity.ContactAdapter;
import com.netease.nim.uikit.example.KitExampleActivity;
import com.welrolor.rongxin.StandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KitComponentsTest {
    @Rule
    public final StandIn standIn = new StandIn();
    KitExampleActivity activity;
    RecyclerView phrases;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(KitExampleActivity.class).setup().get();
        phrases = activity.findViewById(R.id.recommend_list);
    }

    /**
     * The first child of the action panel, which is the button of the single common-phrase action
     * the activity adds.
     */
    private View action() {
        return ((ViewGroup) activity.findViewById(R.id.actions_layout)).getChildAt(0);
    }

    @Test
    public void pickedPhraseFillsTheMessageBox() throws Exception {
        // Tapping the action must show the phrase list; the test then expects three phrases and
        // picks the second.
        action().performClick();
        assertEquals(View.VISIBLE, phrases.getVisibility());
        StandIn.await(() -> phrases.getAdapter().getItemCount() == 3 && phrases.findViewHolderForAdapterPosition(1) != null);
        phrases.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the pick, the message box holds that phrase, the message row is visible, and both
        // the phrase list and the action panel are gone.
        assertEquals("稍后回复您", ((EditText) activity.findViewById(R.id.message_edit_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_layout).getVisibility());
        assertEquals(View.GONE, phrases.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.actions_layout).getVisibility());
    }

    @Test
    public void refusedFetchKeepsThePhrases() throws Exception {
        action().performClick();
        StandIn.await(() -> phrases.getAdapter().getItemCount() == 3);
        MockWebServer refusing = new MockWebServer();
        // A second server answers a later fetch with code 40001 and no phrases, and the three
        // phrases already shown must remain.
        refusing.enqueue(new MockResponse().setBody("{\"code\":40001,\"data\":[]}"));
        refusing.start();
        StandIn.pointAt(refusing.url("/").toString());
        action().performClick();
        // takeRequest blocks until the request arrives, so the refused fetch has been made before
        // settling and checking.
        refusing.takeRequest();
        StandIn.settle();
        refusing.shutdown();
        assertEquals(3, phrases.getAdapter().getItemCount());
    }

    @Test
    public void selectorExpandsTicksAndRecordsTheCollapsedHeader() throws Exception {
        RecyclerView selector = activity.findViewById(R.id.selector_list);
        ContactAdapter adapter = (ContactAdapter) selector.getAdapter();
        // Four headers are expected at first, with no header recorded as clicked (-1).
        StandIn.await(() -> adapter.getItemCount() == 4 && selector.findViewHolderForAdapterPosition(1) != null);
        assertEquals(-1, adapter.getOnClickItem());
        // Expanding the header at position 1 adds two persons, so the count grows from 4 to 6 and
        // the first person lands at position 2.
        selector.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.await(() -> adapter.getItemCount() == 6 && selector.findViewHolderForAdapterPosition(2) != null);
        View person = selector.findViewHolderForAdapterPosition(2).itemView;
        View tick = person.findViewById(R.id.btn_ck);
        assertEquals(View.VISIBLE, tick.getVisibility());
        person.performClick();
        assertTrue(tick.isSelected());
        selector.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.await(() -> adapter.getItemCount() == 4);
        // Collapsing the same header brings the count back to 4, and getOnClickItem then reports
        // 1, that header's position.
        assertEquals(1, adapter.getOnClickItem());
    }
}
