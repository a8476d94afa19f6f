/*
 * Binds each Goods in the shared list to a grid cell showing image, name, brand and formatted
 * price, reusing recycled cells. A tap on a cell opens that item's detail screen, passing its id
 * as "goods_id".
 */
package com.brinomex.mall.store;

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
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class StoreGoodsListAdapter extends BaseBaseAdapter<Goods> {

    public StoreGoodsListAdapter(Context context, List<Goods> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_grid, parent, false);
        }

        ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.goodsImg);
        TextView mGoodsName = SuperViewHolder.get(convertView, R.id.goodsName);
        TextView mGoodsBrand = SuperViewHolder.get(convertView, R.id.goodsBrand);
        TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.goodsPrice);

        // Clears the picture first so a recycled cell does not show the previous item's image
        // while the new one loads.
        mGoodsImg.setImageResource(R.drawable.default_img);

        // Read by position from mData, the list the activity appends to before notifying.
        final Goods goodsVo = mData.get(position);

        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(goodsVo.getGoodsMainPhoto()), mGoodsImg, GlideOptionUtils.getGoodsBannerOption());
        mGoodsName.setText(goodsVo.getGoodsName());
        mGoodsBrand.setText(goodsVo.getBrandName());
        // The price text is the sale price inserted into the param_price string resource.
        mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(goodsVo.getSalePrice().toString(), R.string.param_price));

        // Set on every bind so a recycled cell opens the item it now shows, not the one it showed
        // before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.openActivity(mContext, McGoodsDetailActivity.class, "goods_id", goodsVo.getId());

            }
        });

        return convertView;
    }
}
