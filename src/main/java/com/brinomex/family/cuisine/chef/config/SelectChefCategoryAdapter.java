/*
 * Binds SelectChefCategoryBean items into the same item_chef_config row layout that
 * ChefConfigAdapter uses. It fills only the name label, on a white background, and the layout's
 * other views keep their layout-defined state.
 */
package com.brinomex.family.cuisine.chef.config;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class SelectChefCategoryAdapter extends BaseQuickAdapter<SelectChefCategoryBean, BaseViewHolder> {


    public SelectChefCategoryAdapter(@Nullable List<SelectChefCategoryBean> data)
    {
        super(R.layout.item_chef_config, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectChefCategoryBean item) {
        helper.setText(R.id.only_tv, item.getName())
                .setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));

    }
}
