/*
 * Robolectric tests of the warrant list screen and the detail screen it opens, each run after
 * TestSupport.useServer and a login with a fixed phone number. The first test reads the first page
 * of rows, follows a tap on row 0 into the detail screen, checks its texts and that its second
 * phone field starts a dial intent, then scrolls to the end and expects the next page to be added.
 * The second points the host at an unreachable address and expects the error page in place of the
 * list.
 */
package com.beltevia.intellcitygov.warrant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.WarrantActivity;
import com.beltevia.intellcitygov.app.home.activity.WarrantDetailActivity;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarrantTest {
    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
    }

    /** Text of the LoadSir page shown in place of the list, or null when the list shows. */
    public static String page(View list) {
        // The list's parent holds the list and any page shown in its place, and the first other
        // visible child counts as the page; that child must be a ViewGroup whose first child is a
        // TextView, or the casts throw.
        ViewGroup box = (ViewGroup) list.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            View c = box.getChildAt(i);
            if (c != list && c.getVisibility() == View.VISIBLE) {
                return ((TextView) ((ViewGroup) c).getChildAt(0)).getText().toString();
            }
        }
        // No other child is visible, so the list itself is what shows.
        return null;
    }

    @Test
    public void listPagesOpensDetailAndDialsItsNumber() {
        WarrantActivity list = Robolectric.buildActivity(WarrantActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView rv = list.findViewById(R.id.rv_warrant);
        assertEquals(10, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the same intent is
        // passed to a detail activity built here.
        Intent open = shadowOf(list).getNextStartedActivity();
        WarrantDetailActivity detail = Robolectric.buildActivity(WarrantDetailActivity.class, open).setup().get();
        assertEquals("王某强\n男，35岁，身高175cm，临江口音",
                ((TextView) detail.findViewById(R.id.tv_persion_detail)).getText().toString());
        assertEquals("涉嫌电信诈骗，数额巨大。", ((TextView) detail.findViewById(R.id.tv_warrant_detail)).getText().toString());
        detail.findViewById(R.id.tv_tel_2).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        rv.scrollBy(0, 100000); // at the end of page 1 the list loads page 2
        TestSupport.settle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void failedRequestShowsErrorPage() {
        // Port 1 on the loopback address is expected to refuse the connection, so the list request
        // fails.
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        ApiService.setApiServiceNull();
        WarrantActivity list = Robolectric.buildActivity(WarrantActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("加载失败，点击重试", page(list.findViewById(R.id.rv_warrant)));
    }
}
