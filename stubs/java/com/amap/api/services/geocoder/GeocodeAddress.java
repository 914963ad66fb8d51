// Stand-in for AMap search (com.amap.api.services.geocoder): one geocoding result, read from an android.location.Address.
package com.amap.api.services.geocoder;

import android.location.Address;

public class GeocodeAddress {
    private final String city, formatAddress;

    public GeocodeAddress(Address address) {
        city = address.getLocality();
        formatAddress = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    public String getCity() { return city; }

    public String getFormatAddress() { return formatAddress; }
}
