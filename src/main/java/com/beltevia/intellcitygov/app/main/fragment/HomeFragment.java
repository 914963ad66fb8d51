/*
 * Runs the home screen. On init it reads the stored city, department and permission string, and
 * builds two four-column grids plus a set of text entries whose visibility follows that permission
 * string. It also starts an AMap location lookup that writes the address into the header, and asks
 * HomePresenter for banners, which come back through returnBanner. Clicks open asset web pages in
 * CarBindWebActivity, native activities, or a Rong video call. EventBus delivers push badges
 * (JpushBean) and permission changes (QxBean) between registration in onCreate and removal in
 * onDestroy.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beltevia.intellcitygov.ICApplication;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.activity.EventListActivity;
import com.beltevia.intellcitygov.app.home.activity.EventsActivity;
import com.beltevia.intellcitygov.app.home.activity.FaceActivity;
import com.beltevia.intellcitygov.app.home.activity.NewMessageActivity;
import com.beltevia.intellcitygov.app.home.activity.PersionMsgctivity;
import com.beltevia.intellcitygov.app.home.activity.WarrantActivity;
import com.beltevia.intellcitygov.app.home.activity.YqfbActivity;
import com.beltevia.intellcitygov.app.home.adapter.WorkBottonAdapter;
import com.beltevia.intellcitygov.app.home.bean.AddressBean;
import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.app.main.activity.BaseWebActivity;
import com.beltevia.intellcitygov.app.main.activity.CarBindWebActivity;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.main.adapter.HomeBottonAdapter;
import com.beltevia.intellcitygov.app.main.persenter.HomePresenter;
import com.beltevia.intellcitygov.app.main.view.HomeView;
import com.beltevia.intellcitygov.app.my.bean.QxBean;
import com.beltevia.intellcitygov.base.BaseFragment;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.bean.JpushBean;
import com.beltevia.intellcitygov.listener.ItemViewListener;
import com.beltevia.intellcitygov.utils.GlideImageLoader;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;
import com.beltevia.intellcitygov.weight.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.rong.callkit.RongCallKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab fragment. It acts as the HomeView for HomePresenter, and the only callback with a body
 * is returnBanner. Within init, initRv must run before initView, because initView pushes its lists
 * into the adapters that initRv creates.
 */
