/*
 * Adapter that fills each item_dishes_list row from a DishesListBean with five name and price
 * pairs: method, main material, auxiliary material, seasoning and utensils.
 */
package com.brinomex.family.cuisine.service.release;

import android.support.annotation.Nullable;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class DishesListAdapter extends BaseQuickAdapter<DishesListBean, BaseViewHolder> {

    public DishesListAdapter(@Nullable List<DishesListBean> data) {
        // The row layout item_dishes_list must contain all ten text views that convert sets.
        super(R.layout.item_dishes_list, data);
    }

    /**
     * Each price is turned into text with toString and then placed into the param_price string
     * resource by StringFormatUtils.xmlStrFormat. For that reason getPrice1 through getPrice5 must
     * all return non-null for a row to bind. Names are set as they are.
     */
    @Override
    protected void convert(BaseViewHolder helper, DishesListBean item) {
        //做法
        helper.setText(R.id.tv_dishes_method, item.getName1())
                //做法价格
                .setText(R.id.tv_dishes_method_price, StringFormatUtils.xmlStrFormat(item.getPrice1().toString(), R.string.param_price))
                //主料
                .setText(R.id.tv_dishes_main_material, item.getName2())
                //主料价格
                .setText(R.id.tv_dishes_main_material_price, StringFormatUtils.xmlStrFormat(item.getPrice2().toString(), R.string.param_price))
                //辅料
                .setText(R.id.tv_dishes_auxiliary_material, item.getName3())
                //辅料价格
                .setText(R.id.tv_dishes_auxiliary_material_price, StringFormatUtils.xmlStrFormat(item.getPrice3().toString(), R.string.param_price))
                //调料
                .setText(R.id.tv_dishes_seasoning, item.getName4())
                //调料价格
                .setText(R.id.tv_dishes_seasoning_price, StringFormatUtils.xmlStrFormat(item.getPrice4().toString(), R.string.param_price))
                //用具
                .setText(R.id.tv_dishes_utils, item.getName5())
                //用具价格
                .setText(R.id.tv_dishes_utils_price, StringFormatUtils.xmlStrFormat(item.getPrice5().toString(), R.string.param_price));

    }
}
