/* Stand-in for the Baidu map search SDK (not served): a place search within a city. The city isn't needed to find the
 * stand-in's one place. */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
