/* Stand-in for the Baidu map search SDK (not served): receives suggestions. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
