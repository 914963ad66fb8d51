/*
 * Hosts the main screen: a five-tab bar over four fragments that are added to one container once
 * and then shown or hidden, while the middle tab and the centre image open CheckSignActivity
 * instead. On creation it posts push-alias registration, builds the tabs, and creates or restores
 * the fragments only after the runtime-permission request answers. init() checks for an update,
 * opens the screen named by a push payload in the launching intent, and connects the
 * instant-messaging client. It also registers a broadcast receiver and starts a location service.
 * One main-thread Handler drives the retries for both the messaging connection and alias
 * registration, and onDestroy cancels them.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.activity.CheckSignActivity;
import com.beltevia.intellcitygov.app.home.activity.EventWebActivity;
import com.beltevia.intellcitygov.app.home.activity.PersionMsgctivity;
import com.beltevia.intellcitygov.app.home.activity.WarrantActivity;
import com.beltevia.intellcitygov.app.main.fragment.DataFragment;
import com.beltevia.intellcitygov.app.main.fragment.HomeFragment;
import com.beltevia.intellcitygov.app.main.fragment.MyFragment;
import com.beltevia.intellcitygov.app.main.fragment.VideoFragment;
import com.beltevia.intellcitygov.app.main.persenter.MainPresenter;
import com.beltevia.intellcitygov.app.main.view.MainActivityView;
import com.beltevia.intellcitygov.base.BaseFragmentActivity;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.bean.JpushBean;
import com.beltevia.intellcitygov.bean.TabEntity;
import com.beltevia.intellcitygov.bean.UpdateVersionBean;
import com.beltevia.intellcitygov.http.api.ApiConstants;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.manager.ActivityStackManager;
import com.beltevia.intellcitygov.receiver.LocationService;
import com.beltevia.intellcitygov.receiver.OpenMagDetialReceiver;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Set;

public class MainActivity extends BaseFragmentActivity implements MainActivityView, OnButtonClickListener {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.fm_fragments)
    FrameLayout fmFragments;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private DataFragment dataFragment;
    private MyFragment myFragment;

    private MainPresenter mainPresenter;
    /**
     * Time of the last back press that showed the exit toast. At 0 the first press always shows
     * the toast, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0L;
    private OpenMagDetialReceiver openMagDetialReceiver;
    //tab名称
    private String[] mTitles = {Utils.getString(R.string.home), Utils.getString(R.string.data), Utils.getString(R.string.qiandao), Utils.getString(R.string.liangxue), Utils.getString(R.string.my)};
    //tab选中图标
    private int[] mIconSelectIds = {R.mipmap.icon_shouye_pre, R.mipmap.icon_data_pre, R.mipmap.kongbai, R.mipmap.icon_lx_pre, R.mipmap.icon_my_pre};
    //tab未选中图标
    private int[] mIconUnselectIds = {R.mipmap.icon_shouye_nol, R.mipmap.icon_data_nol, R.mipmap.kongbai, R.mipmap.icon_lx_nol, R.mipmap.icon_my_nol};
    /**
     * Filled by initTab() from the three arrays above, which are indexed together and must keep
     * the same length and order. Index 2 uses the same kongbai image in both states and is the
     * slot that switchTo() treats as a launcher rather than a page.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    //融云链接的TOKEN
    private String ryToken;
    /**
     * 融云
     **/
    private String TAG = "rongyunconnect";
    /**
     * Created without a Looper, so it posts to the looper of the thread constructing the activity,
     * which is the main thread. Message 0 re-runs initRy() for the messaging reconnect, and
     * MSG_SET_ALIAS carries the alias string in obj. onDestroy removes both kinds of pending
     * message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {

                    initRy();
                }
                break;
                case MSG_SET_ALIAS: {
                    L.e("Set alias in handler.");
                    // obj is PHONE when posted from setAlias(), or the alias handed back to
                    // mAliasCallback when a retry is posted.
                    String phone = (String) msg.obj;
                    // 调用 Handler 来异步设置别名
                    JPushInterface.setAliasAndTags(getApplicationContext(), phone, null, mAliasCallback);
                }
                break;
            }
        }

    };
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置极光推送别名
        setAlias();
        // Tabs are built here, but the fragments only exist once the permission callback runs
        // initFragment(). switchTo() dereferences all four fragments, so it needs initFragment()
        // to have run first.
        initTab();
        initPermissions(savedInstanceState);
    }

    private void initPermissions(Bundle savedInstanceState) {
        // request() answers once, with a single Boolean that is true only if all six permissions
        // were granted. The value is ignored, so the fragments load either way, and only after the
        // user has answered any dialog.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    //加载fragment，未授权时也加载，只有用到该权限的功能不可用
                    initFragment(savedInstanceState);
                });
    }

    private void initTab() {
        //自定义tab
        for (int i = 0; i < mTitles.length; i++) {
            // One TabEntity is built per title, using the selected and unselected icon at the same
            // index.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {//切换fragment
                // Selecting position 2 launches an activity and shows no page, yet the bar still
                // marks that tab as current.
                switchTo(position);//切换
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {//重复选择

            }
        });
    }

    /**
     * 加载fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        // Stays 0 on a fresh start. On recreation it is read from the saved state, and
        // Bundle.getInt returns 0 when the key is absent.
        int currentTabPosition = 0;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {//activity重建，不会重新创建Fragment
            // These lookups depend on the tags used in add() below. dataFragment and videoFragment
            // are stored under mailFragment and lifeFragment, so any rename must change both
            // places.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            dataFragment = (DataFragment) getSupportFragmentManager().findFragmentByTag("mailFragment");
            videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("lifeFragment");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("myFragment");
            currentTabPosition = savedInstanceState.getInt("home_current_tab_position");
        } else {
            homeFragment = new HomeFragment();
            dataFragment = new DataFragment();
            videoFragment = new VideoFragment();
            myFragment = new MyFragment();

            // All four fragments are added to the same container in one transaction, and
            // switchTo() decides afterwards which one is visible.
            ft.add(R.id.fm_fragments, homeFragment, "homeFragment");
            ft.add(R.id.fm_fragments, dataFragment, "mailFragment");
            ft.add(R.id.fm_fragments, videoFragment, "lifeFragment");
            ft.add(R.id.fm_fragments, myFragment, "myFragment");

        }
        // commit() is asynchronous. switchTo() starts a second transaction that is queued after
        // this one, so its hide and show calls apply after the adds.
        ft.commit();
        switchTo(currentTabPosition);
        //初始化tab
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * 切换Fragment
     */
    private void switchTo(int position) {
        // Each page case hides the other three fragments, shows one, and commits with
        // commitAllowingStateLoss, so it does not throw if the state was already saved. Example:
        // position 3 hides home, data and my and shows videoFragment. Case 2 only starts
        // CheckSignActivity and leaves its transaction uncommitted, so the visible fragment stays
        // unchanged. Positions outside 0 to 4 do nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); // 开启一个Fragment事务
        S.put("fmposition", position);
        switch (position) {
            case 0://首页
                transaction.hide(videoFragment);//视频
                transaction.hide(dataFragment);//数据
                transaction.hide(myFragment);
                transaction.show(homeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(homeFragment);
                transaction.hide(videoFragment);//视频
                transaction.hide(myFragment);
                transaction.show(dataFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2://  签到
                startActivity(CheckSignActivity.class);
                break;
            case 3:
                transaction.hide(homeFragment);
                transaction.hide(dataFragment);//数据
                transaction.hide(myFragment);
                transaction.show(videoFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 4://我的
                transaction.hide(homeFragment);
                transaction.hide(videoFragment);//视频
                transaction.hide(dataFragment);
                transaction.show(myFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * 设置别名
     */
    private void setAlias() {
        // Push is resumed on every call. The alias request is posted only while the alias value
        // read here is false, and mAliasCallback writes it true on success, so later launches skip
        // registration once an alias is set.
        JPushInterface.resumePush(getApplicationContext());
        boolean isAlias = (boolean) S.get("alias", false);
        if (!isAlias) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, PHONE));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely here. super is skipped for this key, so the default back
        // behaviour does not run and exit() decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序提示
     */
    public void exit() {
        // Two back presses within 2000 ms quit. Example: a press at t=10000 with exitTime 0 gives
        // 10000 > 2000, so the toast shows and exitTime becomes 10000. A press at 11500 then gives
        // 1500, so every activity in the stack manager is finished and the process ends through
        // System.exit(0).
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityStackManager.getManager().finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * 别名回调
     **/
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is success. Code 6002, logged as a timeout, and every other code both re-post
            // MSG_SET_ALIAS with the same alias after 1000 * 60 = 60000 ms. Registration therefore
            // repeats each minute until it succeeds or onDestroy clears the handler.
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    JPushInterface.resumePush(getApplicationContext());
                    S.put("alias", true);
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // mainPresenter is created here and used again in onResume(), so init() must run before
        // the first onResume.
        mainPresenter = new MainPresenter(this, this);
        //版本更新
        mainPresenter.updataVersion();

        Intent intent = getIntent();
        //打开推送对应的界面
        String flag=intent.getStringExtra("flag");
        String jushjson = intent.getStringExtra("jushjson");
        // The push payload is handled only when both the flag and jushjson extras are non-empty.
        // jushjson is parsed into a JpushBean, and its type picks the target screen.
        if (intent != null && !TextUtils.isEmpty(flag)&&!TextUtils.isEmpty(jushjson)) {
            JpushBean jpushBean = new Gson().fromJson(jushjson, JpushBean.class);
            if (jpushBean != null && jpushBean.getType() != null) {
                Intent nowintent = new Intent();
                switch (jpushBean.getType()) {
                    // zfgg and xx build the same notice-detail URL from the payload id and USERID
                    // and differ only in the titlt extra. Example: id 7 gives BASEURL plus
                    // api/app/getNoticeDetailH5?notice_id=7&user_id= followed by USERID and
                    // &isread=1&type=government.
                    case "zfgg":
                        nowintent.setClass(mContext, BaseWebActivity.class);//跳转公告Web详情
                        nowintent.putExtra("url", ApiConstants.BASEURL + "api/app/getNoticeDetailH5?" + "notice_id=" + jpushBean.getId() + "&user_id=" + USERID + "&isread=1&type=government");
                        nowintent.putExtra("titlt", "公告详情");
                        break;
                    case "tjl":
                        nowintent.setClass(mContext, WarrantActivity.class);
                        break;
                    case "xx":
                        nowintent.setClass(mContext, BaseWebActivity.class);//跳转消息Web详情
                        nowintent.putExtra("url", ApiConstants.BASEURL + "api/app/getNoticeDetailH5?" + "notice_id=" + jpushBean.getId() + "&user_id=" + USERID + "&isread=1&type=government");
                        nowintent.putExtra("titlt", "消息详情");
                        break;
                    case "event":
                        nowintent.setClass(mContext, EventWebActivity.class);//跳转事件H5详情
                        // Loads a bundled asset page and passes the payload id as a separate extra
                        // instead of putting it in the URL.
                        nowintent.putExtra("url", "file:///android_asset/index.html#/eventhandlingZF");
                        nowintent.putExtra("id", jpushBean.getId());
                        break;
                    case "message":
                        nowintent.setClass(mContext, PersionMsgctivity.class);//跳转至系统消息页面
                        break;
                }
                // 未知类型没有目标界面，不跳转
                if (nowintent.getComponent() != null) {
                    startActivity(nowintent);
                }
            }
        }

        // Defaults to an empty string when no token has been stored, and initRy() is still called
        // with that value.
        ryToken = (String) S.get("rytoken", "");
        //初始化融云
        initRy();
        //初始化广播
        initReceiver();
        //开启 服务
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built with the application context. From API 26 the service is started through
                // startForegroundService, which requires it to call startForeground shortly after;
                // earlier versions use startService.
                Intent locationService = new Intent(getApplicationContext(), LocationService.class);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(locationService);
                } else {
                    startService(locationService);
                }

            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the stored phone, the stored location address and the code ZX on a worker
                // thread, and every result is ignored. onDestroy makes the same call with lx
                // instead.
                ApiService.getApiService().logInOut(new HttpObserver<CommeBean>() {
                    @Override
                    public void onNext(CommeBean commeBean) {
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void getDisposable(Disposable d) {
                    }

                }, (String) S.get("phone", ""), "ZX",
                        (String) S.get("locaddress", ""));
            }
        }).start();

    }

    /**
     * 初始化监听
     */
    private void initReceiver() {
        // Registered here and unregistered in onDestroy. Only broadcasts with the action
        // com.beltevia.openmsg reach this receiver.
        openMagDetialReceiver = new OpenMagDetialReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltevia.openmsg");
        registerReceiver(openMagDetialReceiver, intentFilter);
    }

    /**
     * 初始化融云
     */
    private void initRy() {
        // The token itself is never logged: an empty token logs nothing after the label, and any
        // other token logs ***.
        L.e("获取到的融云TOKEN== " + (TextUtils.isEmpty(ryToken) ? "" : "***"));
        // Retries only from onError, by posting message 0 so the handler runs initRy() again after
        // 3000 ms. This repeats every 3 s until a connect succeeds or onDestroy clears the
        // handler. A rejected token is only logged and not retried.
        RongIM.connect(ryToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "Token错误");
            }

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "链接成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "链接失败 == errorCode == " + errorCode);
                // 3 秒后重新连接
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        });

    }

    @Override
    public void result(UpdateVersionBean updateVersionBean) {
        // An update is offered when the installed and server version codes differ as strings and a
        // download URL is present. Example: installed 12 and server 13 compare "12" with "13", so
        // the download dialog starts. Equal codes or an empty URL do nothing.
        UpdateVersionBean.DataBean data = updateVersionBean.getData();
        int versionCode = getVersionCode(this);
        if (data != null && !TextUtils.isEmpty("" + data.getVersionCode())) {
            if (!TextUtils.equals("" + versionCode, "" + data.getVersionCode())) {
                if (!TextUtils.isEmpty(data.getDownloadUrl())) {

                    // The upgrade is forced only when forceUpdate is exactly the string 1. Button
                    // clicks are routed to onButtonClick, which is empty.
                    UpdateConfiguration configuration = new UpdateConfiguration()
                            .setJumpInstallPage(true)
                            .setDialogProgressBarColor(Color.parseColor("#E743DA"))
                            .setDialogButtonTextColor(Color.WHITE)
                            .setShowNotification(true)
                            .setShowBgdToast(false)
                            .setForcedUpgrade(TextUtils.equals(data.getForceUpdate(), "1"))
                            //设置按钮的点击监听
                            .setButtonClickListener(this);
                    DownloadManager manager = DownloadManager.getInstance(this);
                    manager.setApkName("shehuizhili.apk")
                            .setApkUrl(data.getDownloadUrl())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setShowNewerToast(false)
                            .setConfiguration(configuration)
                            //设置更新的版本号
                            .setApkVersionCode(data.getVersionCode())
                            //设置版本名称
                            .setApkVersionName(data.getVersionName())
                            //设置apk的文件大小，可以在更新提示框中看到
                            .setApkSize(data.getApkSize())
                            //设置更新内容
                            .setApkDescription(data.getModifyContent())
                            .download();
                }
            }
        }
    }


    /**
     * 当前版本信息
     */
    public static int getVersionCode(Activity context) {
        // 10000 is returned only if the package lookup throws NameNotFoundException.
        int versionCode = 10000;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context
                            .getPackageName(),
                    0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @Override
    public void showToast(String result) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }


    @OnClick(R.id.iv_center)
    public void onViewClicked() {
        // Does the same as selecting tab 2: it marks that tab current and opens CheckSignActivity
        // directly, without calling switchTo().
        tabLayout.setCurrentTab(2);
        startActivity(CheckSignActivity.class);
    }

    @Override
    protected void onDestroy() {
        L.e("智慧城市退出");
        // Sends the lx report on a worker thread. The shared ApiService is reset only in
        // onFinished, which can run after onDestroy has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiService.getApiService().logInOut(new HttpObserver<CommeBean>() {
                    @Override
                    public void onFinished() {
                        ApiService.setApiServiceNull();
                    }

                    @Override
                    public void getDisposable(Disposable d) {

                    }

                    @Override
                    public void onNext(CommeBean commeBean) {

                    }

                }, (String) S.get("phone", ""), "lx", (String) S.get("locaddress", ""));
            }
        }).start();

        //退出服务
        Intent mIntent = new Intent("com.beltevia.destory");
        sendBroadcast(mIntent);

        //解绑广播
        unregisterReceiver(openMagDetialReceiver);
        //取消融云重连和别名重试
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public void onButtonClick(int id) {

    }

    @Override
    protected void onResume() {
        // Repeats the update check each time the screen returns to the foreground, in addition to
        // the check made in init().
        super.onResume();
        //版本更新
        mainPresenter.updataVersion();
    }
}
