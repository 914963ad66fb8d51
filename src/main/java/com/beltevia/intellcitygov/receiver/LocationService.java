/*
 * Started service that keeps AMap's continuous high-accuracy positioning running and saves each
 * fix's city, district, street and area-of-interest names as one string through S. On Android O
 * and later, it first promotes itself to a foreground service with a low-importance channel. The
 * receiver registered in onCreate stops the service, and onDestroy then unregisters the receiver
 * and shuts the client down.
 */
package com.beltevia.intellcitygov.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.utils.S;

/**
 * 后台定位：地址存入 "locaddress"（上线/离线上报带上），收到 "com.beltevia.destory" 后停止
 */
public class LocationService extends Service {
    private static final String CHANNEL_ID = "location";
    private AMapLocationClient mLocationClient;

    /**
     * Calls stopSelf, which leads to onDestroy, where this receiver is unregistered.
     */
    private final BroadcastReceiver destoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Joins the four parts in that order; if the result is empty, nothing is written and
            // the last saved address stays.
            String address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName();
            if (!TextUtils.isEmpty(address)) {
                S.put("locaddress", address);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from O onward; low importance shows the
            // notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("定位服务运行中")
                    .build();
            startForeground(1, notification);
        }
        registerReceiver(destoryReceiver, new IntentFilter("com.beltevia.destory"));

        // The application context keeps the client from holding on to the service itself.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for continuous fixes rather than a single one; the address lookup fills in the city
        // and street fields read by the listener, and mock locations are refused.
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registration first, then stops the client before destroying it.
        unregisterReceiver(destoryReceiver);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }
}
