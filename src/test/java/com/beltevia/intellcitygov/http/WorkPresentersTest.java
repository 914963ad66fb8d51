package com.beltevia.intellcitygov.http;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.bean.FaceListBean;
import com.beltevia.intellcitygov.app.home.bean.SignInfoBean;
import com.beltevia.intellcitygov.app.home.bean.SignOnBean;
import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.app.home.persenter.FacePresenter;
import com.beltevia.intellcitygov.app.home.persenter.SignPresenter;
import com.beltevia.intellcitygov.app.home.persenter.WarrantPresenter;
import com.beltevia.intellcitygov.app.home.view.FaceView;
import com.beltevia.intellcitygov.app.home.view.SignView;
import com.beltevia.intellcitygov.app.home.view.WarrantView;
import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.app.monitor.persenter.MonitorListPresenter;
import com.beltevia.intellcitygov.app.monitor.view.MonitorListView;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.app.my.persenter.MyPresenter;
import com.beltevia.intellcitygov.app.my.view.MyView;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.utils.S;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static com.beltevia.intellcitygov.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Profile, sign on/off, wanted list, cameras and face search through their presenters. */
@RunWith(RobolectricTestRunner.class)
public class WorkPresentersTest {
    private final Views views = new Views();

    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
    }

    private static MultipartBody.Part image(String part, String face) {
        File file = new File("stubs/server/faces/" + face);
        return MultipartBody.Part.createFormData(part, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    @Test
    public void signOnAndOffCountInWorkNumbers() {
        SignPresenter sign = new SignPresenter(views.of(SignView.class), null);
        sign.checkInformation("王立新", "33010219900303345X");
        settle();
        SignInfoBean info = views.last("result");
        assertFalse(info.isSignOn());
        sign.signOn(info.getSignId());
        settle();
        sign.signOut(((SignOnBean) views.last("returnSignOn")).getSignInId());
        settle();
        assertNull(StubServer.openSignIn("S3"));
        new MyPresenter(views.of(MyView.class), null).checkWorkNum();
        settle();
        WorkNumBean.Pd pd = ((WorkNumBean) views.last("result")).getPd();
        assertEquals(2, pd.getOnnum());
        assertEquals(2, pd.getOffnum());
        assertEquals(82, pd.getScoreValue());
    }

    @Test
    public void wrongIdCardShowsServerMessage() {
        new SignPresenter(views.of(SignView.class), null).checkInformation("王立新", "330102199003030000");
        settle();
        assertNull(views.last("result"));
        assertEquals("身份信息核验失败，请检查姓名和身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedFaceBecomesProfilePhoto() {
        MyPresenter my = new MyPresenter(views.of(MyView.class), null);
        my.updateFacePhoto(image("faceImage", "p3.png"), "1");
        settle();
        my.getUserInfo();
        settle();
        String photo = ((UserBean) views.last("returnUserInfo")).getUserPd().getPhoto();
        assertEquals(StubServer.userPhoto(1), photo);
        assertEquals(photo, S.get("photo", ""));
        assertEquals("街道", S.get("bumen", ""));
    }

    @Test
    public void wantedPagesCamerasAndFaceSearch() {
        Views cams = new Views(), faces = new Views();
        new WarrantPresenter(views.of(WarrantView.class), null).getWantedList("", "诈骗", "1");
        // as MonitorListActivity: (page, rows, USERID)
        new MonitorListPresenter(cams.of(MonitorListView.class), null).getMonitorList("1", "20", "1");
        new FacePresenter(faces.of(FaceView.class), null).faceretrieval(image("file", "p2.png"));
        settle();
        WarrantListBean wanted = views.last("result");
        assertEquals(2, wanted.getWantedList().size());
        assertEquals("13900000001", wanted.getWantedList().get(0).getTel2());
        assertEquals(3, ((SkyEyeInfoBean) cams.last("result")).getTotal());
        FaceListBean.PeopleListBean best = ((FaceListBean) faces.last("result")).getPeopleList().get(0);
        assertEquals("陈静", best.getName());
        assertEquals(100.0, Double.parseDouble(best.getSimilarity()), 0.01);
    }

    @Test
    public void unreachableServerToastsNetworkError() {
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        ApiService.setApiServiceNull();
        new FacePresenter(views.of(FaceView.class), null).faceretrieval(image("file", "p2.png"));
        settle();
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        assertEquals(netError, ShadowToast.getTextOfLatestToast());
        assertEquals(netError, views.last("showToast"));
    }
}
