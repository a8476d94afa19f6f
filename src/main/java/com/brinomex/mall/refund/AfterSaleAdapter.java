/*
 * Binds each after-sale order to a card showing its add time, total with freight, freight, joined
 * goods names and a horizontal inner list of its goods. The inner RecyclerView gets its
 * OrderInnerListAdapter once and is refilled with new items and a group position when the row is
 * reused. Card clicks, child-view clicks and the inner list's innerCheckOrderDetail callback all
 * go through checkAfterSaleDetail, which opens ApplyAfterSalesActivity with that order and the
 * SALES_RETURN type.
 */
package com.brinomex.mall.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.order.newly.OrderInnerListAdapter;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.yw.R;

import java.util.List;

public class AfterSaleAdapter extends BaseQuickAdapter<Orderform, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderInnerListAdapter.InnerRcy {
    public AfterSaleAdapter(@Nullable List<Orderform> data) {
        super(R.layout.item_new_order, data);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Orderform item) {
        helper.setText(R.id.order_head_des1, item.getAddTime());
        helper.setText(R.id.item_order_total,
                StringFormatUtils.xmlStrFormat(BigDecimalUtils.add(item.getTotalPrice(), item.getShipPrice()).toString() , R.string.param_amount_x));
        //运费
        helper.setText(R.id.item_order_freight,
                StringFormatUtils.xmlStrFormat(item.getShipPrice().toString(), R.string.param_include_freight));

        RecyclerView mInnerRcy = helper.getView(R.id.order_inner_rec);

        List<OrderformItem> items = item.getItems();
        helper.setText(R.id.goods_names, getNameDescription(items));

        // A reused row keeps its inner adapter, so only its data and group position are replaced
        // instead of building a new adapter.
        if (mInnerRcy.getAdapter() == null) {
            mInnerRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // mData.indexOf finds the first equal order, so the group position is that order's
            // index in this adapter's list.
            mInnerRcy.setAdapter(new OrderInnerListAdapter(items, this, mData.indexOf(item)));
        } else {
            OrderInnerListAdapter adapter = (OrderInnerListAdapter) mInnerRcy.getAdapter();
            adapter.setNewData(items);
            adapter.setGroupPosition(mData.indexOf(item));
        }
        // Resets the horizontal scroll so a reused row does not keep the offset of the order it
        // showed before.
        mInnerRcy.scrollToPosition(0);

    }

    //取得子布局相对于父布局(item的layout)的点击position
    private int getClickPosition(BaseViewHolder helper) {
        return helper.getLayoutPosition() - getHeaderLayoutCount();
    }

    /**
     * Puts "、" between goods names: for names A, B and C, end is 2 and the result is "A、B、C"; an
     * empty list gives an empty string.
     */
    private String getNameDescription(List<OrderformItem> list) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int end = list.size() - 1;
        for (OrderformItem item : list) {
            sb.append(item.getGoodsName());
            if (i != end) {
                sb.append("、");
            }
            i++;
        }
        return sb.toString();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //子控件点击,打开售后详情

        checkAfterSaleDetail(position);
    }

    private void checkAfterSaleDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_data", getItem(position));
        bundle.putInt(AfterSaleType.KEY, AfterSaleType.SALES_RETURN);
        UIUtils.openActivityForResult(mContext, ApplyAfterSalesActivity.class, bundle);
    }

    //点击item,打开售后详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        checkAfterSaleDetail(position);
    }

    //订单点击事件
    @Override
    public void innerCheckOrderDetail(int position) {
        // The position reported here is used as an index into this adapter's data, so it must be
        // the group position handed to the inner adapter in convert.
        checkAfterSaleDetail(position);
    }
}
