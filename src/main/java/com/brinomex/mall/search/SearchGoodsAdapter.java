/*
 * Binds one goods row of the search results: the first photo of the main photo field, the name,
 * the sale price and the unit. It also shows a struck-through market price only when the utility
 * compares the market price above the sale price.
 */
package com.brinomex.mall.search;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public SearchGoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_category_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView img = helper.getView(R.id.goods_img);
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsMainPhoto()), img);
        //名称
        helper.setText(R.id.goods_name, item.getGoodsName());
        //价格
        helper.setText(R.id.goods_price, StringFormatUtils.xmlStrFormat(item.getSalePrice().toString(), R.string.param_price));
        //单位
        helper.setText(R.id.goods_unit, item.getUnit());

        TextView smallPrice = helper.getView(R.id.goods_small_price);
        //给市场价设置中间横线
        smallPrice.getPaint().setFlags(smallPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //市场价大于原价，显示市场价
        BigDecimal marketPrice = item.getMarketPrice();
        BigDecimal salePrice = item.getSalePrice();
        if (BigDecimalUtils.V1GreaterThanV2(marketPrice, salePrice)) {
            smallPrice.setText(StringFormatUtils.xmlStrFormat(marketPrice.toString(), R.string.param_price));
        } else {
            // Rows are reused as the list scrolls, so the text is cleared here or a previous
            // item's market price would remain.
            smallPrice.setText(null);
        }
    }
}
