/*
 * Displays one wanted notice passed as the serialized "bean" extra: name and detail, content, two
 * phone numbers and, when the record names a photo, an image loaded with Glide. Tapping either
 * number places a call through Utils.call with the text shown.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 通缉令详情；点电话号码拨号
 */
public class WarrantDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_persion_detail)
    TextView tvPersionDetail;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_warrant_detail)
    TextView tvWarrantDetail;
    @BindView(R.id.tv_tel_1)
    TextView tvTel1;
    @BindView(R.id.tv_tel_2)
    TextView tvTel2;
    @BindView(R.id.iv_call)
    ImageView ivCall;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_warrant_detail;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("通缉令详情");
    }

    @Override
    protected void initBundleData() {
        WarrantListBean.WantedListBean bean = (WarrantListBean.WantedListBean) getIntent().getSerializableExtra("bean");
        // Without the extra, the page keeps only its header and no field is filled.
        if (bean == null) {
            return;
        }
        // Name and detail share one view, on two lines.
        tvPersionDetail.setText(bean.getName() + "\n" + bean.getDetail());
        tvWarrantDetail.setText(bean.getContent());
        tvTel1.setText(bean.getTel1());
        tvTel2.setText(bean.getTel2());
        // The photo name is appended to a fixed image host. A placeholder shows while the image
        // loads, and with no name the view keeps its layout image.
        if (!TextUtils.isEmpty(bean.getWantphone())) {
            Glide.with(mContext).load("https://images.example/" + bean.getWantphone())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_null)).into(ivHead);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tel_1, R.id.tv_tel_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tel_1:
            case R.id.tv_tel_2:
                // Reads the number back from the tapped view, so the same code serves both
                // numbers. An empty label places no call.
                String tel = ((TextView) view).getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    Utils.call(mContext, tel);
                }
                break;
        }
    }
}
