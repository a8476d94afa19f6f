/*
 * Lists the dishes inside an order's detail in the dish-service row, using ChefCookbook's cookbook
 * fields for the name, the story and the first photo. The checkbox and fee are hidden, and no
 * click listeners are registered.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 下单列表
 */

public class MyOrderDetailAdapter extends BaseQuickAdapter<ChefCookbook, BaseViewHolder> {

    public MyOrderDetailAdapter(@Nullable List<ChefCookbook> data) {
        super(R.layout.item_cuisine_dishes_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefCookbook item) {
        // INVISIBLE keeps the checkbox's space, so the text lines up as it does in the selectable
        // list that shares this layout.
        helper.getView(R.id.cb_check_state).setVisibility(View.INVISIBLE);
        // Passing false to setVisible makes the fee INVISIBLE, not GONE, so its space stays while
        // its text is not shown.
        helper.setText(R.id.tv_name, item.getCookbookName())
                .setVisible(R.id.tv_service_free, false)
                .setText(R.id.tv_content_introduce, "内容介绍：" + item.getCookbookStory());

        // Only the first photo is shown. A null or empty list skips loading and clears the image.
        if (item.getCookbookPhotos() != null && item.getCookbookPhotos().size() > 0) {
            GlideHelper.displayImage(mContext, item.getCookbookPhotos().get(0), (ImageView) helper.getView(R.id.shopCartImg));
        } else {
            ((ImageView) helper.getView(R.id.shopCartImg)).setImageDrawable(null);
        }
    }
}
