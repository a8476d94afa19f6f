/*
 * Binds each Cuisine to the only_tv layout, showing its name in a single text view on a white
 * background.
 */
package com.brinomex.mall.cuisine;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 选择菜系
 */

public class ChooseCuisineAdapter extends BaseQuickAdapter<Cuisine, BaseViewHolder> {

    public ChooseCuisineAdapter(@Nullable List<Cuisine> data) {
        super(R.layout.only_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cuisine item) {
        helper.setText(R.id.only_tv, item.getName());
        // The background is set on every bind, so recycled rows never keep another colour.
        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
    }
}
