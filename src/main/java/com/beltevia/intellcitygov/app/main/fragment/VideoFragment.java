/*
 * Shows a tab whose only action is to open MonitorListActivity when tv_monitor_list is tapped;
 * init and initBundleData do nothing.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.monitor.activity.MonitorListActivity;
import com.beltevia.intellcitygov.base.BaseFragment;

/**
 * 雪亮：进入监控列表
 */
public class VideoFragment extends BaseFragment {

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video;
    }

    @OnClick(R.id.tv_monitor_list)
    public void onViewClicked() {
        // This click is wired by VideoFragment_ViewBinding, which also ignores rapid repeated
        // taps.
        startActivity(MonitorListActivity.class);
    }
}
