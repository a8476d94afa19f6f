/*
 * Shows mixed search results, where each row is a chef, a cuisine or a menu entry, in one list.
 * The base adapter inflates the layout registered for the item's type, and convert switches on
 * that same type to fill the views the layout holds, so each type and its layout ids must stay
 * paired.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.ChefSearchMultiBean;

import java.util.List;

public class ChefSearchAdapter extends BaseMultiItemQuickAdapter<ChefSearchMultiBean, BaseViewHolder> {

    public ChefSearchAdapter(@Nullable List<ChefSearchMultiBean> data) {
        super(data);
        // The registered item types are the chef, cuisine and menu types of ChefSearchMultiBean.
        // getItemType must return one of these, and the switch below binds nothing for any other
        // value.
        super.addItemType(ChefSearchMultiBean.item_type_chefs, R.layout.item_chef_search);
        super.addItemType(ChefSearchMultiBean.item_type_cuisines, R.layout.item_cuisines_search);
        super.addItemType(ChefSearchMultiBean.item_type_menus, R.layout.item_menus_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefSearchMultiBean item) {
        switch (item.getItemType()) {
            // Chef rows show nick, sex, grade and good-comment count after fixed label prefixes,
            // plus a circular avatar.
            case ChefSearchMultiBean.item_type_chefs:
                helper.setText(R.id.tv_name, item.getNick())
                        .setText(R.id.tv_sex, "性别：" + item.getSex())
                        .setText(R.id.tv_gradle, "级别：LV" + item.getGrade())
                        .setText(R.id.tv_praise, "好评数：" + item.getGoodComment());
                GlideHelper.displayImage(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
                break;
            // Cuisine rows carry only a name.
            case ChefSearchMultiBean.item_type_cuisines:
                helper.setText(R.id.tv_cuisines_name, item.getName());
                break;
            // Menu rows show the name, raw materials, add time and a fixed service-method text.
            // The seasoning fee is formatted through the param_price string resource, and
            // getSeasoningFee() must not be null because toString is called on it.
            case ChefSearchMultiBean.item_type_menus:
                helper.setText(R.id.tv_menus_name, item.getName())
                        .setText(R.id.tv_menus_material, item.getRawMaterialList())
                        .setText(R.id.tv_menus_time, item.getAddTime())
                        .setText(R.id.tv_menus_method, "上门服务")
                        .setText(R.id.tv_menus_fees, StringFormatUtils.xmlStrFormat(item.getSeasoningFee().toString(), R.string.param_price));
                break;
        }
    }
}
