package com.brinomex.yw.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.cuisine.CuisineMethod;

import java.util.List;

/**
 * Spinner of the cooking methods, by name.
 */
public class SpAdapter extends BaseBaseAdapter<CuisineMethod> {

    public SpAdapter(Context context, List<CuisineMethod> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
