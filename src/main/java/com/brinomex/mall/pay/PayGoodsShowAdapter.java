/*
 * Fills the goods rows on the payment screen from GoodsCart items. Each row shows the goods image
 * through Glide, the name, the price and count formatted with string resources, and the SKU text.
 * Rows are recycled through convertView, and child views are found by id through SuperViewHolder.
 */
package com.brinomex.mall.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.yw.R;

import java.util.List;

/**
 * <p>Description: 购物车购买时支付界面，订单商品展示<p>
 */
public class PayGoodsShowAdapter extends BaseBaseAdapter<GoodsCart> {

    public PayGoodsShowAdapter(Context context, List<GoodsCart> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. attachToRoot is false because the
        // list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods,
                    parent, false);
        }
        // The white background is set on every bind, whether the row is new or recycled.
        convertView.setBackgroundColor(ResUtils.color(android.R.color.white));
        ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.order_goods_img);
        TextView mGoodsName = SuperViewHolder.get(convertView, R.id.order_goods_name);
        TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.order_goods_price);
        TextView mGoodsNumber = SuperViewHolder.get(convertView, R.id.order_goods_number);
        TextView mGoodsSku = SuperViewHolder.get(convertView, R.id.order_goods_property);
        GoodsCart data = mData.get(position);
        GlideHelper.displayImage(mContext, data.getGoodsPhoto(),
                mGoodsImg);
        mGoodsName.setText(data.getGoodsName());
        // The price's toString output is placed into the param_price format.
        mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(data.getPrice().toString(), R.string.param_price));
        // The count is turned into text, for example 3 becomes "3", before it is placed into
        // param_goods_number.
        mGoodsNumber.setText(StringFormatUtils.xmlStrFormat(String.valueOf(data.getGoodsCount())
                , R.string.param_goods_number));
        mGoodsSku.setText(data.getGoodsSkuInfo());
        return convertView;
    }
}
