package com.beltevia.intellcitygov.http;

import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.app.home.bean.NoticeBean;
import com.beltevia.intellcitygov.app.home.bean.PersionMsgBean;
import com.beltevia.intellcitygov.app.home.persenter.MsgPresenter;
import com.beltevia.intellcitygov.app.home.persenter.NewMsgPresenter;
import com.beltevia.intellcitygov.app.home.persenter.PerMsgPresenter;
import com.beltevia.intellcitygov.app.home.persenter.YqfbPresenter;
import com.beltevia.intellcitygov.app.home.view.MsgView;
import com.beltevia.intellcitygov.app.home.view.NewMsgView;
import com.beltevia.intellcitygov.app.home.view.PerMsgView;
import com.beltevia.intellcitygov.app.home.view.YqfbView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.beltevia.intellcitygov.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices, personal messages and banners through their presenters, arguments in the order the screens send them. */
@RunWith(RobolectricTestRunner.class)
public class MessagePresentersTest {
    private final Views views = new Views();

    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
    }

    @Test
    public void newMessageListPagesNoticesWithReadStatus() {
        // as NewMessageActivity: (USERID, msgType, page, rows, "")
        new NewMsgPresenter(views.of(NewMsgView.class), null).getNoticeList("1", "zfgg", "1", "2", "");
        settle();
        NoticeBean bean = views.last("result");
        assertEquals(3, bean.getTotalPage());
        assertEquals(105, bean.getNoticeList().get(0).getNotice_id());
        assertEquals(1, bean.getNoticeList().get(0).getStatus());
    }

    @Test
    public void openingAnUnreadNoticeMovesItToRead() {
        MsgPresenter presenter = new MsgPresenter(views.of(MsgView.class), null);
        // as MsgFragment: (USERID, msgType, statue, page, rows); statue "1" = unread
        presenter.getNoticeList("1", "zfgg", "1", "1", "20");
        settle();
        assertEquals(4, ((MsgListBean) views.last("result")).getNoticeList().size());
        presenter.getNoticeDetail("1", "102", "1");
        settle();
        assertTrue(StubServer.isRead(102, 1));
        presenter.getNoticeList("1", "zfgg", "1", "1", "20");
        settle();
        assertEquals(3, ((MsgListBean) views.last("result")).getNoticeList().size());
    }

    @Test
    public void personalMessagesAndEpidemicBanners() {
        new PerMsgPresenter(views.of(PerMsgView.class), null).getMessageList("1");
        new YqfbPresenter(views.of(YqfbView.class), null).getBanner();
        settle();
        PersionMsgBean msgs = views.last("result");
        assertEquals(3, msgs.getList().size());
        assertEquals("您的积分已更新。", msgs.getList().get(0).getContent());
        assertEquals(2, ((BannerBean) views.last("returnBanner")).getData().size());
    }
}
