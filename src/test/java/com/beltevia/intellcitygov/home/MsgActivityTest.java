/*
 * Tests MsgActivity against the stub server. Its four tab fragments, tagged msg0 to msg3, hold the
 * unread and read 政府公告 and 通知 lists, and the tv_unread_sq and tv_read_sq switches choose which tab
 * is shown. A row opens MsgDetailActivity, which marks the notice read on the server. The open
 * helper logs a seed user in and settles after building the activity, so every list has loaded
 * before rows are counted.
 */
package com.beltevia.intellcitygov.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.MsgActivity;
import com.beltevia.intellcitygov.app.home.activity.MsgDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MsgActivity: unread/read government notices and notices, and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Before
    public void setUp() {
        TestSupport.useServer();
    }

    private static MsgActivity open(String phone) {
        TestSupport.login(phone);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, new Intent()).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Tabs are found by tag, msg0 to msg3, in the activity's fragment manager.
     */
    private static Fragment tab(MsgActivity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("msg" + i);
    }

    private static RecyclerView list(MsgActivity activity, int i) {
        return tab(activity, i).getView().findViewById(R.id.rv_msg);
    }

    @Test
    public void fourListsAndADetailThatMarksTheNoticeRead() {
        MsgActivity activity = open("13800000001");
        int[] sizes = {4, 1, 20, 1}; // unread/read 政府公告, unread/read 通知
        // All four lists are loaded at start, whether hidden or not, so their counts are checked
        // before any switch.
        for (int i = 0; i < 4; i++) assertEquals(sizes[i], list(activity, i).getAdapter().getItemCount());
        // tv_read_sq hides tab 0 and shows tab 3, the read 通知 list.
        activity.findViewById(R.id.tv_read_sq).performClick();
        TestSupport.settle();
        assertTrue(tab(activity, 0).isHidden());
        assertFalse(tab(activity, 3).isHidden());

        // Row 0 of the unread 政府公告 tab is tapped while that tab is hidden; it opens the detail
        // with flag zfgg.
        list(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("zfgg", open.getStringExtra("flag"));
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        TestSupport.settle();
        assertEquals("文明城市创建动员", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("请各单位做好门前三包，规范车辆停放。",
                ((TextView) detail.findViewById(R.id.tv_detail_content)).getText().toString());
        // Opening the detail marked notice 105 as read for user 1 on the server.
        assertTrue(StubServer.isRead(105, 1));
    }

    @Test
    public void backFromANoticeReloadsTheListFromPageOne() {
        TestSupport.login("13800000002"); // 21 unread 通知: two pages
        ActivityController<MsgActivity> controller = Robolectric.buildActivity(MsgActivity.class, new Intent()).setup();
        // tv_unread_sq shows tab 2. Scrolling to its end fetches page 2 for 21 rows in all, and
        // pause/resume reloads page 1's 20.
        controller.get().findViewById(R.id.tv_unread_sq).performClick();
        TestSupport.settle();
        RecyclerView rv = list(controller.get(), 2);
        rv.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals(21, rv.getAdapter().getItemCount());
        controller.pause().resume();
        TestSupport.settle();
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void noReadNoticesShowsTheEmptyPage() {
        MsgActivity activity = open("13800000002"); // has read no 通知
        activity.findViewById(R.id.tv_read_sq).performClick();
        TestSupport.settle();
        // The list's parent holds the list and, as its second child, an empty page whose first
        // child carries the text; the list is GONE while the empty page shows.
        ViewGroup box = (ViewGroup) list(activity, 3).getParent();
        assertEquals(View.GONE, list(activity, 3).getVisibility());
        assertTrue(box.getChildAt(1).isShown());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) box.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
