/*
 * Shows each comment entry of an order as an item_veg row.
 */
package com.brinomex.family.cuisine.chef;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.yw.R;

import java.util.List;

public class UnCommentVegAdapter extends BaseQuickAdapter<FamilyOrder.CommentsBean, BaseViewHolder> {

    public UnCommentVegAdapter(@Nullable List<FamilyOrder.CommentsBean> data) {
        super(R.layout.item_veg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder.CommentsBean item) {
        // Only the menu name is shown, placed in the name-and-price text view.
        helper.setText(R.id.tv_name_price,item.getMenuName());
    }
}
