/*
 * Drop-down menu adapter listing disease names with at most one highlighted row. setCheckItem
 * stores the chosen position and redraws every row. initConvertView then gives the matching row
 * the main color, a tick and the selected background, and gives every other row the unselected
 * look.
 */
package com.brinomex.mall.health;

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

public class DiseaseMenuAdapter extends BaseBaseAdapter<Disease> {

    /**
     * -1 means no row is chosen, so every row uses the unselected look.
     */
    private int checkItemPosition = -1;

    public DiseaseMenuAdapter(Context context, List<Disease> data) {
        super(context, data);
    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws all rows, since the old and the new highlighted rows both change.
        notifyDataSetChanged();
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drop_down_menu, parent, false);
        }

        TextView tv = SuperViewHolder.get(convertView, R.id.menu_name);
        ImageView tick = SuperViewHolder.get(convertView, R.id.tick);

        tv.setText(getItem(position).getNameCn());

        // Rows are recycled, so every branch must set the color, the tick and the background;
        // otherwise a reused row would keep the old highlight.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                tv.setTextColor(ResUtils.color(R.color.app_style_main_color));
                tick.setVisibility(View.VISIBLE);
                convertView.setBackgroundResource(R.drawable.bg_menu_select);
            } else {
                tv.setTextColor(ResUtils.color(R.color.app_text_main_color));
                // INVISIBLE rather than GONE keeps the tick's space, so the names stay aligned in
                // every row.
                tick.setVisibility(View.INVISIBLE);
                convertView.setBackgroundResource(R.drawable.bg_menu_unselect);
            }
        } else {
            tv.setTextColor(ResUtils.color(R.color.app_text_main_color));
            tick.setVisibility(View.INVISIBLE);
            convertView.setBackgroundResource(R.drawable.bg_menu_unselect);
        }

        return convertView;
    }

    /**
     * Returns -1 while no row has been chosen.
     */
    public int getCheckItemPosition() {
        return checkItemPosition;
    }
}
