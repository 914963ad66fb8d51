// Stand-in for AMap location (com.amap.api.location): an Android Location plus the address parts from Geocoder
// (empty when unknown) and an error code (0 = success).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private String city = "", district = "", street = "", aoiName = "", address = "", errorInfo = "success";
    private int errorCode;

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address a) {
        city = text(a.getLocality());
        district = text(a.getSubLocality());
        street = text(a.getThoroughfare());
        aoiName = text(a.getFeatureName());
        address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public String getAoiName() { return aoiName; }

    public String getAddress() { return address; }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }
}
