/*
 * Shows each Goods item as a row of the item_brand_goods layout. Its name and its sale price,
 * formatted through the param_price string resource, fill the text views, and the first photo
 * pulled out of the main-photo field is loaded into the image view with GlideHelper.
 */
package com.brinomex.mall.brand;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class BrandGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public BrandGoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_brand_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.brand_goods_name, item.getGoodsName());
        // The sale price is turned into text with toString(), so each item needs a non-null sale
        // price to bind.
        helper.setText(R.id.brand_goods_price, StringFormatUtils.xmlStrFormat(item.getSalePrice().toString(), R.string.param_price));
        ImageView brandImg = helper.getView(R.id.brand_goods_img);
        // mContext is the context held by BaseQuickAdapter. GoodsPhotoSplit picks one URL out of
        // the stored photo field, which can hold more than one photo.
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsMainPhoto()), brandImg);
    }
}
