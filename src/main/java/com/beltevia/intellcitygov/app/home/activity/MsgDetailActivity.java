/*
 * Fills the title, time and subtitle from the serialized "bean" extra as soon as the page opens.
 * It then asks MsgDetailPresenter for the notice body by user id, notice id and the "flag" extra,
 * and shows the body when returnDetail is called. The same flag also chooses the header text.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.app.home.persenter.MsgDetailPresenter;
import com.beltevia.intellcitygov.app.home.view.MsgDetialView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.T;

/**
 * One notice: the "bean" extra (MsgListBean.NoticeListBean) at once, then its detail from the
 * server, which marks it read.
 */
public class MsgDetailActivity extends BaseActivity implements MsgDetialView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_subtitle)
    TextView tvDetailSubtitle;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void init() {
        String flag = getIntent().getStringExtra("flag");
        // Only the exact flag "xx" gives the first header. Any other value, null included, gives
        // the second.
        tvTitleHead.setText("xx".equals(flag) ? "通知详情" : "公告详情");
        MsgListBean.NoticeListBean bean = (MsgListBean.NoticeListBean) getIntent().getSerializableExtra("bean");
        tvDetailTitle.setText(bean.getNotice_title());
        tvDetailTime.setText(bean.getCreate_time());
        tvDetailSubtitle.setText(bean.getNotice_subtitle());
        // The numeric notice id is sent as a string, and the flag is passed through unchanged.
        new MsgDetailPresenter(this, this).getNoticeDetail(USERID, String.valueOf(bean.getNotice_id()), flag);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void returnDetail(MsgDetailBean info) {
        // If the reply has no data, the content view is left unchanged.
        if (info.getData() != null) {
            tvDetailContent.setText(info.getData().getNotice_content());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showToast(String msg) {
        // Errors reach the user only as a short toast.
        T.showShort(msg);
    }

    /**
     * No loading indicator is shown, because the header fields are already filled from the extra.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
