/*
 * Renders the list of top-level goods classes as single text rows and highlights the row whose
 * index equals the stored current position. Callers move the highlight with setNewPosition and
 * must then call notifyDataSetChanged so the rows repaint.
 */
package com.brinomex.mall.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class CategoryAdapter extends BaseBaseAdapter<GoodsClass> {
    /**
     * Index of the highlighted row; it is 0 until setNewPosition is called.
     */
    private int mCurrentPosition = 0;
    public CategoryAdapter(Context context, List<GoodsClass> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.only_tv_h183, parent, false);
        }
        TextView mClassifyName = SuperViewHolder.get(convertView, R.id.only_tv);
        // Both branches set text color and background, so a recycled view never keeps the
        // highlight of the row it showed before.
        if (mCurrentPosition == position){
            mClassifyName.setTextColor(ResUtils.color(R.color.app_style_main_color));
            mClassifyName.setBackgroundColor(ResUtils.color(R.color.white));
        }else{
            mClassifyName.setTextColor(ResUtils.color(R.color.app_text_mirror_color));
            mClassifyName.setBackgroundColor(ResUtils.color(R.color.app_bg_main_color));
        }
        final GoodsClass category = mData.get(position);
        mClassifyName.setText(category.getClassName());
        return convertView;
    }

    /**
     *更新及初始化position
     */
    public void setNewPosition(int position){
        mCurrentPosition = position;
    }
}
