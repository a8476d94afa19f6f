/* Stand-in for the Baidu map search SDK (not served): an indoor search answer (never asked for). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
