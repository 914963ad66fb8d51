/*
 * Shows the signed-in user's messages as one unpaged list fetched from PerMsgPresenter. init sets
 * the title, wraps the list in a load service, wires the list, then makes the first request.
 * Pull-to-refresh and the error view's retry repeat the same request. The presenter answers
 * through result, dismissLoading and showToast, which switch between the list, empty and error
 * views. The list is fetched only from init, so coming back to this screen does not reload it.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.PerMsgAdapter;
import com.beltevia.intellcitygov.app.home.bean.PersionMsgBean;
import com.beltevia.intellcitygov.app.home.persenter.PerMsgPresenter;
import com.beltevia.intellcitygov.app.home.view.PerMsgView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.beltevia.intellcitygov.weight.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PersionMsgctivity extends BaseActivity implements PerMsgView {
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
    @BindView(R.id.rv_per_msg)
    RecyclerView rvPerMsg;
    @BindView(R.id.srl_per_msg)
    SmartRefreshLayout srlPerMsg;
    private PerMsgPresenter presenter;
    private PerMsgAdapter adapter;
    private LoadService loadService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_persion_msgctivity;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        tvTitleHead.setText("消息列表");
        presenter = new PerMsgPresenter(this, this);
        // Registering on rvPerMsg lets the empty, error and loading views take the list's place. A
        // retry shows loading before asking again.
        loadService = LoadSir.getDefault().register(rvPerMsg, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
        // initRv runs before initData so that the adapter exists when result hands it data.
        initRv();
        initData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Only the refresh indicator is stopped because this screen has no load-more.
        srlPerMsg.finishRefresh();
    }

    private void initRv() {

        srlPerMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });


        rvPerMsg.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PerMsgAdapter(mContext);
        rvPerMsg.setAdapter(adapter);
    }

    private void initData() {
        // There is no page argument; each call returns the whole list for USERID.
        presenter.getMessageList(USERID);
    }


    @OnClick({R.id.iv_back, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clicks on the message icon are bound but do nothing here.
            case R.id.iv_msg:
                break;

        }
    }

    @Override
    public void result(PersionMsgBean bean) {
        // A null or empty list shows the empty view and leaves the adapter's previous items in
        // place. Otherwise the new list replaces them.
        if (bean.getList() != null && bean.getList().size() > 0) {

            loadService.showSuccess();
            adapter.setDatas(bean.getList());
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showToast(String msg) {
        // The message is ignored; the error view's retry runs the reload handler from init.
        loadService.showCallback(ErrorCallback.class);
    }
}
