/*
 * Supplies ChefEvaluateBean rows to a RecyclerView through BaseQuickAdapter and inflates
 * item_chef_evaluate for each one. The list given to the constructor becomes the adapter's data,
 * and a null list is accepted.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.bean.ChefEvaluateBean;

import java.util.List;

public class ChefEvaluateAdapter extends BaseQuickAdapter<ChefEvaluateBean, BaseViewHolder> {

    public ChefEvaluateAdapter(@Nullable List<ChefEvaluateBean> data) {
        super(R.layout.item_chef_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final ChefEvaluateBean item) {
    }
}
