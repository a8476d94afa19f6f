/*
 * Lists a user's saved dishes from ChefCookbook items in the my-collection row. Each row shows the
 * dish name, the save time, the chef's sex icon, the dish's first photo and the chef's round
 * avatar. Unlike the follow list, it leaves the arrow and image visibility to the layout and
 * registers no child clicks.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<ChefCookbook, BaseViewHolder> {

    public MyCollectionAdapter(@Nullable List<ChefCookbook> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefCookbook item) {
        // The sex icon follows the chef, so only 女 selects the women drawable.
        helper.setText(R.id.tv_name, item.getCookbookName())
                .setText(R.id.tv_time, getServiceEndTime(item.getEnshrineTime()))
                .setImageResource(R.id.iv_sex, "女".equals(item.getChefSex()) ? R.drawable.women : R.drawable.man);

        // A null or empty photo list skips loading and clears iv_display.
        if(item.getCookbookPhoto()!=null && item.getCookbookPhoto().size()>0){
            GlideHelper.displayImage(mContext, item.getCookbookPhoto().get(0), (ImageView) helper.getView(R.id.iv_display));
        } else {
            ((ImageView) helper.getView(R.id.iv_display)).setImageDrawable(null);
        }

        // The circle option from GlideOptionUtils crops the chef photo into a round avatar.
        GlideHelper.displayImage(mContext, item.getChefPhoto(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
    }

    /**
     * A saved time like "0000-00-00 18:30" shows as "每天 18:30", and time must not be null.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00")) {
            return time.replace("0000-00-00", "每天");
        } else {
            return time;
        }
    }

}
