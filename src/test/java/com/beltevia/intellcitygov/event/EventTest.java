/*
 * Exercises the event screens against the stub server, which setUp resets before each test.
 * EventListActivity shows two tabs as fragments tagged clz and dbj, with paging, an error page and
 * an empty page. A row opens EventWebActivity. EventsActivity searches and filters events and
 * leads to EventDetailActivity, whose refuse and agree buttons change the event's state on the
 * server. Each test logs a seed user in first and calls TestSupport.settle after every action that
 * sends a request.
 */
package com.beltevia.intellcitygov.event;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.EventDetailActivity;
import com.beltevia.intellcitygov.app.home.activity.EventListActivity;
import com.beltevia.intellcitygov.app.home.activity.EventWebActivity;
import com.beltevia.intellcitygov.app.home.activity.EventsActivity;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Before
    public void setUp() {
        TestSupport.useServer();
    }

    @Test
    public void tabsPageAndOpenTheEventPage() {
        TestSupport.login("13800000001");
        // The controller is kept so the test can later pause and resume this same activity.
        ActivityController<EventListActivity> controller = Robolectric.buildActivity(EventListActivity.class, new Intent()).setup();
        EventListActivity activity = controller.get();
        TestSupport.settle();
        Fragment clz = activity.getSupportFragmentManager().findFragmentByTag("clz");
        Fragment dbj = activity.getSupportFragmentManager().findFragmentByTag("dbj");
        // The clz tab starts visible with dbj hidden; the first seed user has 3 events in clz.
        assertTrue(dbj.isHidden());
        assertEquals(3, list(clz).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_dbj).performClick();
        TestSupport.settle();
        assertTrue(clz.isHidden());
        assertFalse(dbj.isHidden());
        RecyclerView rv = list(dbj);
        // Pages hold 20 rows. The first seed user has 21 dbj events, so scrolling to the end
        // appends the 21st, and a further scroll finds nothing and shows the no-more toast.
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000); // to the end: loads page 2
        TestSupport.settle();
        assertEquals(21, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_clz).performClick();
        TestSupport.settle();
        // The row tap starts EventWebActivity with the local asset page as its url. Building that
        // activity from the captured intent checks that it carries the row's event id 3 and adds
        // itself to its WebView as AndroidJs.
        list(clz).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("file:///android_asset/index.html#/eventhandlingZF", open.getStringExtra("url"));
        EventWebActivity web = Robolectric.buildActivity(EventWebActivity.class, open).setup().get();
        assertEquals("3", web.getId());
        assertSame(web, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_user)).getJavascriptInterface("AndroidJs"));
        // getUserInfo is the text the page reads, and it must contain the quoted value "1".
        assertTrue(web.getUserInfo().contains("\"1\""));

        controller.pause().resume(); // back from the event page: each list reloads from page 1
        TestSupport.settle();
        // The dbj list drops back from 21 rows to the 20 of page 1.
        assertEquals(20, list(dbj).getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerShowsErrorPageAndRetryShowsEmptyPage() {
        TestSupport.login("13800000002");
        // The host is changed and ApiService cleared in the same order as useServer, so the dbj
        // load goes to an address it cannot reach and fails.
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        ApiService.setApiServiceNull();
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.tv_dbj).performClick();
        TestSupport.settle();
        Fragment dbj = activity.getSupportFragmentManager().findFragmentByTag("dbj");
        // shownText ignores visibility, so isShown decides whether the error page is actually on
        // screen.
        assertTrue(shownText(dbj.getView(), "加载失败，点击重试").isShown());

        // The host is restored before the retry so the second load succeeds. The second seed user
        // has no dbj events, so the empty page follows.
        SPUtils.getInstance().put("host", StubServer.url());
        ApiService.setApiServiceNull();
        ((View) shownText(dbj.getView(), "加载失败，点击重试").getParent()).performClick();
        TestSupport.settle();
        assertTrue(shownText(dbj.getView(), "暂无数据").isShown());
    }

    @Test
    public void filterSearchAndAgreeToAnEvent() {
        TestSupport.login("13800000001");
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, new Intent()).setup().get();
        TestSupport.settle();
        RecyclerView rv = activity.findViewById(R.id.rv_events);
        assertEquals(2, rv.getAdapter().getItemCount()); // 市容环境 / 乱堆乱放

        ((TextView) activity.findViewById(R.id.et_search)).setText("楼道");
        // The search text narrows the two events to one.
        activity.findViewById(R.id.tv_search).performClick();
        TestSupport.settle();
        assertEquals(1, rv.getAdapter().getItemCount());

        ((android.widget.Spinner) activity.findViewById(R.id.sp_btype)).setSelection(1); // 公共安全 / 消防隐患
        // Selecting the second type reloads the list, leaving the single 消防隐患 event.
        TestSupport.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("消防隐患", ((TextView) row.findViewById(R.id.tv_title_event)).getText().toString());
        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();

        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        TestSupport.settle();
        // Refusing with an empty reason is stopped in the app: a toast asks for a reason and the
        // server still holds event 3 in clz.
        detail.findViewById(R.id.tv_refuse).performClick();
        TestSupport.settle();
        assertEquals("请输入处理理由", ShadowToast.getTextOfLatestToast());
        assertEquals("clz", StubServer.eventState(3));

        ((TextView) detail.findViewById(R.id.et_reason)).setText("情况属实");
        // With a reason entered, agreeing moves event 3 to dbj on the server and closes the detail
        // screen.
        detail.findViewById(R.id.tv_agree).performClick();
        TestSupport.settle();
        assertEquals("dbj", StubServer.eventState(3));
        assertTrue(detail.isFinishing());
    }

    /**
     * The rv_msg list inside a tab fragment's view; the fragment's view must already exist.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_msg);
    }

    /** The TextView with that text in the tree, or null. */
    private static TextView shownText(View v, String text) {
        // Searches depth-first and returns the first TextView whose text matches exactly;
        // visibility is not checked, unlike HomeNoticeTest's shown.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shownText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
