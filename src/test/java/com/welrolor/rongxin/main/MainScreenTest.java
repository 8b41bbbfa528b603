/*
 * Opens the main screen with ConstantUtils.ROLE_ID set before building it, since the tabs depend
 * on the role, and resets the role after each test because the field is static. Role 0 gets two
 * tabs and the self-info fragment. Role 1 also gets a contacts tab, whose grouped list comes from
 * the StandIn server. Other tests repoint the base URL to a MockWebServer to send a refusing or
 * late answer, and the last test checks the unread-count cap and the tab lookups without opening a
 * screen.
 */
package com.welrolor.rongxin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.ConstantUtils;
import com.welrolor.rongxin.R;
import com.welrolor.rongxin.StandIn;
import com.welrolor.rongxin.main.activity.MainActivity;
import com.welrolor.rongxin.main.fragment.ContactFragment;
import com.welrolor.rongxin.main.fragment.SelfInfoTagFragment;
import com.welrolor.rongxin.main.model.MainTabTwo;
import com.welrolor.rongxin.main.reminder.ReminderId;
import com.welrolor.rongxin.main.reminder.ReminderSettings;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @After
    public void resetRole() {
        ConstantUtils.ROLE_ID = 0;
    }

    private static MainActivity open(int role) throws Exception {
        ConstantUtils.ROLE_ID = role;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the first answers time to arrive before the caller reads the screen.
        StandIn.settle();
        return activity;
    }

    private static String titles(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.main_tab_pager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each title is followed by one space and the last space is trimmed, so two tabs read
            // as "会话 我的".
            titles.append(pager.getAdapter().getPageTitle(i)).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void otherRolesGetSessionsAndSelfInfoInPlace() throws Exception {
        MainActivity activity = open(0);
        assertEquals("会话 我的", titles(activity));
        FragmentManager fm = activity.getSupportFragmentManager();
        // For roles other than 1, the self-info fragment sits in the container with the chat-room
        // tab's id.
        assertTrue(fm.findFragmentById(R.id.chat_room_tab_fragment) instanceof SelfInfoTagFragment);
    }

    @Test
    public void managersGetTheContactsTabWithTheServedGroups() throws Exception {
        MainActivity activity = open(1);
        assertEquals("会话 通讯录 我的", titles(activity));
        ContactFragment contacts = (ContactFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contact_tab_fragment);
        RecyclerView rv = contacts.getView().findViewById(R.id.rv);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 4);
        // Before any scroll, the pinned header shows the first group's name.
        TextView pinned = ((ViewGroup) rv.getParent()).getChildAt(1).findViewById(R.id.name);
        assertEquals("超级管理员", pinned.getText().toString());
        assertEquals("管理员", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());

        // Clicking row 1 opens that group, which takes the count from 4 to 6 and puts its first
        // member at position 2.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 6);
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("李经理", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name)).getText().toString());

        MockWebServer refusing = new MockWebServer();
        // The body's code differs from the one the list answers carry; the refresh must leave the
        // six rows in place.
        refusing.enqueue(new MockResponse().setBody("{\"code\":40001,\"msg\":\"token expired\"}"));
        refusing.start();
        StandIn.pointAt(refusing.url("/").toString());
        contacts.getdata();
        // takeRequest blocks until getdata's request reaches this server, so settle only has to
        // wait for the answer to be handled.
        refusing.takeRequest();
        StandIn.settle();
        refusing.shutdown();
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void afterARefreshScrollingUpInTheFirstGroupKeepsItsHeader() throws Exception {
        MainActivity activity = open(1);
        ContactFragment contacts = (ContactFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contact_tab_fragment);
        RecyclerView rv = contacts.getView().findViewById(R.id.rv);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 4);
        // Refreshes once before the taps, so the scroll works on the list built from a second
        // answer.
        contacts.getdata();
        StandIn.settle();
        for (int position = 3; position >= 0; position--) {
            StandIn.tapRow(rv, position);
        }
        // Scrolls 60 pixels down and then 5 back up, which is scrolling up inside the first group;
        // the header must stay on that group.
        rv.scrollBy(0, 60);
        rv.scrollBy(0, -5);
        TextView pinned = ((ViewGroup) rv.getParent()).getChildAt(1).findViewById(R.id.name);
        assertEquals("超级管理员", pinned.getText().toString());
    }

    @Test
    public void anAnswerAfterTheContactsAreClosedIsDropped() throws Exception {
        MockWebServer slow = new MockWebServer();
        // The headers are held for 500 ms, so the answer comes after the activity is destroyed.
        MockResponse answer = new MockResponse().setHeadersDelay(500, TimeUnit.MILLISECONDS)
                .setBody("{\"code\":20000,\"data\":{\"list\":{\"first_level\":[{\"id\":\"1\",\"user_nickname\":\"王总\"}],"
                        + "\"second_level\":[],\"third_level\":[],\"fourth_level\":[],\"fifth_level\":[]}}}");
        slow.enqueue(answer);
        slow.start();
        StandIn.pointAt(slow.url("/").toString());
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of being thrown, so a crash from
        // the late answer shows up as a non-empty list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ConstantUtils.ROLE_ID = 1;
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until the request has been sent, so the screen is torn down while the answer
            // is still held back.
            slow.takeRequest();
            controller.pause().stop().destroy();
            // 700 ms outlasts the 500 ms header delay, so the answer has arrived before the looper
            // runs.
            Thread.sleep(700);
            StandIn.settle();
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // Runs even when an assertion fails, so the global handler and the server do not leak
            // into other tests.
            RxJavaPlugins.reset();
            slow.shutdown();
        }
    }

    @Test
    public void unreadCountIsCappedAndTabsAreLookedUp() {
        // 150 is shown as 99 while 7 is shown as is, so larger counts are capped at 99.
        assertEquals(99, ReminderSettings.unreadMessageShowRule(150));
        assertEquals(7, ReminderSettings.unreadMessageShowRule(7));
        assertEquals(MainTabTwo.CONTACT, MainTabTwo.fromReminderId(ReminderId.CONTACT));
        assertEquals(MainTabTwo.RECENT_CONTACTS, MainTabTwo.fromTabIndex(0));
        assertNull(MainTabTwo.fromReminderId(ReminderId.INVALID));
        // Index 2 has no tab in this lookup, and the lookup gives null rather than throwing.
        assertNull(MainTabTwo.fromTabIndex(2));
    }
}
