/*
 * Binds the day tabs of the delivery-time dialog and highlights the tab whose bean is flagged
 * selected. The dialog changes those flags and then refreshes this adapter.
 */
package com.brinomex.mall.order;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * SendTimeTitleAdapter
 */
public class SendTimeTitleAdapter extends BaseQuickAdapter<SendTimeBean.ContentBean,BaseViewHolder> {

    public SendTimeTitleAdapter(@Nullable List<SendTimeBean.ContentBean> data) {
        super(R.layout.item_send_time_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendTimeBean.ContentBean item) {

        TextView title = (TextView) helper.getView(R.id.tv_title);
        // The flag is set both ways because a recycled view keeps its old selected state.
        if (item.is_select()){
            title.setSelected(true);
        }else {
            title.setSelected(false);
        }
        // The day offset picks the label: 0 shows today, 1 tomorrow and 2 the day after. Any other
        // value falls back to today's label, so a days value of 3 still shows 今天.
        int temp = item.getDays();
        switch (temp){
            case 0:
                title.setText("今天");
                break;
            case 1:
                title.setText("明天");
                break;
            case 2:
                title.setText("后天");
                break;
                default:
                    title.setText("今天");
        }
    }
}
