package com.beltevia.intellcitygov.http;

import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.bean.EventBTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLevelBean;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.app.home.persenter.EventDetailPresenter;
import com.beltevia.intellcitygov.app.home.persenter.EventListPresenter;
import com.beltevia.intellcitygov.app.home.persenter.EventPresenter;
import com.beltevia.intellcitygov.app.home.view.EventDetailView;
import com.beltevia.intellcitygov.app.home.view.EventListView;
import com.beltevia.intellcitygov.app.home.view.EventView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.beltevia.intellcitygov.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Event lists, types and handling through their presenters. */
@RunWith(RobolectricTestRunner.class)
public class EventPresentersTest {
    private final Views views = new Views();

    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
    }

    @Test
    public void handlingAnEventMovesItFromHandlingToAwaitingClosure() {
        EventPresenter events = new EventPresenter(views.of(EventView.class), null);
        // as EventFragment: (handleState, USERID, page, rows)
        events.getEvent("clz", "1", "1", "20");
        settle();
        assertEquals(3, ((EventBean) views.last("result")).getEventList().size());
        new EventDetailPresenter(views.of(EventDetailView.class), null).getHandleEvent("1", "1", true, "1", "已清理", "");
        settle();
        assertEquals("dbj", StubServer.eventState(1));
        events.getEvent("clz", "1", "1", "20");
        settle();
        assertEquals(2, ((EventBean) views.last("result")).getEventList().size());
    }

    @Test
    public void refusingWithoutReasonShowsServerMessage() {
        new EventDetailPresenter(views.of(EventDetailView.class), null).getHandleEvent("1", "1", false, "1", "", "");
        settle();
        assertNull(views.last("getHandleSuc"));
        assertEquals("请填写退回原因", ShadowToast.getTextOfLatestToast());
        assertEquals("clz", StubServer.eventState(1));
    }

    @Test
    public void typesLevelsAndFilteredQuery() {
        EventListPresenter list = new EventListPresenter(views.of(EventListView.class), null);
        list.getEventBType();
        list.getEventLType("1");
        list.getEventList("", "", "2024-03-05", "2024-03-12", "");
        new EventDetailPresenter(views.of(EventDetailView.class), null).getEventLevel("");
        settle();
        assertEquals(2, ((EventBTypeBean) views.last("getEventBTypeSuc")).getCategoryList().size());
        assertEquals("道路破损", ((EventLTypeBean) views.last("getEventLTypeSuc")).getEventList().get(1).getName());
        EventListBean found = views.last("result");
        assertEquals(2, found.getData().size());
        assertEquals(3, found.getData().get(0).getId());
        assertEquals(3, ((EventLevelBean) views.last("getEventLevelSuc")).getData().size());
    }
}
