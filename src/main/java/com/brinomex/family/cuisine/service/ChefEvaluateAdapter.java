/*
 * Binds chef review comments to item_chef_evaluate rows: nickname, time and text, a circular
 * avatar, and an optional rounded photo taken from the first attachment URL.
 */
package com.brinomex.family.cuisine.service;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

public class ChefEvaluateAdapter extends BaseQuickAdapter<ChefEvaluateBean.CommentsBean, BaseViewHolder> {
    public ChefEvaluateAdapter(@Nullable List<ChefEvaluateBean.CommentsBean> data) {
        super(R.layout.item_chef_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefEvaluateBean.CommentsBean item) {
        helper.setText(R.id.tv_name, item.getUserNick())
                .setText(R.id.tv_date, item.getAppraiserTime())
                .setText(R.id.tv_content, item.getComment());
        ImageView head = helper.getView(R.id.iv_head);
        ImageView photo = helper.getView(R.id.iv_photo);
        GlideHelper.displayImage(mContext, item.getUserHeadPhoto(), head, GlideOptionUtils.getCircleUserOption(mContext));
        // Only the first attachment is shown; a null or empty list hides the photo view.
        if (item.getAccessoryUrl() != null && item.getAccessoryUrl().size() > 0) {
            photo.setVisibility(View.VISIBLE);
            GlideHelper.displayImage(mContext, item.getAccessoryUrl().get(0), photo, GlideOptionUtils.getRoundedOption(mContext, 10));
        } else {
            // Clearing the drawable before hiding keeps a recycled row from holding on to the
            // previous comment's image.
            photo.setImageDrawable(null);
            photo.setVisibility(View.GONE);
        }
    }
}
