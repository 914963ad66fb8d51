/*
 * Hosts two event fragments in one container and switches between them with two tab texts. Both
 * fragments are added once in init and afterwards are only shown or hidden, so each keeps its
 * state while the other tab is visible. switchTo also colours the active tab blue and the other
 * gray.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.fragment.ClzEventFragment;
import com.beltevia.intellcitygov.app.home.fragment.DbjEventFragment;
import com.beltevia.intellcitygov.base.BaseFragmentActivity;

/**
 * 事件处置: two tabs, events in hand (clz) and events waiting to be closed (dbj).
 */
public class EventListActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_clz)
    TextView tvClz;
    @BindView(R.id.tv_dbj)
    TextView tvDbj;

    private Fragment clzFragment;
    private Fragment dbjFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_event_list;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("事件处置");
        clzFragment = new ClzEventFragment();
        dbjFragment = new DbjEventFragment();
        // Both fragments go into fl_event with the tags "clz" and "dbj". Transactions run in
        // commit order, so the switchTo that follows acts on fragments that are already added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_event, clzFragment, "clz")
                .add(R.id.fl_event, dbjFragment, "dbj")
                .commit();
        // Starts on the clz tab, hiding dbj straight after both are added.
        switchTo(0);
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Position 0 shows clz and hides dbj, and 1 does the opposite. For example, switchTo(1)
     * colours tvDbj blue and tvClz gray.
     */
    private void switchTo(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(position == 0 ? clzFragment : dbjFragment);
        ft.hide(position == 0 ? dbjFragment : clzFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved; such a switch is simply not restored later.
        ft.commitAllowingStateLoss();
        tvClz.setTextColor(position == 0 ? Color.parseColor("#1E6EC8") : Color.GRAY);
        tvDbj.setTextColor(position == 1 ? Color.parseColor("#1E6EC8") : Color.GRAY);
    }

    @OnClick({R.id.iv_back, R.id.tv_clz, R.id.tv_dbj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clz:
                switchTo(0);
                break;
            case R.id.tv_dbj:
                switchTo(1);
                break;
        }
    }
}
