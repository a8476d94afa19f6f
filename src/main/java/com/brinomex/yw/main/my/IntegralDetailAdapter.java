/*
 * Binds each row of the points history list to the item_integral_deatil layout through
 * BaseQuickAdapter, which calls convert whenever a row is bound.
 */
package com.brinomex.yw.main.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.bean.IntegralDetailDate;

import java.util.List;

/*积分明细*/
public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailDate, BaseViewHolder> {
    public IntegralDetailAdapter(@Nullable List<IntegralDetailDate> data) {
        super(R.layout.item_integral_deatil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailDate item) {
        // The setText calls chain because each one returns the same view holder.
        helper.setText(R.id.tv_name, "发布视频")
                .setText(R.id.tv_date, "2018-7-18 11:24")
                .setText(R.id.tv_integral, "+100积分");
    }
}
