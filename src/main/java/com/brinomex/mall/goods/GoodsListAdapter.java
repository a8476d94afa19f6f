/*
 * Builds list rows for Goods, each showing the first main photo, the name, the selling points, the
 * formatted price and the unit; tapping a row opens the goods detail screen.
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

public class GoodsListAdapter extends BaseBaseAdapter<Goods> {

    public GoodsListAdapter(Context context, List<Goods> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; otherwise the old row is refilled, so
        // every field below must be set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false);
        }
        ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.goods_img);
        TextView mGoodsName = SuperViewHolder.get(convertView, R.id.goods_name);
        TextView des = SuperViewHolder.get(convertView, R.id.goods_spe_des);
        TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.goods_price);
        TextView unit = SuperViewHolder.get(convertView, R.id.goods_unit);

        // Resets to the placeholder before loading so a recycled row does not show the previous
        // goods' photo while the new one loads.
        mGoodsImg.setImageResource(R.drawable.default_img);

        final Goods item = mData.get(position);

        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsMainPhoto()), mGoodsImg);
        mGoodsName.setText(item.getGoodsName());
        des.setText(item.getSaleSpots());
        // The price text is inserted into the param_price string resource.
        mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(item.getSalePrice().toString(), R.string.param_price));
        // The unit gets a slash prefix, e.g. a unit of kg gives /kg.
        unit.setText("/" + item.getUnit());

        // A new listener is set on each bind so the captured item always matches the current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.openActivity(mContext, McGoodsDetailActivity.class, "goods_id", item.getId());
            }
        });

        return convertView;
    }


}
