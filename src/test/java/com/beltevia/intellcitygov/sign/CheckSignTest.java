/*
 * Tests the sign screen. An identity check must pass before signing is enabled, and a sign-on then
 * sign-out must each add one to the counts the profile reads. Counts are fetched straight from
 * ApiService before and after, and StubServer must hold no open sign-in afterwards. setUp logs in
 * and builds the activity before each test.
 */
package com.beltevia.intellcitygov.sign;

import android.content.Intent;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.CheckSignActivity;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckSignTest {
    private CheckSignActivity activity;

    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
        activity = Robolectric.buildActivity(CheckSignActivity.class, new Intent()).setup().get();
    }

    @Test
    public void signOnThenOutRaisesTheProfileCounts() {
        // Read before any signing so the later comparison counts only this test's two actions.
        WorkNumBean.Pd before = workNum();
        check("张建国", "330102198001011234");
        assertEquals("当前状态：未签到", text(R.id.tv_state_sign));
        assertTrue(activity.findViewById(R.id.btn_sign_on).isEnabled());

        click(R.id.btn_sign_on);
        assertEquals("当前状态：已签到", text(R.id.tv_state_sign));
        assertTrue(activity.findViewById(R.id.btn_sign_out).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_sign_on).isEnabled());

        click(R.id.btn_sign_out);
        assertEquals("当前状态：未签到", text(R.id.tv_state_sign));
        // After sign-out StubServer has no open sign-in record under "S1".
        assertNull(StubServer.openSignIn("S1"));
        WorkNumBean.Pd after = workNum();
        assertEquals(before.getOnnum() + 1, after.getOnnum());
        assertEquals(before.getOffnum() + 1, after.getOffnum());
    }

    @Test
    public void emptyFieldIsRefusedAndWrongIdCardShowsServerMessage() {
        // An empty ID number is refused with a local toast; a wrong one gets the server's message,
        // and sign-on stays disabled.
        check("张建国", "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        check("张建国", "330102198001010000");
        assertEquals("身份信息核验失败，请检查姓名和身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.btn_sign_on).isEnabled());
    }

    /**
     * Fills both fields and presses check, settling so the server's answer is applied.
     */
    private void check(String name, String idCard) {
        ((TextView) activity.findViewById(R.id.et_name_sign)).setText(name);
        ((TextView) activity.findViewById(R.id.et_idcard_sign)).setText(idCard);
        click(R.id.tv_check_sign);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WorkNumBean.Pd workNum() {
        // One-slot array filled by onNext. Settle waits for the reply, so a request that never
        // delivers onNext leaves null and getPd throws NullPointerException.
        final WorkNumBean[] got = new WorkNumBean[1];
        ApiService.getApiService().checkWorkNum(new HttpObserver<WorkNumBean>() {
            @Override
            public void onNext(WorkNumBean bean) { got[0] = bean; }

            @Override
            public void onFinished() {}

            @Override
            public void getDisposable(Disposable d) {}
        });
        TestSupport.settle();
        return got[0].getPd();
    }
}
