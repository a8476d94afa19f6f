/*
 * Binds each CuisineMethod to the item_chef_config row, showing its name, its price after a yuan
 * sign and a check box for its selection flag. The multiSelect flag, false unless the two-argument
 * constructor is used, decides whether the check box is shown.
 */
package com.brinomex.mall.cuisine;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 选择烹饪方式
 */

public class ChoosePracticeAdapter extends BaseQuickAdapter<CuisineMethod, BaseViewHolder> {

    private final boolean multiSelect;

    public ChoosePracticeAdapter(@Nullable List<CuisineMethod> data) {
        this(data, false);
    }

    /**
     * @param multiSelect 是否多选
     */
    public ChoosePracticeAdapter(@Nullable List<CuisineMethod> data, boolean multiSelect) {
        super(R.layout.item_chef_config, data);
        this.multiSelect = multiSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuisineMethod item) {
        helper.setText(R.id.only_tv, item.getName())
                .setText(R.id.tv_price, "￥" + item.getPrice().toString());

        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
        // The checked state is set on every bind, so recycled rows show this item's state.
        helper.setChecked(R.id.cb, item.getCheck());
        // setGone shows the check box when multiSelect is true and otherwise removes it without
        // keeping its space.
        helper.setGone(R.id.cb, multiSelect);
    }
}
