/*
 * Hosts four notice list fragments in one container, with a matching row of four tab labels, and
 * shows one fragment at a time. init adds every fragment once, tagged "msg0" to "msg3", then
 * switches to index 0. Later tab clicks only show and hide fragments, so each one keeps its state
 * while hidden. The fragments and tabs arrays share indices, and onViewClicked maps each tab id to
 * its index.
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
import com.beltevia.intellcitygov.app.home.fragment.ReadSqFragment;
import com.beltevia.intellcitygov.app.home.fragment.ReadZfFragment;
import com.beltevia.intellcitygov.app.home.fragment.UnReadSqFragment;
import com.beltevia.intellcitygov.app.home.fragment.UnReadZfFragment;
import com.beltevia.intellcitygov.base.BaseFragmentActivity;

/**
 * Notices by read state: unread/read government notices and unread/read notices, one tab each.
 */
public class MsgActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_unread_zf)
    TextView tvUnreadZf;
    @BindView(R.id.tv_read_zf)
    TextView tvReadZf;
    @BindView(R.id.tv_unread_sq)
    TextView tvUnreadSq;
    @BindView(R.id.tv_read_sq)
    TextView tvReadSq;

    /**
     * The index order set in init must match the tabs array and the switch cases in onViewClicked.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("消息");
        fragments = new Fragment[]{new UnReadZfFragment(), new ReadZfFragment(), new UnReadSqFragment(), new ReadSqFragment()};
        tabs = new TextView[]{tvUnreadZf, tvReadZf, tvUnreadSq, tvReadSq};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // All four fragments are added up front instead of being replaced, so switching never
            // recreates one.
            ft.add(R.id.fl_msg, fragments[i], "msg" + i);
        }
        ft.commit();
        switchTo(0);
    }

    @Override
    protected void initBundleData() {

    }

    private void switchTo(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            // The selected tab gets the blue highlight and every other tab turns gray. For
            // example, switchTo(2) colors only tvUnreadSq blue.
            tabs[i].setTextColor(i == position ? Color.parseColor("#1E6EC8") : Color.GRAY);
        }
        // Allows the commit even after state has been saved, so a late tab tap cannot throw.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_unread_zf, R.id.tv_read_zf, R.id.tv_unread_sq, R.id.tv_read_sq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_unread_zf:
                switchTo(0);
                break;
            case R.id.tv_read_zf:
                switchTo(1);
                break;
            case R.id.tv_unread_sq:
                switchTo(2);
                break;
            case R.id.tv_read_sq:
                switchTo(3);
                break;
        }
    }
}
