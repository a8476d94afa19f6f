package com.brinomex.mall.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list the caller owns: changes to that list show after
 * notifyDataSetChanged. Subclasses build each row in initConvertView.
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public BaseBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initConvertView(position, convertView, parent);
    }

    protected abstract View initConvertView(int position, View convertView, ViewGroup parent);
}
