/* Stand-in for the Baidu map search SDK (not served): a city where a search would find results.
 * The stand-in never reports an ambiguous keyword, so it makes none. */
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
