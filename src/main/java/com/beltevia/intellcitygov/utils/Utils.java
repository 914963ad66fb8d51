/*
 * Collects static helpers used across the app: network and app-state checks, version lookup,
 * dialing, click throttling and the login session. saveLoginInfo writes the server's login
 * response under a fixed set of keys through S.put, saveUserInfo refreshes most of the same keys
 * from a profile response, and logout blanks them after the server confirms. getUserInfoJson,
 * checkQx and checkUserType read those keys back. Login and logout both report to the server
 * through ApiService.logInOut, passing "zx" or "lx" with the phone and the value stored under
 * "locaddress".
 */
package com.beltevia.intellcitygov.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.beltevia.intellcitygov.ICApplication;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.main.activity.LoginActivity;
import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.app.my.bean.QxBean;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.bean.UserInfoBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class Utils {
    private static final int MSG_SET_ALIAS = 1001;
    private String TAG = "UTILS JPUSH";

    /**
     * Time in milliseconds of the last click that isFastDoubleClick let through. It starts at 0,
     * so the first call after start always passes.
     */
    private static long lastClickTime;
    /**
     * Shared by all calls; logout resets it to the single entry "app".
     */
    private static Set<String> set=new HashSet<>();
    /**
     * 监测网络
     */
    public static boolean isNetwork(Context context) {
        // Counts the device as online only when there is an active network that reports itself
        // available. Otherwise it passes the net_error string to T.showShort before returning
        // false, so callers need not show their own message.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.isAvailable()) {
            return true;
        } else {
            T.showShort(getString(R.string.net_error));
            return false;
        }
    }

    /**
     * Sends an implicit broadcast with action "switch_tab_brodcast" and flag as the "flag" extra.
     * Receivers must register that exact action spelling.
     */
    public static void sendBroadcast(Context context,int flag){
        Intent intent=new Intent();
        intent.setAction("switch_tab_brodcast");
        intent.putExtra("flag",flag);
        context.sendBroadcast(intent);
    }

    /**
     * Sends a broadcast that has only the action and no extras.
     */
    public static void sendBroadcast(Context context,String action){
        Intent intent=new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * 格式化价格显示,后两位
     */
    public static double formatStringPrice(String price) {
        try {
            // An empty string returns 0 without parsing. Non-numeric text such as "abc" throws
            // NumberFormatException, which is caught and also ends at 0.
            if (!price.equals("")) {
                double t = Double.valueOf(price);
                // Built from the double's shortest text, so the binary error of the parsed value
                // does not shift a halfway case. Rounding is HALF_UP to 2 places, e.g. "2.675"
                // gives 2.68.
                BigDecimal bigDecimal = BigDecimal.valueOf(t);
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached for empty or unparsable input, so callers cannot tell a bad price from a real 0.
        return 0;
    }

    /**
     * Runs on a new thread and asks the server to record the logout with type "lx". Only a reply
     * with code 0 blanks the session fields and may open LoginActivity. A nonzero code leaves
     * every field in place and shows a retry message.
     */
    public static void logout(Context context){

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiService.getApiService().logInOut(new HttpObserver<CommeBean>() {
                    @Override
                    public void onNext( CommeBean commeBean) {
                        if(commeBean.getCode()==0){
                            set.clear();
                            set.add("app");
                            // Clears each login field by writing an empty string or false rather
                            // than removing it. This list must match the keys written in
                            // saveLoginInfo and saveUserInfo.
                            S.put("stoken","");
                            S.put("dept","");
                            S.put("uid","");
                            S.put("username","");
                            S.put("usertype","");
                            S.put("phone","");
                            S.put("bumen","");
                            S.put("city","");
                            S.put("email","");
                            S.put("videoname","");
                            S.put("videoip","");
                            S.put("videoport","");
                            S.put("videopsw","");
                            S.put("rytoken","");
                            S.put("qx", "");
                            S.put("sysid", "");
                            S.put("comid", "");
                            S.put("photo", "");
                            S.put("islogin",false);
                            S.put("alias",false);

                            // With the default false, the login screen is opened unless
                            // "loginisshow" was stored as true.
                            if(!(boolean) S.get("loginisshow",false)){
                                Intent intent=new Intent(context, LoginActivity.class);
                                // CLEAR_TASK only takes effect together with NEW_TASK, so the
                                // existing task's activities are finished and LoginActivity starts
                                // a fresh task. NEW_TASK also lets a non-Activity context start
                                // it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }else {
                            T.showShort("退出登陆回传失败，请重试");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void getDisposable(Disposable d) {

                    }
                },(String)S.get("phone",""),"lx",(String)S.get("locaddress",""));
            }
        }).start();

	}

	

    /**
     * Reads versionName from the app's own package info. If the lookup throws, it returns "1.0.0"
     * instead.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }
        return versionName;
    }

    /**
     * Reads the int versionCode field from the app's own package info.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = android.R.attr.versionCode;
        }
        return versionCode;
    }

    /**
     * 是否在后台运行中
     *
     * @param context
     * @return
     */
    public static boolean isAppInBackground(Context context) {
        // Starts as true and turns false only when a match shows this package in front.
        boolean isInBackground = true;

        android.app.ActivityManager am = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 on, the whole process list is scanned, and any foreground-importance process
        // whose pkgList includes this package counts. The loop does not stop at the first match.
        // Older versions compare the package of the top activity of the most recent task from
        // getRunningTasks(1).
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            for (android.app.ActivityManager.RunningAppProcessInfo process : am
                    .getRunningAppProcesses()) {
                if (process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = process.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am
                    .getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }

    /**
     * 是否是debug模式
     *
     * @param context
     * @return
     */
    public static boolean isDebug(Context context) {
        try {
            // Reads FLAG_DEBUGGABLE from the installed application's info, so the answer comes
            // from the built package at runtime. Any exception gives false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void call(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission. NEW_TASK lets a non-Activity context start it. number is appended after
        // "tel:" as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断是否是快速连续点击
     * @return
     */
    public static boolean isFastDoubleClick() {
        // The window is 1100 ms from the last accepted click, and rejected clicks do not move
        // lastClickTime. It is shared by all callers. Example: a click accepted at 0 ms, then
        // calls at 800 and 1500 ms: 800 returns true, while 1500 returns false and becomes the new
        // reference.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1100) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public static String getString(int id){
        // Resolves the string through the application instance, so no Context is needed, but
        // ICApplication.INSTANCE must already be set.
        return ICApplication.INSTANCE.getString(id);
    }

	/**
	 * Saves only a response with code 0 and a non-null user record; otherwise nothing is written
	 * and no server call is made. On success it writes the session fields, sets "islogin" to true
	 * and then reports the login to the server with type "zx". The reply to that report is
	 * ignored.
	 */
	public  static void  saveLoginInfo(LoginBean bean){
        if(bean.getCode()==0){
            if(bean.getUserPd()!=null){
                StringBuffer builder;
                builder=new StringBuffer();

                S.put("stoken",String.valueOf(bean.getUserPd().getStoken()));
                S.put("uid",String.valueOf(bean.getUserPd().getId()));
                S.put("username",bean.getUserPd().getName());
                S.put("phone",bean.getUserPd().getPhone());
                S.put("dept",bean.getUserPd().getDept());
                S.put("bumen",bean.getUserPd().getDictType());
                S.put("city",bean.getUserPd().getCityname());
                S.put("usertype",bean.getUserPd().getTypename());
                S.put("videoip",bean.getUserPd().getShiny_ip());
                S.put("videopsw",bean.getUserPd().getShiny_password());
                S.put("videoport",bean.getUserPd().getShiny_port());
                S.put("videoname",bean.getUserPd().getShiny_account());
                S.put("rytoken",bean.getTokenResult().getToken());
                S.put("sysid",bean.getUserPd().getSysuser());
                S.put("comid",String.valueOf(bean.getUserPd().getCompany_id()));
                S.put("email","");
                // checkQx later searches the text stored here for whole codes.
                S.put("qx",bean.getUserPd().getAppList());
                S.put("islogin",true);

                ApiService.getApiService().logInOut(new HttpObserver<CommeBean>() {
                    @Override
                    public void getDisposable(Disposable d) {

                    }

                    @Override
                    public void onNext(CommeBean commeBean) {

                    }

                    @Override
                    public void onFinished() {

                    }
                },bean.getUserPd().getPhone(),"zx",(String)S.get("locaddress",""));


            }
        }

    }

    /**
     * Refreshes the profile fields from a user-info response with code 0. It leaves "stoken",
     * "rytoken" and "islogin" untouched and also stores "photo", which saveLoginInfo does not
     * write. Afterwards it posts a QxBean on the default EventBus.
     */
    public  static void  saveUserInfo(UserBean bean){
        if(bean.getCode()==0){
            StringBuffer builder;
            builder=new StringBuffer();

            S.put("uid",String.valueOf(bean.getUserPd().getId()));
            S.put("username",bean.getUserPd().getName());
            S.put("phone",bean.getUserPd().getPhone());
            S.put("dept",bean.getUserPd().getDept());
            S.put("bumen",bean.getUserPd().getDeptType());
            S.put("city",bean.getUserPd().getCityname());
            S.put("usertype",bean.getUserPd().getTypename());
            S.put("videoip",bean.getUserPd().getShiny_ip());
            S.put("videopsw",bean.getUserPd().getShiny_password());
            S.put("videoport",bean.getUserPd().getShiny_port());
            S.put("videoname",bean.getUserPd().getShiny_account());
            S.put("sysid",bean.getUserPd().getSysuser());
            S.put("comid",String.valueOf(bean.getUserPd().getCompany_id()));
            S.put("qx",bean.getUserPd().getAppList());
            S.put("photo",bean.getUserPd().getPhoto());

            S.put("email","");
            // The value is read back from storage rather than taken from the bean, so the event
            // carries exactly the text checkQx will search.
            EventBus.getDefault().post(new QxBean((String) S.get("qx","")));


        }

    }


    /**
     * Gathers the stored token, uid, username, phone and company id, plus the selected server
     * host, into a UserInfoBean and serializes it with Gson. Unset fields become empty strings.
     * The host comes from the SPUtils key "host" that DialogUtils.showServiceDialog writes, with a
     * default used when none was picked.
     */
    public static String getUserInfoJson(){
        String token=(String)S.get("stoken","");
        String uid=(String)S.get("uid","");
        String username=(String)S.get("username","");
        String phone=(String)S.get("phone","");
        String comid=(String)S.get("comid","");


        String host = SPUtils.getInstance().getString("host","https://smartcity.example/");
        UserInfoBean userInfo = new UserInfoBean(token,uid,username,phone,comid,host);
        Gson gson = new Gson();
        return gson.toJson(userInfo);
    }

    /**
     * Returns false when nothing is stored under "qx"; otherwise it returns true only if qx
     * appears as a whole code. Pattern.quote makes any regex characters in qx match literally.
     * Example: with "a,sjzx,b" stored, qx "sjzx" matches because the comma is a boundary
     * character.
     */
    public static boolean checkQx(String qx){
        String qxs = (String) S.get("qx","");
        if(TextUtils.isEmpty(qxs)){
            return false;
        }
        // Matches qx only as a whole code: the characters around it must not be letters, digits,
        // '_' or '-', so checking "sjzx" fails when only "sjzx-ck" is stored.
        if(Pattern.compile("(^|[^\\w-])" + Pattern.quote(qx) + "($|[^\\w-])").matcher(qxs).find()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True only when the stored "usertype" is exactly "work". An unset value defaults to "user"
     * and so gives false.
     */
    public static boolean checkUserType(){
        String userType = (String) S.get("usertype","user");
        if(TextUtils.equals(userType,"work")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Takes the text after the last dot as the extension and compares it in lower case. Example:
     * "a.PNG" splits into "a" and "PNG", and "png" is in the list, so the result is true. A url
     * with no dot gives false. "a." also gives false, because split drops the trailing empty part
     * and leaves one element.
     */
    public static boolean checkIsPic(String url){
        L.e("PICURL==========="+url);
        String[] parts=url.split("\\.");
        L.e("PIC长度==========="+parts.length);
        if(parts.length>1){
           String extension= parts[parts.length-1];
            L.e("PIC小写==========="+extension.toLowerCase());
           // Compared with each listed extension whole, so fragments such as "jp" do not match.
           // Query strings after the extension prevent a match.
           if(Arrays.asList("bmp,jpg,png,tif,gif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,wmf,webp".split(",")).contains(extension.toLowerCase())){
               return  true;
           }else {
               return false;
           }
        }else {
            return  false;
        }
    }



}
