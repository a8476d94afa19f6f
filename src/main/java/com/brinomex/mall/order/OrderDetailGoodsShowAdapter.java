/*
 * Binds each goods item of one order into a detail row with its photo, name, price, count and SKU,
 * plus an apply-return button whose click goes to the IOrderDetailAdapter callback. The order
 * state is fixed when the adapter is built. It decides which count is shown and whether the button
 * reacts, so every row of one adapter behaves alike.
 */
package com.brinomex.mall.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 订单详情商品列表
 */

public class OrderDetailGoodsShowAdapter extends BaseBaseAdapter<OrderformItem> {

    /**
     * Implemented by the hosting screen to handle the return or after-sales button for a single
     * item.
     */
    public interface IOrderDetailAdapter {
        void onApplyReturnGoods(OrderformItem data);
    }

    private IOrderDetailAdapter iOrderDetailAdapter;
    private int mOrderState;

    public OrderDetailGoodsShowAdapter(Context context, List<OrderformItem> data, Integer orderState, IOrderDetailAdapter iOrderDetailAdapter){
        super(context, data);
        this.iOrderDetailAdapter = iOrderDetailAdapter;
        // orderState is unboxed here, so callers must pass a non-null value.
        mOrderState = orderState;
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_detail, parent, false);
        // Views are looked up on the recycled or freshly inflated row, so every field below is
        // rewritten on each bind.
        ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.order_goods_img);
        TextView mGoodsName = SuperViewHolder.get(convertView, R.id.order_goods_name);
        TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.order_goods_price);
        TextView mGoodsNumber = SuperViewHolder.get(convertView, R.id.order_goods_number);
        TextView mProperty = SuperViewHolder.get(convertView, R.id.order_goods_property);
        TextView mApplyReturn = SuperViewHolder.get(convertView, R.id.itemApplyReturnGoods);
        // Declared final so the click listener below captures the item at this position.
        final OrderformItem data = mData.get(position);
        GlideHelper.displayImage(mContext, data.getGoodsPhoto(), mGoodsImg);
        mGoodsName.setText(data.getGoodsName());
        mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(data.getGoodsPrice().toString(), R.string.param_price));
        // WAIT_WEIGH shows the ordered count (getGoodsCount); every other state shows getRealCount.
        mGoodsNumber.setText(StringFormatUtils.xmlStrFormat(mOrderState == OrderStates.WAIT_WEIGH
                ? data.getGoodsCount().toString() : data.getRealCount().toString(), R.string.param_goods_number));
        mProperty.setText(data.getGoodsSku());
        // APPLY_RETURN_GOODS keeps the listener below but replaces the button text.
        if(mOrderState == OrderStates.APPLY_RETURN_GOODS) {
            mApplyReturn.setText("售后详情");
        }
        // The button calls back only in the states below.
        if(mOrderState == OrderStates.HAVE_EVALUATE ||
           mOrderState == OrderStates.HAVE_RECEIVE ||
           mOrderState == OrderStates.APPLY_RETURN_GOODS) {
            // mOrderState never changes, so a recycled row never keeps a listener set for another
            // state. In other states this method gives the button no listener.
            mApplyReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderDetailAdapter.onApplyReturnGoods(data);
                }
            });
        }
        return convertView;
    }
}
