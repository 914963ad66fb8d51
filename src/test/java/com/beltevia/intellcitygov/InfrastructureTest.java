/*
 * Checks shared helpers of the app under Robolectric: WorkBottonAdapter's list edits, binding and
 * click callback; the Utils rules for permission codes, user type and price parsing; and how
 * Utils.saveLoginInfo and Utils.saveUserInfo write a login reply and a profile into S. The login
 * test needs the stub server from TestSupport.useServer, because a successful save sends a request
 * that TestSupport.settle then waits for. The test registers itself on the default EventBus only
 * around saveUserInfo, so onQx captures the QxBean that call posts into postedQx.
 */
package com.beltevia.intellcitygov;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.beltevia.intellcitygov.app.home.adapter.WorkBottonAdapter;
import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.app.my.bean.QxBean;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.Utils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {
    /**
     * Each click the adapter reports, as "position:data", in the order of the taps.
     */
    private final List<String> clicks = new ArrayList<>();
    private String postedQx;

    /**
     * Receives the QxBean that Utils.saveUserInfo posts; it is only called while the test is
     * registered.
     */
    @Subscribe
    public void onQx(QxBean bean) {
        postedQx = bean.getQx();
    }

    @Test
    public void adapterChangesItsListInPlaceAndHoldersReportTheirCode() {
        WorkBottonAdapter adapter = new WorkBottonAdapter(RuntimeEnvironment.getApplication());
        adapter.setDatas(Arrays.asList("gz-rzsb", "gz-rzcx"));
        // Traced: the second setDatas replaces the first list with [gz-rzcx, gz-zbxx, gz-rzcx],
        // addItem appends gz-sphj, and delItem removes only the first gz-rzcx, leaving [gz-zbxx,
        // gz-rzcx, gz-sphj]. A setDatas that appended, or a delItem that removed every match,
        // would fail the assert.
        adapter.setDatas(Arrays.asList("gz-rzcx", "gz-zbxx", "gz-rzcx"));
        adapter.addItem("gz-sphj");
        adapter.delItem("gz-rzcx");
        assertEquals(Arrays.asList("gz-zbxx", "gz-rzcx", "gz-sphj"), adapter.mItems);

        adapter.setItemViewListener((position, data, type, view) -> clicks.add(position + ":" + data));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 1 of [gz-zbxx, gz-rzcx, gz-sphj] is gz-rzcx, so the tap must report "1:gz-rzcx"
        // and the row must show the label the adapter gives that code.
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals("日志查询", ((TextView) holder.itemView.findViewById(R.id.tv_item_home)).getText().toString());
        assertEquals(Arrays.asList("1:gz-rzcx"), clicks);

        adapter.clearItems();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void permissionUserTypeAndPriceRules() {
        assertFalse(Utils.checkQx("sjzx"));
        // With no qx stored, every code fails; once two codes are stored, checkQx matches whole
        // comma-separated entries only.
        S.put("qx", "sjzx,tzgg-zfgg");
        assertTrue(Utils.checkQx("tzgg-zfgg"));
        assertFalse(Utils.checkQx("tzgg")); // only part of a code held
        assertFalse(Utils.checkQx("gongzuo"));

        assertFalse(Utils.checkUserType());
        S.put("usertype", "work");
        assertTrue(Utils.checkUserType());

        // formatStringPrice keeps two decimals (3.14159 gives 3.14) and returns 0 for empty or
        // non-numeric text rather than throwing.
        assertEquals(3.14, Utils.formatStringPrice("3.14159"), 0);
        assertEquals(0, Utils.formatStringPrice(""), 0);
        assertEquals(0, Utils.formatStringPrice("abc"), 0);
    }

    @Test
    public void loginAndProfileAreStoredUnderTheKeysTheAppReads() {
        TestSupport.useServer();
        Gson gson = new Gson();
        String user = "\"id\":7,\"name\":\"张三\",\"phone\":\"13800000001\",\"dept\":\"综治办\",\"cityname\":\"城关\","
                + "\"typename\":\"work\",\"sysuser\":\"sys7\",\"company_id\":3,\"appList\":\"sjzx,tzgg\"";
        // A reply with code 1 is not a success, so nothing is stored and uid stays empty.
        Utils.saveLoginInfo(gson.fromJson("{\"code\":1,\"userPd\":{" + user + "}}", LoginBean.class));
        assertEquals("", S.get("uid", ""));

        // With code 0 the fields are stored under other keys: id as uid, dictType as bumen,
        // tokenResult.token as rytoken, company_id as comid, plus islogin set to true.
        Utils.saveLoginInfo(gson.fromJson("{\"code\":0,\"userPd\":{\"stoken\":\"st\",\"dictType\":\"jd\"," + user
                + "},\"tokenResult\":{\"token\":\"rt\"}}", LoginBean.class));
        // Lets the request sent by saveLoginInfo finish, so the server has recorded the zx entry
        // for this phone before it is read.
        TestSupport.settle();
        assertEquals("7", S.get("uid", ""));
        assertEquals("st", S.get("stoken", ""));
        assertEquals("jd", S.get("bumen", ""));
        assertEquals("rt", S.get("rytoken", ""));
        assertEquals("3", S.get("comid", ""));
        assertEquals(true, S.get("islogin", false));
        assertEquals("zx", StubServer.lastLogInOut("13800000001"));

        // Registered only around the save, so this test instance does not keep receiving posts
        // from later tests on the shared default bus.
        EventBus.getDefault().register(this);
        Utils.saveUserInfo(gson.fromJson("{\"code\":0,\"userPd\":{\"deptType\":\"sq\",\"photo\":\"p.jpg\","
                + user.replace("sjzx,tzgg", "sjzx") + "}}", UserBean.class));
        EventBus.getDefault().unregister(this);
        // The profile's deptType overwrites the bumen set from dictType, and appList is posted as
        // the new qx. The profile has no stoken, so the stored stoken keeps its login value.
        assertEquals("sq", S.get("bumen", ""));
        assertEquals("p.jpg", S.get("photo", ""));
        assertEquals("sjzx", postedQx);
        assertEquals("st", S.get("stoken", ""));
    }
}
