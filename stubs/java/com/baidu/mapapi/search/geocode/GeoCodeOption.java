/* Stand-in for the Baidu map search SDK (not served): what to geocode. The city isn't needed to find the
 * stand-in's one place. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String address;

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
