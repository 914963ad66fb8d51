/*
 * Shows a screen with an image carousel and two image buttons that each open a bundled web page.
 * init configures the carousel, creates the lists behind it and asks the presenter for banner
 * data. returnBanner takes that data, refills the parallel lists of items and image URLs, and
 * starts the carousel. A carousel tap uses the tapped index to open that item's url, if it has
 * one, in a web screen.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.app.home.persenter.YqfbPresenter;
import com.beltevia.intellcitygov.app.home.view.YqfbView;
import com.beltevia.intellcitygov.app.main.activity.BaseWebActivity;
import com.beltevia.intellcitygov.app.main.activity.CarBindWebActivity;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 疫情防控
 */
public class YqfbActivity extends BaseActivity implements YqfbView {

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
    @BindView(R.id.banner_yq)
    Banner bannerYq;
    @BindView(R.id.iv_syry)
    ImageView ivSyry;
    @BindView(R.id.iv_glbz)
    ImageView ivGlbz;

    private YqfbPresenter presenter;

    /**
     * mBanners and images are filled together in returnBanner, so index i of the carousel, of
     * images and of mBanners all refer to the same item.
     */
    private List<BannerBean.DataBean> mBanners;
    private List<String> images;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_yqfb;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // initBanner runs before the lists are created; this works because the click listener only
        // reads mBanners when a tap happens, after init has finished.
        initBanner();
        tvTitleHead.setText("疫情防控");
        mBanners = new ArrayList<>();
        images = new ArrayList<>();

        presenter = new YqfbPresenter(this, this);

        // Requests banner data; the carousel has no images until returnBanner is handed a
        // non-empty list.
        presenter.getBanner();
    }

    private void initBanner() {
        bannerYq.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置banner样式
        bannerYq.setImageLoader(new GlideImageLoader());//设置图片加载器
        bannerYq.setBannerAnimation(Transformer.DepthPage);
        bannerYq.isAutoPlay(true);//设置自动轮播
        // The delay is in milliseconds, so each slide stays for three seconds.
        bannerYq.setDelayTime(3000);//设置轮播时间
        bannerYq.setIndicatorGravity(BannerConfig.CENTER);
        bannerYq.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Items with a null or empty url ignore the tap; otherwise the url and a fixed
                // title are passed to BaseWebActivity as extras.
                if (!TextUtils.isEmpty(mBanners.get(i).getUrl())) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("titlt", "详细内容");
                    intent.putExtra("url", mBanners.get(i).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    @OnClick({R.id.iv_syry, R.id.iv_back, R.id.iv_glbz})
    public void onViewClicked(View view) {
        // The intent is built for every click but started only for the two image buttons. Both
        // open a page from the app's bundled assets with flag 0 and differ only in the route after
        // the #.
        Intent intent = new Intent(mContext, CarBindWebActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_glbz:
                intent.putExtra("url", "file:///android_asset/index.html#/epidemicsituationZF/isolationProtectionList");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.iv_syry:
                intent.putExtra("url", "file:///android_asset/index.html#/epidemicsituationZF");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void returnBanner(BannerBean bannerBean) {
        // A null or empty response leaves the previous items and carousel as they were. Otherwise
        // both lists are cleared before refilling, so repeated calls do not append duplicates.
        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
            mBanners.clear();
            mBanners.addAll(bannerBean.getData());
            images.clear();
            for (BannerBean.DataBean da : bannerBean.getData()) {
                // Each file path is prefixed with the server base address to form the full image
                // URL.
                images.add("https://smartcity-server.example/" + da.getFileurl());
            }
            bannerYq.setImages(images);
            bannerYq.start();
        }
    }
}
