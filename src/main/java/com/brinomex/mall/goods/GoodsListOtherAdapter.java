/*
 * Builds grid cells for Goods showing the first main photo, the class name, the goods name and the
 * formatted price; tapping a cell opens the goods detail screen with that goods' id.
 */
package com.brinomex.mall.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class GoodsListOtherAdapter extends BaseBaseAdapter<Goods> {

    public GoodsListOtherAdapter(Context context, List<Goods> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are refilled rather than inflated again, so each bind must set every
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_grid_other, parent, false);
        }

        ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.goodsImg);
        TextView mGoodsClass = SuperViewHolder.get(convertView, R.id.goodsClass);
        TextView mGoodsName = SuperViewHolder.get(convertView, R.id.goodsName);
        TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.goodsPrice);

        final Goods goods = mData.get(position);
        // Only the first photo of the main photo field is used, as picked out by GoodsPhotoSplit.
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(goods.getGoodsMainPhoto()), mGoodsImg);
        mGoodsClass.setText(goods.getClassName());
        mGoodsName.setText(goods.getGoodsName());
        // The price is inserted into the param_price string resource before display.
        mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(goods.getSalePrice().toString(),R.string.param_price));

        // Rebinding replaces the listener so a recycled cell opens the goods now at this position,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.openActivity(mContext, McGoodsDetailActivity.class, "goods_id", goods.getId());
            }
        });

        return convertView;
    }
}
