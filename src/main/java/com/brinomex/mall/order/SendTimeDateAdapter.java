/*
 * Binds one delivery time slot per row, showing its time and its discount and marking the selected
 * slot. The selected flag lives on the slot bean itself. The dialog therefore changes the
 * selection by editing the beans and then refreshing this adapter.
 */
package com.brinomex.mall.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * SendTimeDateAdapter
 */
public class SendTimeDateAdapter extends BaseQuickAdapter<SendTimeBean.ContentBean.TimesBean,BaseViewHolder>{

    public SendTimeDateAdapter(@Nullable List<SendTimeBean.ContentBean.TimesBean> data) {
        super(R.layout.item_send_time_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendTimeBean.ContentBean.TimesBean item) {

        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_ship_fee = (TextView) helper.getView(R.id.tv_ship_fee);
        ImageView iv_selected = (ImageView) helper.getView(R.id.iv_selected);
        // Both branches are needed because rows are recycled: a view that was bound to a selected
        // slot must be reset when it is reused for an unselected one.
        if (item.is_select()){
            tv_time.setSelected(true);
            tv_ship_fee.setSelected(true);
            iv_selected.setVisibility(View.VISIBLE);
        }else {
            tv_time.setSelected(false);
            tv_ship_fee.setSelected(false);
            iv_selected.setVisibility(View.GONE);
        }
        helper
        .setText(R.id.tv_time, item.getSelectTime())
                .setText(R.id.tv_ship_fee,"折扣度："+item.getDiscount()+"折");
    }

}
