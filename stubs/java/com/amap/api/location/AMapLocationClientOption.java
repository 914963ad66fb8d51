// Stand-in for AMap location (com.amap.api.location): which providers to use, once or repeated, address or not.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation, needAddress = true, mockEnable = true;
    /**
     * Fixed at 2000 ms, since there is no setInterval here, unlike AMap.
     */
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode m) { mode = m; return this; }

    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }

    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }

    public AMapLocationClientOption setMockEnable(boolean b) { mockEnable = b; return this; }

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }
}
