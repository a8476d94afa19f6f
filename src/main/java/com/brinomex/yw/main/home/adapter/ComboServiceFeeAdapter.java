/*
 * Fills a fee list in which every row shows the same fixed dish label and price on a white label
 * background, whatever the ComboServiceFeeBean holds.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.ComboServiceFeeBean;

import java.util.List;

public class ComboServiceFeeAdapter extends BaseQuickAdapter<ComboServiceFeeBean, BaseViewHolder> {

    public ComboServiceFeeAdapter(@Nullable List<ComboServiceFeeBean> data) {
        super(R.layout.item_chef_config, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboServiceFeeBean item) {
        helper.setText(R.id.only_tv, "两荤一素")
                .setText(R.id.tv_price, "￥30元");
        // The background is set on every bind, so a recycled row always ends up with the white
        // label color.
        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
    }
}
