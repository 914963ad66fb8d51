/*
 * Shows a paged list of monitor entries fetched through MonitorListPresenter, with
 * pull-to-refresh, load-more and a LoadSir status layer laid over the RecyclerView. init registers
 * the status layer, requests page 1 and wires the list. The presenter answers through result,
 * showToast or dismissLoading, and each of these ends the refresh and load-more animations.
 * Between them, result and showToast switch the layer to content, empty or error. page and total
 * are shared state: the load-more check reads them, and result replaces the items on page 1 and
 * appends them on later pages. Tapping an item that has a URL opens MonitorWebActivity with that
 * item's url and id.
 */
package com.beltevia.intellcitygov.app.monitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.EventBTypeBean;
import com.beltevia.intellcitygov.app.monitor.adapter.MonitorListAdapter;
import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.app.monitor.persenter.MonitorListPresenter;
import com.beltevia.intellcitygov.app.monitor.view.MonitorListView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.beltevia.intellcitygov.weight.LoadingCallback;
import com.beltevia.intellcitygov.weight.SpaceItemDecoration;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonitorListActivity extends BaseActivity implements MonitorListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.content)
    Button content;
    private ListPopupWindow popupWindow;
    private ArrayList<EventBTypeBean.CategoryListBean> categoryList;
    /**
     * 1-based page sent with each request; refresh, retry and a category choice reset it to 1 so
     * the next result replaces the list instead of appending.
     */
    private int page = 1;
    /**
     * Record count reported by the last response; load-more compares it with page * raws.
     */
    private int total = 0;
    /**
     * Page size sent as the row count of every request.
     */
    private int raws = 20;
    private String eventBtypeId = "";

    private MonitorListAdapter adapter;
    private LoadService loadService;
    private HashMap<Integer, String> LTypeMap;
    private MonitorListPresenter monitorListPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.monitor_list_activity;
    }

    @Override
    protected void init() {
        tvTitleHead.setText(R.string.xl);
        monitorListPresenter = new MonitorListPresenter(this, this);
        // Retry on the LoadSir layer shows the loading state and requests the first page again.
        loadService = LoadSir.getDefault().register(rvMsg, v -> {
            loadService.showCallback(LoadingCallback.class);
            page = 1;
            initData();
        });
        initData();
        initRv();
    }

    /**
     * Category names shown in the popup, in the same order as the category list, so a clicked
     * position maps to a name.
     */
    private ArrayList<String> strings;

    /**
     * Refills the name list, then builds a new modal popup anchored to the content button on every
     * call and shows it.
     */
    private void selectCategory(final ArrayList<EventBTypeBean.CategoryListBean> categoryList) {
        if (strings == null) {
            strings = new ArrayList<>();
        } else {
            strings.clear();
        }
        for (EventBTypeBean.CategoryListBean category : categoryList) {
            strings.add(category.getName());
        }
        popupWindow = new ListPopupWindow(mContext);
        popupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, strings));
        popupWindow.setAnchorView(content);
        popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setModal(true);
        // The click matches the category by name, so with duplicate names the first match wins;
        // its id is stored and the list reloads from page 1.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            content.setText(strings.get(position));
            popupWindow.dismiss();
            for (EventBTypeBean.CategoryListBean category : categoryList) {
                if (category.getName().equals(strings.get(position))) {
                    eventBtypeId = String.valueOf(category.getId());
                    page = 1;
                    initData();
                    break;
                }
            }

        });
        popupWindow.show();
    }

    private void initRv() {
        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                L.e("totlePage == " + total);
                // A further page is requested only while the rows already covered are fewer than
                // total: with raws 20 and total 45, page 2 covers 40 < 45 so page 3 loads, then 60
                // ≥ 45 gives the no-more-data toast.
                if (page * raws < total) {
                    page++;
                    initData();
                } else {
                    T.showShort(R.string.no_more_data);
                    // No request is made on this branch, so the load-more animation has to be
                    // ended here.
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
        rvMsg.addItemDecoration(new SpaceItemDecoration(1));
        // The null check keeps a single adapter and a single item listener.
        if (adapter == null) {
            adapter = new MonitorListAdapter(mContext);
            rvMsg.setAdapter(adapter);
            adapter.setItemViewListener((position, item, type, view) -> {
                // Items with an empty or null URL do nothing when tapped.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    Intent intent = new Intent(MonitorListActivity.this, MonitorWebActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }
    }

    private void initData() {
        // Every list request goes through here with the current page and raws as strings plus
        // USERID; the answer comes back through result, showToast or dismissLoading.
        monitorListPresenter.getMonitorList(String.valueOf(page),String.valueOf(raws), USERID);
    }

    @Override
    public void showLoading() {
    }

    /*
    *
     * 数据错误后，显示LoadSir错误页
    */
    @Override
    public void showToast(String msg) {
        // The message itself is not shown; both animations are ended so neither indicator keeps
        // spinning after a failure.
        loadService.showCallback(ErrorCallback.class);
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
    }

    @Override
    public void dismissLoading() {
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                break;

        }
    }

    @Override
    public void result(SkyEyeInfoBean skyEyeInfoBean) {
        srlMsg.finishRefresh();
        srlMsg.finishLoadMore();
        // total is taken from every response, empty or not, and drives the next load-more check.
        total = skyEyeInfoBean.getTotal();
        List<SkyEyeInfoBean.DataBean> list = skyEyeInfoBean.getData();
        if (list != null && list.size() > 0) {
            // Page 1 replaces the adapter contents; later pages append to them.
            if (page == 1) {
                adapter.setDatas(list);
            } else {
                adapter.addItems(list);
            }
            loadService.showSuccess();
        } else {
            // An empty response shows the empty layer over the list, including on a load-more
            // after earlier pages.
            loadService.showCallback(EmptyCallback.class);
        }
    }


    @Override
    protected void initBundleData() {

    }

    @OnClick(R.id.content)
    public void onViewClicked() {
        // The popup opens only when there are categories to show.
        if (categoryList != null && !categoryList.isEmpty()) {
            selectCategory(categoryList);
        }
    }

    /**
     * Clears the list in place; null and empty lists are left untouched.
     */
    private void clearList(ArrayList arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            arrayList.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearList(strings);
        clearList(categoryList);
    }
}
