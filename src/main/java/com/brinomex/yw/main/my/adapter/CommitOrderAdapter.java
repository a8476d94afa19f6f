/*
 * Shows the dishes picked for an order in a list that reuses the dish-service row layout. Each
 * ChefCookbook row shows its name, its fee and its description, plus a delete icon whose taps
 * reach the host as child clicks through BaseQuickAdapter.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 下单列表
 */

public class CommitOrderAdapter extends BaseQuickAdapter<ChefCookbook, BaseViewHolder> {

    public CommitOrderAdapter(@Nullable List<ChefCookbook> data) {
        super(R.layout.item_cuisine_dishes_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefCookbook item) {
        // The checkbox is made INVISIBLE, not GONE, so it still takes up its space and the row
        // lines up with the selectable dish list that uses the same layout.
        helper.getView(R.id.cb_check_state).setVisibility(View.INVISIBLE);
        // The fee line appends the price's toString to fixed text, so a price of 50 shows as
        // 服务费：50元.
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_delete, true)
                .addOnClickListener(R.id.iv_delete)
                .setText(R.id.tv_service_free, "服务费：" + item.getPrice().toString() + "元")
                .setText(R.id.tv_content_introduce, "内容介绍：" + item.getDescription());
    }
}
