// Stand-in for AMap location (com.amap.api.location): an Android Location plus the address parts from Geocoder
// (empty when unknown or when no fix was had).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private String city = "", district = "", street = "", aoiName = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation() {
        super("lbs");
    }

    void setAddress(Address a) {
        city = text(a.getLocality());
        district = text(a.getSubLocality());
        street = text(a.getThoroughfare());
        aoiName = text(a.getFeatureName());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public String getAoiName() { return aoiName; }
}
