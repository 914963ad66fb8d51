/*
 * Shows a paged notice list whose kind is picked by the "flag" extra, which sets the notice type
 * sent to the server and the screen title. Every resume, pull-to-refresh and error retry sets page
 * back to 1 and calls initData, which asks NewMsgPresenter for one page. The presenter answers
 * through result, dismissLoading and showToast. The activity keeps page, totlePage and the shared
 * mDatas list between these calls, so a first page replaces the list and each later page is
 * appended. Tapping an item opens BaseWebActivity on a detail URL built from the item's notice id.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.NewMsgAdapter;
import com.beltevia.intellcitygov.app.home.bean.NoticeBean;
import com.beltevia.intellcitygov.app.home.persenter.NewMsgPresenter;
import com.beltevia.intellcitygov.app.home.view.NewMsgView;
import com.beltevia.intellcitygov.app.main.activity.BaseWebActivity;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.http.api.ApiConstants;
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

public class NewMessageActivity extends BaseActivity implements NewMsgView {
    /**
     * These view fields are filled by NewMessageActivity_ViewBinding, so they stay package-visible
     * and non-final.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_isread)
    TextView tvIsread;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    private NewMsgAdapter msgAdapter;
    private List<NoticeBean.NoticeListBean> mDatas;
    /**
     * page is 1-based and is the page that is requested next; totlePage is only replaced by the
     * server's figure in result, so before the first reply it allows no load-more.
     */
    private int page = 1;
    private int totlePage = 1;
    /**
     * Kept as a string because the presenter takes every paging argument as a string.
     */
    private String rows = "20";
    private int type;
    private String statue;
    private String msgType;
    private NewMsgPresenter msgPresenter;
    private MsgActivity msgActivity;
    private LoadService loadService;

    @Override
    protected int getContentViewId() {
        return R.layout.activityt_new_msg;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        msgPresenter = new NewMsgPresenter(this, this);

        // A flag other than 0 or 1 leaves msgType null and the title text unchanged, and the
        // request still goes out with that null type.
        type = getIntent().getIntExtra("flag", 0);
        switch (type) {
            case 0:    //政府公告
                msgType = "zfgg";
                tvTitleHead.setText("政府公告");
                break;
            case 1:    //通知
                msgType = "xx";
                tvTitleHead.setText("通知");
                break;
            default:
                break;
        }
        // The load service wraps rvMsg so the loading, empty and error views replace the list
        // area. The retry handler shows loading first, then asks again for page 1.
        loadService = LoadSir.getDefault().register(rvMsg, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                page=1;
                initData();
            }
        });

        mDatas = new ArrayList<>();
        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totlePage 3 and page 2, pulling up requests page 3. At page 3
                // no request is made, a toast is shown, and the load-more spinner is closed here
                // because dismissLoading will not run.
                if (page<totlePage){
                    page++;
                    initData();
                }else {
                    T.showShort(R.string.no_more_data);
                    srlMsg.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                initData();
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        msgAdapter = new NewMsgAdapter(mContext, type);
        rvMsg.setAdapter(msgAdapter);
        msgAdapter.setItemViewListener(new ItemViewListener<NoticeBean.NoticeListBean>() {
            @Override
            public void onItemViewClick(int position, NoticeBean.NoticeListBean data, int flag, View view) {
                // Builds BASEURL +
                // "api/app/getNoticeDetailH5?notice_id=<id>&user_id=<USERID>&isread=1&type=government",
                // whatever the flag, and passes it with the title under the "url" and "titlt"
                // extras.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(ApiConstants.BASEURL)
                        .append("api/app/getNoticeDetailH5?")
                        .append("notice_id=")
                        .append(data.getNotice_id())
                        .append("&user_id=")
                        .append(String.valueOf(USERID))
                        .append("&isread=1&type=government");
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("titlt", "详细内容");
                intent.putExtra("url", stringBuffer.toString());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initData() {
        // page is sent as its current value, so callers set page before calling; rows is always
        // "20".
        msgPresenter.getNoticeList(String.valueOf(USERID), msgType, String.valueOf(page), rows, "");
    }

    /**
     * Reloads on every resume, including the first one, so init() does not fetch. page goes back
     * to 1, so returning from a detail page replaces the list instead of appending a page again.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_head:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Both indicators are stopped because the same request serves pull-to-refresh and
        // load-more, and this callback does not know which one started it.
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
    }

    @Override
    public void result(NoticeBean bean) {

        // totlePage is updated before the emptiness check, so an empty reply still changes the
        // load-more bound.
        totlePage=bean.getTotalPage();

        // A null or empty list shows the empty view on any page and leaves mDatas as it was. Only
        // a non-empty first page clears the old items.
        if (bean.getNoticeList()!=null&&bean.getNoticeList().size()>0){
            if (page==1){
                mDatas.clear();
            }
            loadService.showSuccess();
            mDatas.addAll(bean.getNoticeList());
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
        // The same mDatas reference is handed over on every reply, the empty case included.
        msgAdapter.setDatas(mDatas);
    }

    @Override
    public void showToast(String msg) {
        // The message text is not shown; the error view's retry goes through the reload handler
        // registered in init.
        loadService.showCallback(ErrorCallback.class);
    }
}
