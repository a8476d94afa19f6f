/*
 * Row adapter for the chef list that fills every row with the same fixed name, grade, distance and
 * cuisine strings.
 */
package com.brinomex.yw.main.chef;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.R;

import java.util.List;

public class RecommendChefAdapter extends BaseQuickAdapter<Chef, BaseViewHolder> {
    public RecommendChefAdapter(@Nullable List<Chef> data) {
        super(R.layout.item_chef_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chef item) {
        helper.setText(R.id.tv_name, "厨神")
                .setText(R.id.tv_grade, "LV 高级厨师")
                .setText(R.id.tv_distance, "距离100米")
                .setText(R.id.tv_cuisine, "粤菜")
        ;
    }
}
