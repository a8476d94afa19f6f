/*
 * Adapter that shows each Goods item as its floor photo alone. It inflates item_floor_2 for new
 * rows and reuses any recycled row passed in as convertView.
 */
package com.brinomex.mall.floor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.Goods;
import com.brinomex.yw.R;

import java.util.List;

public class Floor2GoodsAdapter extends BaseBaseAdapter<Goods> {

    public Floor2GoodsAdapter(Context context, List<Goods> dataList) {
        super(context, dataList);
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(convertView == null){
            // Inflated against the parent without attaching, so the row gets layout parameters
            // from the parent and the list attaches it itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_floor_2, parent, false);
        }
        // A recycled row is rebound here too, so its image always matches the item at this
        // position.
        Goods data = getItem(position);

        ImageView iv = SuperViewHolder.get(view, R.id.item_floor_2_img);
        GlideHelper.displayImage(mContext,data.getFloorPhoto(),iv);
        return view;
    }
}
