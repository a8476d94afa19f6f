/* Stand-in for the Baidu map search SDK (not served): a place's details (never asked for). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
