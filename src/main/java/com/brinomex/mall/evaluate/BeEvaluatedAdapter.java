/*
 * Binds each pending-comment item to a row with its first goods photo and its name. It registers
 * the to_evaluate button as a child click, so the listener set by the fragment receives the tap.
 */
package com.brinomex.mall.evaluate;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class BeEvaluatedAdapter extends BaseQuickAdapter<OrderformItem, BaseViewHolder> {
    public BeEvaluatedAdapter(@Nullable List data) {
        super(R.layout.item_be_evaluated, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderformItem item) {
        ImageView img = helper.getView(R.id.goods_img);
        // Only the first photo of the goods photo field is shown.
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsPhoto()), img);
        helper.setText(R.id.goods_name, item.getGoodsName());
        helper.addOnClickListener(R.id.to_evaluate);
    }
}
