/* Stand-in for the Baidu map search SDK (not served): what to suggest places for. The city isn't needed to find the
 * stand-in's one place. */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        return this;
    }
}
