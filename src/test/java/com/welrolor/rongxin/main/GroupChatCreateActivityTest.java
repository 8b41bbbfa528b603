/*
 * Checks the group-creation screen against the contact list the server sends; setup waits until
 * the adapter holds four rows. Rows are tapped through StandIn.tapRow and the group name comes
 * from the search field. ok either returns the ticked identifiers and the trimmed name, or shows a
 * toast and keeps the screen.
 */
package com.welrolor.rongxin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.StandIn;
import com.welrolor.rongxin.main.activity.GroupChatCreateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GroupChatCreateActivityTest {
    @Rule
    public final StandIn standIn = new StandIn();
    GroupChatCreateActivity activity;
    RecyclerView rv;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(GroupChatCreateActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
        // Waits until the list answer is shown; every test starts from these four rows.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void okReturnsTickedIdentifiersAndName() throws Exception {
        // Tapping row 0 and then row 1 leaves exactly one identifier, u1, ticked, and the result
        // must carry it.
        StandIn.tapRow(rv, 0);
        StandIn.tapRow(rv, 1);
        ((EditText) activity.findViewById(R.id.search)).setText(" 项目群 ");
        StandIn.tap(activity.findViewById(R.id.btn_ok));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.singletonList("u1"), result.getStringArrayListExtra("RESULT_DATA"));
        assertEquals("项目群", result.getStringExtra("name"));
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void scrollingMovesThePinnedHeaderToTheTopGroup() throws Exception {
        // The pinned header is the second child of the list's parent, and its name view shows the
        // group at the top of the list.
        TextView pinned = ((ViewGroup) rv.getParent()).getChildAt(1).findViewById(R.id.name);
        assertEquals("超级管理员", pinned.getText().toString());
        // Rows are tapped from the bottom up, so rows a tap inserts below a position do not shift
        // the positions still to be tapped.
        for (int position = 3; position >= 0; position--) {
            StandIn.tapRow(rv, position);
        }
        rv.scrollBy(0, 100);
        StandIn.settle();
        assertEquals("管理员", pinned.getText().toString());
    }

    @Test
    public void okWithoutNameOrContactToastsAndStays() throws Exception {
        StandIn.tapRow(rv, 0);
        StandIn.tapRow(rv, 1);
        StandIn.tap(activity.findViewById(R.id.btn_ok));
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());

        // Tapping row 1 again unticks u1, leaving a name but no contact, which must give the
        // second toast.
        StandIn.tapRow(rv, 1);
        ((EditText) activity.findViewById(R.id.search)).setText("项目群");
        StandIn.tap(activity.findViewById(R.id.btn_ok));
        assertEquals("请选择至少一个联系人！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
