/*
 * Binds each order item to the item_veg layout, writing only its menu name into tv_name_price;
 * VegActivity builds it from the order's items and adds the order header above the rows.
 */
package com.brinomex.family.cuisine.chef;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.yw.R;

import java.util.List;

public class VegAdapter extends BaseQuickAdapter<FamilyOrder.ItemsBean, BaseViewHolder> {

    public VegAdapter(@Nullable List<FamilyOrder.ItemsBean> data) {
        super(R.layout.item_veg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder.ItemsBean item) {
        helper.setText(R.id.tv_name_price,item.getMenuName());
    }
}
