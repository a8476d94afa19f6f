/*
 * Binds each FamilyOrder to an item_comment row, setting only the tv_name text to the order's
 * service name.
 */
package com.brinomex.family.cuisine.chef;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.yw.R;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<FamilyOrder,BaseViewHolder> {
    public CommentAdapter(@Nullable List<FamilyOrder> data,int type_comment) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder item) {
       helper.setText(R.id.tv_name,item.getServiceName());
    }
}
