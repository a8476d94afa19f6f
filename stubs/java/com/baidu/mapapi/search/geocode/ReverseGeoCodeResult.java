/* Stand-in for the Baidu map search SDK (not served): a reverse geocode answer (never asked for). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
