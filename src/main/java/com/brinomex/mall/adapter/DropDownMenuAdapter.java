/*
 * List adapter for a drop-down menu of strings that highlights one chosen row. setCheckItem stores
 * the position and redraws the list. Each bound row then gets the main style colour, a visible
 * tick and the selected background if its position matches, and the plain colour, hidden tick and
 * unselected background if not.
 */
package com.brinomex.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class DropDownMenuAdapter extends BaseBaseAdapter<String> {

    //选择的条目位置
    private int checkItemPosition = 0;

    public DropDownMenuAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    /**
     * Any int is stored; -1 turns off restyling in initConvertView, and 0 (the start value)
     * selects the first row.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; a new one is inflated only when the list offers none.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drop_down_menu, parent, false);
        }
        final TextView tv = SuperViewHolder.get(convertView,R.id.menu_name);
        ImageView tick=SuperViewHolder.get(convertView,R.id.tick);
        tv.setText(mData.get(position));
        // With -1 no row is restyled, so a recycled row keeps the colours, tick and background
        // from its last bind.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                tv.setTextColor(ResUtils.color(R.color.app_style_main_color));
                tick.setVisibility(View.VISIBLE);
                convertView.setBackgroundResource(R.drawable.bg_menu_select);
            } else {
                tv.setTextColor(ResUtils.color(R.color.app_text_main_color));
                tick.setVisibility(View.INVISIBLE);
                convertView.setBackgroundResource(R.drawable.bg_menu_unselect);
            }
        }
        return convertView;
    }
}
