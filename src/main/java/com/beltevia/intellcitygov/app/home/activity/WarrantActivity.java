/*
 * Shows a paged list of wanted notices inside a pull-to-refresh layout, requesting one page at a
 * time from WarrantPresenter by the current page number. Pulling down resets page to 1 and
 * replaces the list. Pulling up advances page while it is below the totalPage from the last reply,
 * and appends the results. A LoadSir wrapper shows the empty or error page, and tapping it reloads
 * from page 1. Tapping an item opens WarrantDetailActivity with that item as the "bean" extra.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.adapter.WarrantAdapter;
import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.app.home.persenter.WarrantPresenter;
import com.beltevia.intellcitygov.app.home.view.WarrantView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.beltevia.intellcitygov.weight.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 通缉令列表，分页；点一项打开详情
 */
public class WarrantActivity extends BaseActivity implements WarrantView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.rv_warrant)
    RecyclerView rvWarrant;
    @BindView(R.id.srl_warrant)
    SmartRefreshLayout srlWarrant;

    private WarrantPresenter presenter;
    private WarrantAdapter adapter;
    private LoadService loadService;
    /**
     * One-based. result checks page == 1 to decide whether to replace the list or append to it.
     */
    private int page = 1;
    /**
     * Copied from each reply. It is zero until the first reply arrives, so a load-more before then
     * reports no more data.
     */
    private int totalPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_warrant;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        tvTitleHead.setText("通缉令");
        presenter = new WarrantPresenter(this, this);
        loadService = LoadSir.getDefault().register(rvWarrant, v -> {
            // Shows the loading page directly, because showLoading does nothing here.
            loadService.showCallback(LoadingCallback.class);
            page = 1;
            initData();
        });
        srlWarrant.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3, no request is made. The load-more state is ended
                // here because dismissLoading will not be called.
                if (page < totalPage) {
                    page++;
                    initData();
                } else {
                    T.showShort(R.string.no_more_data);
                    srlWarrant.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        rvWarrant.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WarrantAdapter(mContext);
        rvWarrant.setAdapter(adapter);
        adapter.setItemViewListener((position, data, type, view) -> {
            Intent intent = new Intent(mContext, WarrantDetailActivity.class);
            intent.putExtra("bean", data);
            startActivity(intent);
        });
        initData();
    }

    private void initData() {
        // Only the page changes between calls. The other two arguments are always empty strings.
        presenter.getWantedList("", "", String.valueOf(page));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void result(WarrantListBean info) {
        totalPage = info.getTotalPage();
        if (info.getWantedList() != null && info.getWantedList().size() > 0) {
            // Page 1 replaces the list and later pages append. For example, a refresh followed by
            // one load-more shows the items of pages 1 and 2.
            if (page == 1) {
                adapter.setDatas(info.getWantedList());
            } else {
                adapter.addItems(info.getWantedList());
            }
            loadService.showSuccess();
        } else if (page == 1) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showToast(String msg) {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        srlWarrant.finishRefresh();
        srlWarrant.finishLoadMore();
    }
}
