/*
 * Shows a paged, pull-to-refresh list of notices and opens a detail screen for a tapped item.
 * Subclasses choose the list through getMsgType and getReadType, and init turns these into the
 * msgType and statue strings sent with each MsgPresenter request. The presenter answers through
 * the MsgView callbacks. result fills mDatas and switches the LoadSir layout, dismissLoading
 * closes the spinners, and showToast shows the error layout. page, totlePage and mDatas hold the
 * paging state: page 1 replaces the list, and later pages append to it.
 */
package com.beltevia.intellcitygov.app.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.activity.MsgActivity;
import com.beltevia.intellcitygov.app.home.activity.MsgDetailActivity;
import com.beltevia.intellcitygov.app.home.adapter.MsgAdapter;
import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.app.home.persenter.MsgPresenter;
import com.beltevia.intellcitygov.app.home.view.MsgView;
import com.beltevia.intellcitygov.base.BaseFragment;
import com.beltevia.intellcitygov.listener.ItemViewListener;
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

public abstract class MsgFragment extends BaseFragment implements MsgView {
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    /**
     * Current 1-based page. Refresh and onResume set it to 1, and load-more raises it up to
     * totlePage.
     */
    private int page = 1;
    private int totlePage = 1;
    /**
     * Page size, sent as a string.
     */
    private String rows = "20";
    private MsgAdapter msgAdapter;
    private MsgPresenter msgPresenter;
    private List<MsgListBean.NoticeListBean> mDatas;
    private MsgActivity msgActivity;
    private String msgType;
    private String statue;
    private LoadService loadService;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void init() {
        // The host must be a MsgActivity, or this cast throws ClassCastException.
        msgActivity = (MsgActivity) getActivity();
        msgPresenter = new MsgPresenter(this, msgActivity);
        // Values other than 0 and 1 leave msgType or statue null.
        switch (getMsgType()) {
            case 0:
                msgType = "zfgg";
                break;
            case 1:
                msgType = "xx";
                break;
        }
        switch (getReadType()) {
            case 0:
                statue = "0";
                break;
            case 1:
                statue = "1";
                break;
        }
        // Retrying from the empty or error layout shows loading and asks for the current page
        // again, with page left unchanged.
        loadService = LoadSir.getDefault().register(rvMsg, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
        mDatas=new ArrayList<>();
        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totlePage 2, page 1 becomes 2 and loads. A further pull at page 2
                // shows the toast and closes the spinner here, because no request is sent.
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
        // The adapter also receives the raw message type, 0 or 1.
        msgAdapter = new MsgAdapter(mContext, getMsgType());
        rvMsg.setAdapter(msgAdapter);
        msgAdapter.setItemViewListener(new ItemViewListener<MsgListBean.NoticeListBean>() {
            @Override
            public void onItemViewClick(int position, MsgListBean.NoticeListBean noticeListBean, int type, View view) {
                // Only the unread lists (read type 1) send a detail request with "1" before the
                // screen opens. Its reply goes to returnDetail.
                if (getReadType() == 1) {
                    msgPresenter.getNoticeDetail(USERID, String.valueOf(noticeListBean.getNotice_id()), "1");
                }
                Intent intent = new Intent(mContext, MsgDetailActivity.class);
                // The detail screen gets the type string and the tapped bean itself as extras.
                intent.putExtra("flag", msgType);
                intent.putExtra("bean", noticeListBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume makes an item opened from the unread list drop out when the user
        // returns. It starts again from page 1, which replaces the list.
        page = 1;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * USERID is passed through String.valueOf. The reply arrives in result, or in showToast on
     * failure.
     */
    private void initData() {
        msgPresenter.getNoticeList(String.valueOf(USERID), msgType, statue, String.valueOf(page), rows);
    }

    public abstract int getMsgType();

    public abstract int getReadType();

    @Override
    public void returnDetail(MsgDetailBean bean) {

    }

    @Override
    public void result(MsgListBean bean) {
        // Stored from every response, so onLoadMore compares against the latest count.
        totlePage = bean.getTotalPage();
        // A null or empty list shows the empty layout and keeps mDatas as it was. The adapter
        // still receives mDatas.
        if (bean.getNoticeList()!=null&&bean.getNoticeList().size()>0){
            // Clearing only on page 1 makes refresh and resume replace the list instead of
            // appending a copy.
            if (page==1){
                mDatas.clear();
            }
            loadService.showSuccess();
            mDatas.addAll(bean.getNoticeList());
        }else {
            loadService.showCallback(EmptyCallback.class);
        }
        msgAdapter.setDatas(mDatas);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes both spinners, whichever action started the request. result does not close them
     * itself.
     */
    @Override
    public void dismissLoading() {
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
    }

    @Override
    public void showToast(String msg) {
        loadService.showCallback(ErrorCallback.class);
    }
}
