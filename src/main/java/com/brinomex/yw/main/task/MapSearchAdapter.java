/*
 * Binds map search suggestions to item_map_search rows, one row per suggestion in the list passed
 * to the constructor.
 */
package com.brinomex.yw.main.task;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public MapSearchAdapter(@Nullable List<SuggestionResult.SuggestionInfo> data) {
        super(R.layout.item_map_search, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // The key becomes the name; city and district are joined with no separator, so "A" and "B"
        // display as "AB".
        helper.setText(R.id.tv_name, item.key)
              .setText(R.id.tv_description, item.city + item.district);
    }
}
