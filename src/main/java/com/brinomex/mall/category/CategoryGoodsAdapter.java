/*
 * Binds Goods items to rows showing the first main photo, the name, the sale price, the unit and a
 * struck-through market price, and opens McGoodsDetailActivity when an item is clicked. The
 * adapter registers itself as its own click listener and passes the identify value given at
 * construction on to the detail screen.
 */
package com.brinomex.mall.category;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

public class CategoryGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder>implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Stays null when the one-argument constructor is used, and is then passed on as null.
     */
    private String identify;

    public CategoryGoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_category_goods, data);
        setOnItemClickListener(this);
    }

    public CategoryGoodsAdapter(@Nullable List<Goods> data, String identify) {
        this(data);
        this.identify = identify;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView img = helper.getView(R.id.goods_img);
         //取主图中的第一张图
        GlideHelper.displayImage(mContext,
                GoodsPhotoSplit.getFirstPhoto(item.getGoodsMainPhoto()),
                img);
        helper.setText(R.id.goods_name, item.getGoodsName());
        //使用商品现价
        helper.setText(R.id.goods_price, StringFormatUtils.xmlStrFormat(item.getSalePrice().toString(), R.string.param_price));
        helper.setText(R.id.goods_unit, item.getUnit());
        //原价
        TextView smallPrice = helper.getView(R.id.goods_small_price);
        // ORs in the strike-through flag and keeps the paint's other flags; it is set again on
        // every bind.
        smallPrice.getPaint().setFlags(smallPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
        //显示原价
        BigDecimal mp = item.getMarketPrice();
        BigDecimal sp = item.getSalePrice();
        // The market price shows only when BigDecimalUtils reports it greater than the sale price,
        // for example 12.00 against 9.90; otherwise the text is cleared so a recycled row drops
        // its old value.
        if (BigDecimalUtils.V1GreaterThanV2(mp, sp)){
            smallPrice.setText(StringFormatUtils.xmlStrFormat(mp.toString(), R.string.param_price));
        }else{
            smallPrice.setText(null);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = (Goods) adapter.getItem(position);
        // A null item is skipped, so nothing opens.
        if (goods != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("goods_id", goods.getId());
            bundle.putString("identify", identify);
            UIUtils.openActivity(mContext, McGoodsDetailActivity.class, bundle);
        }
    }
}
