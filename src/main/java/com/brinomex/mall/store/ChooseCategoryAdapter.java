package com.brinomex.mall.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.StoreCategory;
import com.brinomex.yw.R;

import java.util.List;

/**
 * Shows each StoreCategory's name in a single-TextView row.
 */
public class ChooseCategoryAdapter extends BaseBaseAdapter<StoreCategory> {


    public ChooseCategoryAdapter(Context context, List<StoreCategory> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only new rows are inflated, with attachToRoot false
        // because the ListView adds the row itself.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.only_tv, parent, false);

        TextView name = SuperViewHolder.get(convertView, R.id.only_tv);
        name.setText(mData.get(position).getName());
        return convertView;
    }
}
