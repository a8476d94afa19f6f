/*
 * Binds each Chef to a ranking row with a rank number and display name, grade, praise and fan
 * counts, a circular avatar and a follow button. The button is registered as a child click, so the
 * hosting screen gets its taps through the adapter's child-click listener.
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

public class AllChefRankingAdapter extends BaseQuickAdapter<Chef, BaseViewHolder> {
    public AllChefRankingAdapter(@Nullable List<Chef> data) {
        super(R.layout.item_chef_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chef item) {
        // The display name falls back from name to nick to phone. Example: an empty name and nick
        // "chef01" shows "chef01", and an empty name and nick show the phone number.
        String chefName = item.getName();
        if(TextUtils.isEmpty(chefName)){
            if(TextUtils.isEmpty(item.getNick())){
                chefName = item.getChefPhone();
            }else{
                chefName = item.getNick();
            }
        }
        helper.setText(R.id.tv_name, "NO." + helper.getPosition() + " " + chefName)
                .setText(R.id.tv_gradle, "LV" + item.getGrade() + " " + item.getGradeName())
                .setText(R.id.tv_praise, "获赞：" + item.getGoodComment())
                .setText(R.id.tv_fans, "粉丝：" + item.getFansAmount());

        GlideHelper.displayImage(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
        helper.addOnClickListener(R.id.tv_attention);
        // The label follows the item's attention flag at bind time, so a changed flag shows only
        // after the row is bound again.
        helper.setText(R.id.tv_attention, item.getAttention() ? R.string.des_cancel_attention : R.string.des_attention);
    }
}
