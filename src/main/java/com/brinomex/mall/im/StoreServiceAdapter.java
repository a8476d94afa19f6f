/*
 * Binds each StoreService to the single-text-view row layout, showing its name on a white
 * background.
 */
package com.brinomex.mall.im;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * store service adapter
 */

public class StoreServiceAdapter extends BaseQuickAdapter<StoreService, BaseViewHolder> {
    public StoreServiceAdapter(@Nullable List<StoreService> data) {
        super(R.layout.only_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreService item) {
        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
        // Shows the name that CheckChatServiceActivity set, which replaces the server value with a
        // numbered label.
        helper.setText(R.id.only_tv, item.getName());
    }
}
