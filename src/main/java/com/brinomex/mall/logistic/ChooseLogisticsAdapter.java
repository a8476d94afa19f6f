/*
 * Binds each ShipCompany to the single text view of the only_tv row, showing its company name;
 * ChooseLogisticsActivity fills the list it passes in here and then notifies the adapter.
 */
package com.brinomex.mall.logistic;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class ChooseLogisticsAdapter extends BaseQuickAdapter<ShipCompany, BaseViewHolder> {

    public ChooseLogisticsAdapter(@Nullable List<ShipCompany> data) {
        super(R.layout.only_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipCompany item) {
        helper.setText(R.id.only_tv, item.getCompanyName());
    }
}
