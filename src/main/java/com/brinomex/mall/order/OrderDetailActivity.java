/*
 * Shows one order passed in the serializable extra order_data: shop name, goods list, address,
 * price breakdown, times and status. The goods list comes from OrderDetailGoodsShowAdapter, which
 * gets the intent's order_state. The adapter calls back into onApplyReturnGoods, which opens the
 * after-sales screen with the order and the chosen item. Apart from the title and the info-block
 * visibility, fields are filled only when the extra is present.
 */
package com.brinomex.mall.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformAddress;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.refund.ApplyAfterSalesActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class OrderDetailActivity extends BaseActivity implements OrderDetailGoodsShowAdapter.IOrderDetailAdapter {

    @ViewInject(R.id.orderDetailState)
    private TextView mState;//订单状态

    @ViewInject(R.id.orderDetailCreateTime)
    private TextView mCreateTime;//订单创建时间

    @ViewInject(R.id.orderDetailTotal)
    private TextView mTotal;//订单总价

    @ViewInject(R.id.info_layout)
    private LinearLayout mInfoLayout;

    @ViewInject(R.id.orderDetailReceiveName)
    private TextView mReceiveName;//收件人姓名

    @ViewInject(R.id.orderDetailAddress)
    private TextView mAddress;//订单地址

    @ViewInject(R.id.goodsShow)
    private ScrollListView listView;

    @ViewInject(R.id.orderDetailGoodsTotalPrice)
    private TextView mGoodsTotalPrice;//商品总价


    @ViewInject(R.id.orderDetailFreight)
    private TextView mFreight;//运费

    @ViewInject(R.id.orderDetailDiscount)
    private TextView mDiscount;//优惠金额

    @ViewInject(R.id.discount_des)
    private TextView mDiscountDes;//优惠描述

    @ViewInject(R.id.orderDetailOrderNum)
    private TextView mOrderNum;//订单编号

    @ViewInject(R.id.orderDetailPayTime)
    private TextView mPayTime;//付款时间

    @ViewInject(R.id.orderDetailPayTimeRoot)
    private LinearLayout mPayTimeRoot;//付款时间布局

    @ViewInject(R.id.orderDetailDealTime)
    private TextView mDealTime;//成交时间

    @ViewInject(R.id.orderDetailDealTimeRoot)
    private LinearLayout mDealTimeRoot;//成交时间布局

    @ViewInject(R.id.orderDetailPayMethod)
    private TextView mPayMethod;//支付方式

    @ViewInject(R.id.orderDetailPayMethodRoot)
    private LinearLayout mPayMethodRoot;//支付方式布局

    @ViewInject(R.id.store_name)
    private TextView mStoreName;

    private OrderDetailGoodsShowAdapter mAdapter;

    /**
     * The order from the intent; when it is null, no order fields are filled.
     */
    private Orderform source;

    /**
     * State passed by the caller in order_state, not the order's own status. It drives the
     * adapter, the info block and the after-sales apply flag.
     */
    private int mOrderState;

    @Override
    public int onLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(ResUtils.string(tencent.im.sdk.R.string.des_order_details));
        listView.setFocusable(false);
        source = (Orderform) getIntent().getSerializableExtra("order_data");
        // NONE means the caller passed no state, and the info block is then hidden.
        mOrderState = getIntent().getIntExtra("order_state", OrderStates.NONE);
        if (mOrderState == OrderStates.NONE) {
            mInfoLayout.setVisibility(View.GONE);
        }
        if (null != source) {
            mAdapter = new OrderDetailGoodsShowAdapter(this, source.getItems(), mOrderState, this);
            mStoreName.setText(source.getStoreName());
            listView.setAdapter(mAdapter);

            //订单地址信息
            initAddressInfo();
            //设置总价
            BigDecimal originalPrice = BigDecimal.ZERO;//原价
            List<OrderformItem> items = source.getItems();
            for (OrderformItem item : items) {
                originalPrice = originalPrice.add(BigDecimalUtils.multiply(item.getGoodsPrice(), item.getRealCount()));
            }
            BigDecimal totalPrice = source.getTotalPrice();
            BigDecimal freight = source.getShipPrice();
            mGoodsTotalPrice.setText(StringFormatUtils.xmlStrFormat(BigDecimalUtils.RoundDown(originalPrice).toString(), R.string.param_price));
            mFreight.setText(StringFormatUtils.xmlStrFormat(freight.toString(), R.string.param_price));
            // The shown total adds freight to the order's totalPrice, so totalPrice 8.00 with
            // freight 5.00 reads 13.00.
            mTotal.setText(StringFormatUtils.xmlStrFormat(totalPrice.add(freight).toString(), R.string.param_price));
            // An empty description keeps whatever text the view already has.
            if (!TextUtils.isEmpty(source.getDeductedDescription())) {
                mDiscountDes.setText(source.getDeductedDescription());
            }
            //设置订单编号具体信息
            mOrderNum.setText(source.getBzOrderNumber());
            mCreateTime.setText(source.getAddTime());
            String paymentTime = source.getPayOrderTime();
            // The pay-time and deal-time rows are only made visible, when their time string is
            // non-empty; they are never hidden here.
            if (!TextUtils.isEmpty(paymentTime)) {
                mPayTimeRoot.setVisibility(View.VISIBLE);
                mPayTime.setText(paymentTime);
            }
            String endTime = source.getDeliveryEndTime();
            if (!TextUtils.isEmpty(endTime)) {
                mDealTimeRoot.setVisibility(View.VISIBLE);
                mDealTime.setText(endTime);
            }

            // This local shadows the intent-state field. The status label and the pay-method row
            // follow the order's own status, while the adapter and onApplyReturnGoods use the
            // intent state.
            Integer mOrderState = source.getStatus();
            initState(mOrderState);
            // An order still waiting for payment hides the payment-method row.
            if (mOrderState == OrderStates.WAIT_PAY) {
                mPayMethodRoot.setVisibility(View.GONE);
            }
            // The discount is the order's originalPrice minus totalPrice, both read from the
            // order, not from the goods total summed above. For example, 8.20 and 8.00 show 0.20.
            mDiscount.setText(StringFormatUtils.xmlStrFormat(BigDecimalUtils.sub(source.getOriginalPrice(), source.getTotalPrice()).toString(), R.string.param_price));
        }
    }

    private void initAddressInfo() {
        OrderformAddress orderformAddress = source.getOrderformAddress();
        // Without an address object the name and address views are left untouched. Otherwise name
        // and phone are joined by a space, and so are area info and address.
        if (null != orderformAddress) {
            mReceiveName.setText(orderformAddress.getUserName() + " " + orderformAddress.getPhone());
            mAddress.setText(orderformAddress.getAreaInfo() + " " + orderformAddress.getAddress());
        }
    }

    /**
     * Only the statuses below have a label. Any other value leaves the state text as it was.
     */
    private void initState(int mOrderState) {
        // -1 marks a status with no matching label and skips setText.
        int msgId = -1;
        if (mOrderState == OrderStates.WAIT_WEIGH)
            msgId = R.string.des_order_to_be_weigh;
        else if (mOrderState == OrderStates.WAIT_PAY)
            msgId = tencent.im.sdk.R.string.order_to_be_paid;
        else if (mOrderState == OrderStates.HAVE_SEND_GOODS)
            msgId = tencent.im.sdk.R.string.order_in_the_distribution;
        else if (mOrderState == OrderStates.HAVE_RECEIVE)
            msgId = tencent.im.sdk.R.string.order_to_be_evaluate;
        else if (mOrderState == OrderStates.HAVE_EVALUATE)
            msgId = tencent.im.sdk.R.string.order_completed;
        if (msgId != -1) {
            mState.setText(ResUtils.string(msgId));
        }
    }

    @Override
    public void onApplyReturnGoods(OrderformItem subOrder) {
        // The full order and the chosen item are both passed on, and the screen is opened for a
        // result.
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_data", source);
        bundle.putSerializable("sub_order", subOrder);
        // With intent state APPLY_RETURN_GOODS the after-sales screen is opened without the
        // apply flag.
        if (mOrderState != OrderStates.APPLY_RETURN_GOODS) {
            bundle.putBoolean("apply", true);
        }
        UIUtils.openActivityForResult(this, ApplyAfterSalesActivity.class, bundle);
    }

}
