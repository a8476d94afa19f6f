/*
 * List adapter for diseases that puts the Chinese and English names on two lines of one row.
 */
package com.brinomex.mall.health;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 健康膳食-疾病列表
 */
public class DiseaseListAdapter extends BaseQuickAdapter<Disease, BaseViewHolder> {

    public DiseaseListAdapter(@Nullable List<Disease> data) {
        super(R.layout.item_disease, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Disease item) {
        // String concatenation shows "null" for a missing name.
        helper.setText(R.id.item_disease, item.getNameCn() + "\n" + item.getNameEn());
    }
}