public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_isread)
    TextView tvIsRead;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_tem)
    TextView tvTem;
    /**
     * Host activity, taken from getActivity in init. It supplies the presenter context and the
     * window manager used to size the banner.
     */
    private MainActivity activity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_xxcj)
    RecyclerView rvXxcj;
    /**
     * Image URLs for the banner, kept index-aligned with mBanners so a clicked position maps to
     * the right entry.
     */
    private List<String> images;
    private HomePresenter presenter;
    @BindView(R.id.tv_tjl)
    TextView tvTjl;
    @BindView(R.id.tv_zfgg)
    TextView tvZfgg;
    @BindView(R.id.tv_sqgg)
    TextView tvSqgg;
    @BindView(R.id.tv_tzgg)
    TextView tvTzgg;
    @BindView(R.id.rv_gz)
    RecyclerView rvGz;
    @BindView(R.id.tv_sjsb)
    TextView tvSjsb;
    @BindView(R.id.tv_sjcz)
    TextView tvSjcz;
    @BindView(R.id.tv_sjcx)
    TextView tvSjcx;
    @BindView(R.id.tv_yqfb)
    TextView tvYqfb;
    @BindView(R.id.tv_red_sjcz)
    TextView tvRedSjcz;
    @BindView(R.id.tv_red_tjl)
    TextView tvRedTjl;
    @BindView(R.id.tv_red_zfgg)
    TextView tvRedZfgg;
    @BindView(R.id.tv_red_msg)
    TextView tvRedMsg;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_xxcj)
    TextView tvXxcj;
    @BindView(R.id.tv_sjtj)
    TextView tvSjtj;
    @BindView(R.id.tv_line1)
    TextView tvLine1;

    /**
     * Permission string last read from S by initView. refershView compares incoming QxBean values
     * against it.
     */
    private String qx;
    private HomeBottonAdapter adapter;
    /**
     * Keys shown in the collection grid. The list object is created once and refilled in place by
     * initView.
     */
    private List<String> qxList;
    /**
     * Keys shown in the work grid, refilled in place like qxList.
     */
    private List<String> workQxList;
    private WorkBottonAdapter workBottonAdapter;
    private String lat, lng;

    /**
     * Banner entries from the last non-empty presenter result, in the same order as images.
     */
    private List<BannerBean.DataBean> mBanners;

    public AMapLocationClient mLocationClient = null;
    /**
     * Joins city, district, street and AOI name into one address and shows it. Location is stopped
     * after every fix and restarted only when the joined text is empty. A non-empty address
     * therefore ends the lookup until the next startLocation call, for example from onResume.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            lat = String.valueOf(aMapLocation.getLatitude());
            lng = String.valueOf(aMapLocation.getLongitude());
            String address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName();
            tvLoc.setText(address);
            mLocationClient.stopLocation();
            if (TextUtils.isEmpty(address))
                mLocationClient.startLocation();
        }
    };
    /**
     * Options built in initLoc: high accuracy, single fix, address lookup on, mock locations off.
     */
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Creates the lists first, because initRv hands them to adapters and initView fills them. The
     * title uses city plus department plus a fixed suffix whenever either value is non-empty; for
     * example, city "A" and an empty department give "A" followed by the suffix. Only when both
     * are empty does the title fall back to the app name.
     */
    @Override
    protected void init() {
        qxList = new ArrayList<>();
        ivBack.setVisibility(View.GONE);
        ivMsg.setVisibility(View.VISIBLE);
        // S.get returns an Object with the given default, so the cast assumes the stored value is
        // a String.
        String city = (String) S.get("city", "");
        String bumen = (String) S.get("bumen", "");
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(bumen)) {
            tvTitleHead.setText(city + bumen + "工作移动平台");
        } else {
            tvTitleHead.setText(Utils.getString(R.string.app_name));
        }
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        images = new ArrayList<>();
        mBanners = new ArrayList<>();
        presenter = new HomePresenter(this, activity);
        // The request is sent before initBanner configures the banner. The banner is only started
        // inside returnBanner, after images are set.
        presenter.getBanner();
        workQxList = new ArrayList<>();
        initLoc();
        initRv();
        initView();
        initBanner();
    }

    private void initBanner() {

        //获得屏幕相关属性
        Display display = activity.getWindowManager().getDefaultDisplay();
        //设置Banner的属性
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Makes the banner full display width with a 2:1 ratio; a 1080-pixel-wide display gives a
        // height of 540.
        layoutParams.width = display.getWidth();
        layoutParams.height = layoutParams.width / 2;
        //放在标题栏下方
        layoutParams.topToBottom = R.id.head;
        banner.setLayoutParams(layoutParams);

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Position indexes mBanners, which returnBanner fills in the same order as images. An
        // entry with an empty URL does nothing when tapped.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = mBanners.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("titlt", "详细内容");
                    intent.putExtra("url", mBanners.get(position).getUrl());
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Sets up both permission grids with four columns. The adapters get the shared list objects,
     * and initView later refills those lists and passes them in again.
     */
    private void initRv() {
        rvXxcj.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvXxcj.addItemDecoration(new SpaceItemDecoration(0));
        adapter = new HomeBottonAdapter(mContext);
        rvXxcj.setAdapter(adapter);
        adapter.setDatas(qxList);
        // The tapped item's data is its permission key. The four information-collection keys share
        // one asset page and differ only by flag 1 to 4. "xxcj-dc" opens a separate page and sends
        // no flag. A key with no case builds the intent but starts nothing.
        adapter.setItemViewListener(new ItemViewListener<String>() {
            @Override
            public void onItemViewClick(int viewType, String data, int position, View v) {
                Intent intent = new Intent(mContext, CarBindWebActivity.class);
                switch (data) {
                    case "xxcj-bj":
                        intent.putExtra("url", "file:///android_asset/index.html#/informationZF");
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                        break;
                    case "xxcj-sf":
                        intent.putExtra("url", "file:///android_asset/index.html#/informationZF");
                        intent.putExtra("flag", 2);
                        startActivity(intent);
                        break;
                    case "xxcj-ry":
                        intent.putExtra("url", "file:///android_asset/index.html#/informationZF");
                        intent.putExtra("flag", 3);
                        startActivity(intent);
                        break;
                    case "xxcj-xq":
                        intent.putExtra("url", "file:///android_asset/index.html#/informationZF");
                        intent.putExtra("flag", 4);
                        startActivity(intent);
                        break;
                    case "xxcj-dc":
                        intent.putExtra("url", "file:///android_asset/index.html#/electricvehicleZF");
                        startActivity(intent);
                        break;
                }
            }
        });
        rvGz.setLayoutManager(new GridLayoutManager(mContext, 4));
        workBottonAdapter = new WorkBottonAdapter(mContext);
        rvGz.setAdapter(workBottonAdapter);
        workBottonAdapter.setDatas(workQxList);
        // Most work keys open asset pages with flag 0. "gz-zbxx" opens its page without a flag,
        // and "gz-wsbqr" and "zhxxcx-ry" open native activities through the class-taking
        // startActivity.
        workBottonAdapter.setItemViewListener(new ItemViewListener<String>() {
            @Override
            public void onItemViewClick(int viewType, String data, int position, View v) {
                Intent intent = new Intent(mContext, CarBindWebActivity.class);
                switch (data) {
                    case "gz-wgybf":
                        intent.putExtra("url", "file:///android_asset/index.html#/visitrecordsqueryZF");
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        break;
                    case "gz-rzcx":
                        intent.putExtra("url", "file:///android_asset/index.html#/journalqueryZF");
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        break;
                    case "gz-rzsb":
                        intent.putExtra("url", "file:///android_asset/index.html#/inspectionlogZF");
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        break;
                    case "gz-sphj":
                        // The video call needs the stored sysid as the callee. When it is missing,
                        // a short toast is shown instead and no call starts.
                        String sysid = (String) S.get("sysid", "");
                        if (TextUtils.isEmpty(sysid)) {
                            T.showShort("未找到网格管理员信息");
                        } else {
                            RongCallKit.startSingleCall(mContext, sysid, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                        }
                        break;
                    case "gz-zbxx":
                        intent.putExtra("url", "file:///android_asset/index.html#/dutyInformationZF");
                        startActivity(intent);
                        break;
                    case "gz-wsbqr":
                        startActivity(EventsActivity.class);
                        break;
                    case "zhxxcx-zhss":
                        intent.putExtra("url", "file:///android_asset/index.html#/searchZF");
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        break;
                    case "zhxxcx-ry":
                        startActivity(FaceActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds every permission-driven view from the stored string and can safely run again, as
     * refershView does. All checks use String.contains, so they are substring matches. "tzgg" is
     * true whenever "tzgg-xx" is present, and a sub-right such as "sj-sjsb" shows nothing unless
     * "shijian" is also present.
     */
    private void initView() {
        qx = (String) S.get("qx", "");
        // Clears both lists and both grids before adding, so repeated calls do not duplicate
        // entries and a lost right leaves no entry behind.
        qxList.clear();
        workQxList.clear();
        adapter.setDatas(qxList);
        workBottonAdapter.setDatas(workQxList);
        L.e("用户权限控制  ==  " + qx);
        // When the permission string is empty, the grids stay empty and no visibility changes.
        if (!TextUtils.isEmpty(qx)) {
            // The notice header is shown only when "tzgg" appears; its three entries then each
            // depend on their own key. Without the parent key, all four are hidden.
            if (qx.contains("tzgg")) {
                tvTzgg.setVisibility(View.VISIBLE);
                if (qx.contains("tzgg-xx")) {
                    tvSqgg.setVisibility(View.VISIBLE);
                } else {
                    tvSqgg.setVisibility(View.GONE);
                }
                if (qx.contains("tzgg-zfgg")) {
                    tvZfgg.setVisibility(View.VISIBLE);
                } else {
                    tvZfgg.setVisibility(View.GONE);
                }
                if (qx.contains("tzgg-tjl")) {
                    tvTjl.setVisibility(View.VISIBLE);
                } else {
                    tvTjl.setVisibility(View.GONE);
                }
            } else {
                tvTzgg.setVisibility(View.GONE);
                tvSqgg.setVisibility(View.GONE);
                tvZfgg.setVisibility(View.GONE);
                tvTjl.setVisibility(View.GONE);
            }
            // The epidemic entry depends on one key, with no parent group.
            if (qx.contains("wadeplague")) {
                tvYqfb.setVisibility(View.VISIBLE);
            } else {
                tvYqfb.setVisibility(View.GONE);
            }

            // The event group follows the same parent-then-child pattern as the notice group, with
            // four child entries.
            if (qx.contains("shijian")) {
                tvSj.setVisibility(View.VISIBLE);
                if (qx.contains("sj-sjsb")) {
                    tvSjsb.setVisibility(View.VISIBLE);
                } else {
                    tvSjsb.setVisibility(View.GONE);
                }
                if (qx.contains("sj-sjcz")) {
                    tvSjcz.setVisibility(View.VISIBLE);
                } else {
                    tvSjcz.setVisibility(View.GONE);
                }
                if (qx.contains("sj-sjcx")) {
                    tvSjcx.setVisibility(View.VISIBLE);
                } else {
                    tvSjcx.setVisibility(View.GONE);
                }
                if (qx.contains("sj-tj")) {
                    tvSjtj.setVisibility(View.VISIBLE);
                } else {
                    tvSjtj.setVisibility(View.GONE);
                }
            } else {
                tvSj.setVisibility(View.GONE);
                tvSjsb.setVisibility(View.GONE);
                tvSjcz.setVisibility(View.GONE);
                tvSjcx.setVisibility(View.GONE);
                tvSjtj.setVisibility(View.GONE);
            }

            // Unlike the work grid, collection items need no parent key. Grid order follows the
            // order of these checks, not the order in qx; for example, "xxcj-dc,xxcj-bj" yields bj
            // then dc.
            if (qx.contains("xxcj-bj")) {
                qxList.add("xxcj-bj");
            }
            if (qx.contains("xxcj-sf")) {
                qxList.add("xxcj-sf");
            }
            if (qx.contains("xxcj-ry")) {
                qxList.add("xxcj-ry");
            }
            if (qx.contains("xxcj-xq")) {
                qxList.add("xxcj-xq");
            }
            if (qx.contains("xxcj-dc")) {
                qxList.add("xxcj-dc");
            }

            // Work items are added only when "gongzuo" is present. Without it, the header is
            // hidden and the grid stays empty from the earlier clear.
            if (qx.contains("gongzuo")) {
                tvWork.setVisibility(View.VISIBLE);
                if (qx.contains("gz-rzsb")) {
                    workQxList.add("gz-rzsb");
                }
                if (qx.contains("gz-rzcx")) {
                    workQxList.add("gz-rzcx");
                }
                if (qx.contains("gz-zbxx")) {
                    workQxList.add("gz-zbxx");
                }
                if (qx.contains("gz-sphj")) {
                    workQxList.add("gz-sphj");
                }
                if (qx.contains("gz-wgybf")) {
                    workQxList.add("gz-wgybf");
                }
                if (qx.contains("gz-wsbqr")) {
                    workQxList.add("gz-wsbqr");
                }
                if (qx.contains("zhxxcx-ry")) {
                    workQxList.add("zhxxcx-ry");
                }
                if (qx.contains("zhxxcx-zhss")) {
                    workQxList.add("zhxxcx-zhss");
                }
                workBottonAdapter.setDatas(workQxList);
            } else {
                tvWork.setVisibility(View.GONE);
            }
            adapter.setDatas(qxList);
        }
    }

    /**
     * Registers here rather than in init, so push and permission events are received for the whole
     * fragment lifetime until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it changes views. Each push type shows one badge, and
     * unknown types are ignored. onViewClicked hides each badge again when its entry, or the
     * message icon, is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRed(JpushBean jpushBean) {
        switch (jpushBean.getType()) {
            case "zfgg":
                tvRedZfgg.setVisibility(View.VISIBLE);
                break;
            case "tjl":
                tvRedTjl.setVisibility(View.VISIBLE);
                break;
            case "xx":
                tvRedMsg.setVisibility(View.VISIBLE);
                break;
            case "event":
                tvRedSjcz.setVisibility(View.VISIBLE);
                break;
            case "message":
                tvIsRead.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Rebuilds only when the permission string changed. initView reads the string from S, not from
     * the event, so the rebuild reflects the new rights only if S already holds them. A null value
     * in the event counts as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershView(QxBean qxBean) {
        L.e("eventBus == qx == " + qx);
        L.e("eventBus == newqx == " + qxBean.getQx());
        if (!qx.equals(qxBean.getQx())) {
            L.e("eventBus == qx == 刷新页面");
            initView();
        }
    }

    /**
     * Uses the application instance as the client context rather than the activity. Address lookup
     * is enabled because the listener reads city, district, street and AOI name.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(ICApplication.INSTANCE);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-fix mode. Repeated fixes come only from startLocation calls in the listener and
        // onResume.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Asks for a fresh single fix each time the fragment resumes. The client must already exist
     * from initLoc.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLocationClient.startLocation();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * One web intent is prepared up front for the asset-page cases. Notice entries replace it with
     * a NewMessageActivity intent, using flag 1 or 0, and the native cases ignore it. Where an
     * entry has a badge, the badge is hidden before navigating.
     */
    @OnClick({R.id.iv_msg, R.id.tv_sjsb, R.id.tv_sjcz, R.id.tv_sjcx, R.id.tv_yqfb, R.id.tv_zfgg, R.id.tv_sqgg, R.id.tv_tjl, R.id.tv_sjtj})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, CarBindWebActivity.class);
        switch (view.getId()) {
            case R.id.iv_msg:
                tvIsRead.setVisibility(View.GONE);
                startActivity(PersionMsgctivity.class);
                break;
            case R.id.tv_sjsb:
                //事件上报
                intent.putExtra("url", "file:///android_asset/index.html#/incidentreportZF");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.tv_sjtj:
                //事件统计
                intent.putExtra("url", "file:///android_asset/index.html#/eventpageZF");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.tv_sjcx:
                //事件查询
                intent.putExtra("url", "file:///android_asset/index.html#/eventqueryZF");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.tv_sjcz:
                //事件处置
                tvRedSjcz.setVisibility(View.GONE);
                startActivity(EventListActivity.class);
                break;
            case R.id.tv_yqfb:
                //疫情防疫
                startActivity(YqfbActivity.class);
                break;
            case R.id.tv_sqgg:
                tvRedMsg.setVisibility(View.GONE);
                intent = new Intent(mContext, NewMessageActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.tv_zfgg:
                tvRedZfgg.setVisibility(View.GONE);
                intent = new Intent(mContext, NewMessageActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.tv_tjl:
                tvRedTjl.setVisibility(View.GONE);
                startActivity(WarrantActivity.class);
                break;
        }
    }

    /**
     * The generic presenter result needs no handling on this screen.
     */
    @Override
    public void result(CommeBean commeBean) {

    }

    /**
     * Unregisters from EventBus and releases the location client created in initLoc, so no events
     * or fixes arrive after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLocationClient.onDestroy();
    }

    /**
     * Only this exact request and result code pair is handled, and a non-null AddressBean from it
     * is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10008 && resultCode == 10001) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            if (bean != null) {
                L.e(bean.toString());
            }
        }
    }

    /**
     * A null or empty result keeps the current banner. Otherwise mBanners and images are cleared
     * and refilled from the same list, which keeps their indexes aligned for clicks. Each image
     * URL is a fixed server base plus the entry's file path.
     */
    @Override
    public void returnBanner(BannerBean bannerBean) {
        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
            mBanners.clear();
            mBanners.addAll(bannerBean.getData());
            images.clear();
            for (BannerBean.DataBean bean : bannerBean.getData()) {
                images.add("https://server.example/" + bean.getFileurl());
            }
            //设置图片集合
            banner.setImages(images);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * Holds the ButterKnife binding so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Binds annotated fields to the view that the base class inflates from getContentViewId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds after the view is torn down, so the fields no longer point at the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
