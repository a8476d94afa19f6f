/*
 * Binds each Chef to an item_chef row showing the grade, the distance in meters, the cuisine, a
 * sex icon, a display name and a circular head photo loaded through Glide.
 */
package com.brinomex.family.cuisine.chef;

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

public  class ChefListAdapter extends BaseQuickAdapter<Chef,BaseViewHolder> {

    public ChefListAdapter(@Nullable List<Chef> data) {
        super(R.layout.item_chef, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chef chef) {
        // Only the exact string "女" selects the women icon, and any other value, null included,
        // shows the man icon.
        helper.setText(R.id.tv_chef_name, "级别：" + chef.getGradeName())
                .setText(R.id.tv_chef_distance, chef.getDistance() + "米")
                .setText(R.id.tv_cuisine,"擅长菜系："+chef.getChefCuisineName())
                .setImageResource(R.id.iv_sex, "女".equals(chef.getSex())?R.drawable.women:R.drawable.man)
                .setText(R.id.tv_name, TextUtils.isEmpty(chef.getNickName())?
                TextUtils.isEmpty(chef.getName())?
                        chef.getChefPhone():chef.getName():chef.getNickName());
        GlideHelper.displayImage(mContext,chef.getHeadPhoto(), (ImageView) helper.getView(R.id.chef_img),
                GlideOptionUtils.getCircleUserOption(mContext));
    }
}
