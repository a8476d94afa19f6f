/*
 * Renders goods classes as rows with an image and a name, starting each class's icon load through
 * GlideHelper and then, for the first six positions, setting a fixed bundled drawable.
 */
package com.brinomex.mall.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class HomeCategoryAdapter extends BaseBaseAdapter<GoodsClass> {
    public HomeCategoryAdapter(Context context, List<GoodsClass> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category_detail, parent, false);
        }
        ImageView mImg = SuperViewHolder.get(convertView, R.id.categoryImg);
    TextView mName = SuperViewHolder.get(convertView, R.id.categoryName);
    GoodsClass category = mData.get(position);
        // Positions 0 to 5 get a bundled drawable set after this call; from position 6 on only the
        // remote icon is used, so the seventh class shows its own getIcon image.
        GlideHelper.displayImage(mContext, category.getIcon(), mImg);
        mName.setText(category.getClassName());
    // Images follow list position, not the class, so reordering the data changes which class gets
    // which picture.
    switch (position){
        case 0:
            mImg.setImageResource(R.drawable.user);
            break;
        case 1:
            mImg.setImageResource(R.drawable.common_chef);
            break;
        case 2:
            mImg.setImageResource(R.drawable.profession_chef);
            break;
        case 3:
            mImg.setImageResource(R.drawable.hot_common_chef);
            break;
        case 4:
            mImg.setImageResource(R.drawable.hot_profession_chef);
            break;
        case 5:
            mImg.setImageResource(R.drawable.guide_price);
            break;
        default:
    }
        return convertView;
    }
}
