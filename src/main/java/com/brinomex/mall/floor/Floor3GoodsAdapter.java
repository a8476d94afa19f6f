/*
 * Adapter for the third floor style: each row shows a goods photo, name, sale price and unit. It
 * reuses a recycled row when one is given and otherwise inflates item_floor_3.
 */
package com.brinomex.mall.floor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.yw.R;

import java.util.List;

public class Floor3GoodsAdapter extends BaseBaseAdapter<Goods> {
    public Floor3GoodsAdapter(Context context, List<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(convertView == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_floor_3, parent, false);
        }
        // Views are looked up on every call, for new and recycled rows alike, so every field is
        // overwritten for the current item and no old row data remains.
        TextView goodsName = SuperViewHolder.get(view, R.id.goods_name);
        TextView goodsPrice = SuperViewHolder.get(view, R.id.goods_price);
        TextView goodsUnit = SuperViewHolder.get(view, R.id.goods_unit);
        ImageView iv = SuperViewHolder.get(view, R.id.item_floor_3_img);
        Goods data = getItem(position);

        GlideHelper.displayImage(mContext,data.getFloorPhoto(),iv);
        goodsName.setText(data.getGoodsName());
        // Shows the string form of whatever sale price object the goods carries.
        goodsPrice.setText(data.getSalePrice().toString());
        // The unit gets a slash prefix so it reads after the price: a unit of kg shows as /kg
        // beside the price text.
        goodsUnit.setText("/"+data.getUnit());
        return view;
    }
}
