package com.brinomex.mall.health;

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
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class DiseaseDishAdapter extends BaseBaseAdapter<DiseaseDish> {

    public DiseaseDishAdapter(Context context, List<DiseaseDish> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_disease_dish, parent, false);
        }

        ImageView img = SuperViewHolder.get(convertView, R.id.dish_img);
        TextView name = SuperViewHolder.get(convertView, R.id.dish_name);

        // Each dish must carry its goods, since both the photo and the name are read from it.
        Goods goods = getItem(position).getGoods();

        // Shows only the first photo taken from the goods' main-photo field.
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(goods.getGoodsMainPhoto()), img);
        name.setText(goods.getGoodsName());

        return convertView;
    }
}
