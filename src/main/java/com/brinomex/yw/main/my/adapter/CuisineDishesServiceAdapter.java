/*
 * Lists a chef's dishes from ChefCookbook items, showing each dish's name, fee, story and first
 * photo. The checkBox flag is fixed at construction and decides whether the selection checkbox
 * appears. Taps on the checkbox reach the host as child clicks.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 菜单
 */

public class CuisineDishesServiceAdapter extends BaseQuickAdapter<ChefCookbook, BaseViewHolder> {

    /**
     * When true, cb_check_state is shown in every row, and the one-argument constructor leaves it
     * true.
     */
    private boolean checkBox = true;

    public CuisineDishesServiceAdapter(@Nullable List<ChefCookbook> data) {
        super(R.layout.item_cuisine_dishes_service, data);
    }

    public CuisineDishesServiceAdapter(@Nullable List<ChefCookbook> data, boolean checkBox) {
        super(R.layout.item_cuisine_dishes_service, data);
        this.checkBox = checkBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefCookbook item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.cb_check_state)
                .setText(R.id.tv_service_free, "服务费：" + item.getPrice().toString() + "元")
                .setText(R.id.tv_content_introduce, "内容介绍：" + item.getStory());

        // Views are recycled, so both branches below must set the image or a row could keep the
        // previous row's photo.
        ImageView imageView = helper.getView(R.id.shopCartImg);
        // Only the first photo URL is loaded. A null or empty list clears the image view.
        if (item.getPhotoUrl() != null && !item.getPhotoUrl().isEmpty()) {
            GlideHelper.displayImage(mContext, item.getPhotoUrl().get(0), imageView);
        } else {
            imageView.setImageDrawable(null);
        }

        // BaseQuickAdapter's setGone makes the view VISIBLE when given true and GONE when given
        // false, so checkBox true keeps the checkbox shown.
        helper.setGone(R.id.cb_check_state, this.checkBox);
        helper.addOnClickListener(R.id.cb_check_state);
    }
}
