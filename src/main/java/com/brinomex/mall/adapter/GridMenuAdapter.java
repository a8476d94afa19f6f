/*
 * Grid adapter that pairs an icon resource array with a label array by position. The label array
 * alone sets the count, so gridImg must be at least as long as gridText for every position to
 * bind.
 */
package com.brinomex.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

public class GridMenuAdapter extends BaseAdapter {

    private Context context;
    // 图标
    private int[] gridImg;
    // 图标下的文字
    private String[] gridText;

    public GridMenuAdapter(Context context, int[] gridImg,
                           String[] gridText) {
        super();
        this.context = context;
        this.gridImg = gridImg;
        this.gridText = gridText;
    }

    @Override
    public int getCount() {
        // A null label array gives an empty grid; the icon array is not checked here.
        return null == gridText ? 0 : gridText.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is only its position; callers get no data object back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chef_grid_menu, parent,false);
        }
        //网格的图片设置
        int imgRes=gridImg[position];
        // -1 in gridImg means no icon. The ImageView is then left as is, so a recycled cell keeps
        // its previous image.
        if(imgRes!=-1){
            ImageView iv=SuperViewHolder.get(convertView,R.id.grid_img);
            iv.setImageResource(imgRes);
        }
        //网格的文字设置
        TextView tv=SuperViewHolder.get(convertView,R.id.grid_text);
        tv.setText(gridText[position]);
        return convertView;
    }
}
