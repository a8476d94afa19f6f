/*
 * Turns each RefundReason into a one-line text row that shows its name, reusing recycled row views
 * where the list supplies them.
 */
package com.brinomex.mall.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class ReasonAdapter extends BaseBaseAdapter<RefundReason> {


    public ReasonAdapter(Context context, List<RefundReason> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when there is no recycled view, so a reused row keeps its
        // layout and gets only new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.only_tv, parent, false);
        }
        TextView txt = SuperViewHolder.get(convertView, R.id.only_tv);
        txt.setText(mData.get(position).getName());
        return convertView;
    }


}
