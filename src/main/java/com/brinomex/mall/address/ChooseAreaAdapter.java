/*
 * List adapter that shows each Area's name in the only_tv single-text row, reusing recycled views.
 */
package com.brinomex.mall.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.Area;
import com.brinomex.yw.R;

import java.util.List;

public class ChooseAreaAdapter extends BaseBaseAdapter<Area> {

    public ChooseAreaAdapter(Context context, List<Area> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the row keeps the layout params from
        // XML.
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.only_tv,parent,false);
        }
        TextView mAreaName=SuperViewHolder.get(convertView,R.id.only_tv);
        mAreaName.setText(mData.get(position).getAreaName());
        return convertView;
    }
}
