// Stand-in for AMap location (com.amap.api.location): the fix comes from Android's LocationManager (last known, else
// the next update within 30 s), the address from android.location.Geocoder; results reach the listener on the main
// thread, once per startLocation in once mode, else every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final long TIMEOUT = 30000, MIN_GAP = 1000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private long lastDelivery = -MIN_GAP;
    private final Runnable locate = this::locate;
    /**
     * A failed fix reaches the listener as an AMapLocation with no coordinates or address, and
     * nothing in it marks the failure. The AMap SDK reports failures through a non-zero
     * getErrorCode, which this stub's AMapLocation lacks.
     */
    private final Runnable timeout = () -> deliver(new AMapLocation());
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!option.mockEnable && location.isFromMockProvider()) return;
            cancelUpdates();
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void setLocationOption(AMapLocationClientOption o) {
        option = o;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        locate();
    }

    public void stopLocation() {
        started = false;
        cancelUpdates();
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        for (String p : manager().getProviders(true)) {
            boolean gps = LocationManager.GPS_PROVIDER.equals(p);
            if (option.mode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    || gps == (option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors)) list.add(p);
        }
        return list;
    }

    private void locate() {
        if (!started) return;
        try {
            Location best = null;
            for (String p : providers()) {
                Location l = manager().getLastKnownLocation(p);
                if (l != null && (option.mockEnable || !l.isFromMockProvider()) && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best != null) {
                resolve(best);
                return;
            }
            for (String p : providers()) manager().requestLocationUpdates(p, 0, 0, updates, Looper.getMainLooper());
            handler.postDelayed(timeout, TIMEOUT);
        } catch (SecurityException e) {
            deliver(new AMapLocation());
        }
    }

    private void cancelUpdates() {
        handler.removeCallbacks(timeout);
        manager().removeUpdates(updates);
    }

    private void resolve(final Location location) {
        new Thread(() -> {
            AMapLocation result = new AMapLocation(location);
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<android.location.Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) result.setAddress(found.get(0));
                } catch (Exception ignored) {
                }
            }
            deliver(result);
        }).start();
    }

    // A fix is handed on no sooner than MIN_GAP after the previous one, as a real fix takes time.
    private void deliver(final AMapLocation result) {
        long wait = Math.max(0, lastDelivery + MIN_GAP - SystemClock.uptimeMillis());
        handler.postDelayed(() -> {
            if (!started) return;
            lastDelivery = SystemClock.uptimeMillis();
            if (option.onceLocation) started = false;
            else handler.postDelayed(locate, option.interval);
            if (listener != null) listener.onLocationChanged(result);
        }, wait);
    }
}
