/*
 * Shows a paged, pull-to-refresh list of events for the user and opens a web detail screen when an
 * item is tapped. A subclass picks the list through getType, and init turns it into the
 * handleState string sent with every request. Requests go out through EventPresenter, which
 * answers through the EventView callbacks result, dismissLoading and showToast. Those callbacks
 * close the refresh spinners and switch the LoadSir layout between content, empty and error. page,
 * totlePage and mData hold the paging state shared by the listeners and callbacks: page 1 replaces
 * the list, and later pages append to it.
 */
package com.beltevia.intellcitygov.app.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.activity.EventListActivity;
import com.beltevia.intellcitygov.app.home.activity.EventWebActivity;
import com.beltevia.intellcitygov.app.home.adapter.EventAdapter;
import com.beltevia.intellcitygov.app.home.bean.EventBean;
import com.beltevia.intellcitygov.app.home.persenter.EventPresenter;
import com.beltevia.intellcitygov.app.home.view.EventView;
import com.beltevia.intellcitygov.base.BaseFragment;
import com.beltevia.intellcitygov.listener.ItemViewListener;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.beltevia.intellcitygov.weight.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class EventFragment extends BaseFragment implements EventView {
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    /**
     * Current 1-based page. Refresh and onResume set it to 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * Page count from the latest response. Load-more stops once page reaches it.
     */
    private int totlePage = 1;
    /**
     * Page size, sent with each request as a string.
     */
    private String raws = "20";
    private EventAdapter adapter;
    private EventPresenter presenter;
    private EventListActivity activity;
    /**
     * Rows gathered across pages. The whole list is handed to the adapter after each response.
     */
    private List<EventBean.EventListBean> mData;
    private String handleState;
    private LoadService loadService;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // The host must be an EventListActivity, or this cast throws ClassCastException. The
        // presenter is built with it.
        activity = (EventListActivity) getActivity();
        presenter = new EventPresenter(this, activity);
        mData = new ArrayList<>();
        // Types other than 0 and 1 leave handleState null, and it is sent that way.
        switch (getType()) {
            case 0:
                handleState = "clz";
                break;
            case 1:
                handleState = "dbj";
                break;
        }
        initRv();
        // Wraps the list in a LoadSir layer. Retrying from the empty or error layout shows loading
        // and requests the current page again, without resetting page.
        loadService = LoadSir.getDefault().register(rvMsg, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("这是事件处置onResume");
        // Reloads on every resume from page 1, so coming back from the detail page refreshes the
        // data instead of appending the current page again.
        page = 1;
        initData();
    }

    /**
     * Requests the page held in page. The answer arrives in result, or in showToast on failure.
     */
    private void initData() {
        presenter.getEvent(handleState, USERID, String.valueOf(page), raws);
    }

    private void initRv() {
        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                L.e("totlePage == " + totlePage);
                // Example: with totlePage 3, page 2 becomes 3 and loads. A further pull at page 3
                // shows the no-more-data toast and closes the load-more spinner here, because no
                // request is sent.
                if (page < totlePage) {
                    page++;
                    initData();
                } else {
                    T.showShort(R.string.no_more_data);
                    srlMsg.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EventAdapter(mContext);
        rvMsg.setAdapter(adapter);
        adapter.setItemViewListener(new ItemViewListener<EventBean.EventListBean>() {


            @Override
            public void onItemViewClick(int position, EventBean.EventListBean eventListBean, int type, View view) {
                Intent intent = new Intent(mContext, EventWebActivity.class);
                // Both types pass the event id as a string extra, and only the asset route
                // differs. Any other type starts nothing.
                switch (getType()) {
                    case 0:
                        L.e("这里是跳转处理中的事件");
                        intent.putExtra("url", "file:///android_asset/index.html#/eventhandlingZF");
                        intent.putExtra("id", String.valueOf(eventListBean.getEvent_id()));
                        startActivity(intent);
                        break;
                    case 1:
                        L.e("这里是跳转待办结的事件");
                        intent.putExtra("url", "file:///android_asset/index.html#/eventdetailsZF");
                        intent.putExtra("id", String.valueOf(eventListBean.getEvent_id()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Chooses the event list. 0 maps to "clz" and the eventhandlingZF page, and 1 maps to "dbj"
     * and the eventdetailsZF page.
     */
    public abstract int getType();

    @Override
    public void result(EventBean bean) {
        // Both spinners are closed first, whichever of refresh or load-more started the request.
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
        // Updated on every response, so onLoadMore checks against the newest total.
        totlePage = bean.getTotalPage();
        // A null or empty list shows the empty layout and leaves mData as it was. The adapter
        // still gets mData below.
        if (bean.getEventList() != null && bean.getEventList().size() > 0) {
            loadService.showSuccess();
            // Page 1 replaces the list, so a refresh or resume does not duplicate rows. Later
            // pages append.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(bean.getEventList());
            L.e("mdata size == " + mData.size());
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
        adapter.setDatas(mData);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
    }

    /**
     * Any failure shows the error layout, whose retry reloads through the listener registered in
     * init.
     */
    @Override
    public void showToast(String msg) {
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
        loadService.showCallback(ErrorCallback.class);
    }
}
