/*
 * Binds each Chef to a category-style row that shows only a display name and a circular avatar,
 * reusing the item_category_detail layout.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

public class ChefRankingAdapter extends BaseQuickAdapter<Chef, BaseViewHolder> {

    public ChefRankingAdapter(@Nullable List<Chef> data) {
        super(R.layout.item_category_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chef item) {
        String chefName = item.getName();
        // The check reads getName() again rather than chefName, with the same effect. The name
        // falls back from name to nick to phone. Example: a null name and nick "chef01" shows
        // "chef01".
        if(TextUtils.isEmpty(item.getName())){
            if(TextUtils.isEmpty(item.getNick())){
                chefName = item.getChefPhone();
            }else{
                chefName = item.getNick();
            }
        }
        helper.setText(R.id.categoryName, chefName);
        // The avatar is loaded with the circular user option.
        GlideHelper.displayImage(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.categoryImg), GlideOptionUtils.getCircleUserOption(mContext));
    }
}
