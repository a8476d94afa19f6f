/*
 * Drives an expandable list in which each group is one order and its children are goods rows, then
 * an operate row, then a spacer row. The fixed mOrderState picks the header label, which buttons
 * appear and what they do. Each button keeps its group position as the view tag. The shared
 * onClick reads it into groupEditPosition and fetches the source order from OrderListHelper. It
 * then opens a screen with the order in a Bundle, or shows a confirm dialog whose confirmation
 * calls the IOrderOperate callback for that position. Header and goods rows open the order detail
 * screen, except in state 1000.
 */
package com.brinomex.mall.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseForExpandableListAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.evaluate.EvaluateCenterActivity;
import com.brinomex.mall.evaluate.InsertServiceEvaluateActivity;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.mall.refund.ApplyAfterSalesActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 订单列表 Adapter
 */

public class OrderListAdapter extends BaseForExpandableListAdapter<Orderform, OrderformItem> implements View.OnClickListener, DialogUtils.OnConfirmListener{

    /**
     * getChildType assigns these by position within a group: the second-to-last child is the
     * operate row, the last is the spacer, and all others are goods.
     */
    private static final int VIEW_TYPE_OPERATE = 0;//操作按钮栏
    private static final int VIEW_TYPE_GOODS = 1;//商品栏
    private static final int VIEW_TYPE_SPACE = 2;//间隔栏

    private int mOrderState;
    private IOrderOperate iOperate;
    /**
     * Supplies, per group position, the order that is passed to other screens as "order_data".
     */
    private OrderListHelper helper;

    public OrderListAdapter(Context mContext, List<Orderform> mGroupsData, List<List<OrderformItem>> mChildData, int addChildCount, int orderState, IOrderOperate operate, OrderListHelper helper) {
        super(mContext, mGroupsData, mChildData, addChildCount);
        this.mOrderState = orderState;
        this.iOperate = operate;
        this.helper = helper;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_head, parent, false);
        TextView mDes = SuperViewHolder.get(convertView, R.id.order_head_des1);
        TextView mOrderStateV = SuperViewHolder.get(convertView,R.id.item_order_state);

        mDes.setText(mGroupsData.get(groupPosition).getBzOrderNumber());
        configState(mOrderStateV);
        // Each bind sets a new listener capturing the current groupPosition, so a recycled header
        // opens the right order.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrderDetail(groupPosition);
            }
        });
        return convertView;
    }

    private void configState(TextView mOrderStateV) {
        // -1 marks no match: states other than 5, 10, 20, 30 and 40 leave the label as it was.
        int msgId = -1;
        if (mOrderState == 5) {
            msgId = R.string.des_order_to_be_weigh;
        } else if (mOrderState == 10) {
            msgId = R.string.order_to_be_paid;
        } else if (mOrderState == 20) {
            msgId = R.string.order_to_be_send;
        } else if (mOrderState == 30) {
            msgId = R.string.order_to_be_receive;
        } else if (mOrderState == 40) {
            msgId = R.string.order_to_be_evaluate;
        }

        if (msgId != -1) {
            mOrderStateV.setText(ResUtils.string(msgId));
        }
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if(getChildType(groupPosition, childPosition) == VIEW_TYPE_OPERATE) {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_btn, parent, false);
            TextView mTotal = SuperViewHolder.get(convertView, R.id.item_order_total);
            TextView mBtn1 = SuperViewHolder.get(convertView, R.id.item_order_btn1);
            TextView mBtn2 = SuperViewHolder.get(convertView, R.id.item_order_btn2);
            TextView mFreight = SuperViewHolder.get(convertView, R.id.item_order_freight);
            // State 1000 hides total and freight, though their texts are still set below.
            if (1000 == mOrderState) {
                mTotal.setVisibility(View.GONE);
                mFreight.setVisibility(View.GONE);
            }
            configOperateBtn(mBtn1, mBtn2);
            Orderform data = mGroupsData.get(groupPosition);
            // The shown total adds freight to the order price: 20.00 plus 5.00 shows 25.00 through
            // the param_amount_x format.
            mTotal.setText(StringFormatUtils.xmlStrFormat(BigDecimalUtils.add(data.getTotalPrice(), data.getShipPrice()).toString(), R.string.param_amount_x));
            mFreight.setText(StringFormatUtils.xmlStrFormat(data.getShipPrice().toString(), R.string.param_include_freight));
            // Both buttons share onClick, which reads the group from these tags.
            mBtn1.setTag(groupPosition);
            mBtn2.setTag(groupPosition);
            mBtn1.setOnClickListener(this);
            mBtn2.setOnClickListener(this);
        } else if(getChildType(groupPosition, childPosition) == VIEW_TYPE_SPACE) {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_expand_space, parent, false);
        } else {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
            ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.order_goods_img);
            TextView mGoodsName = SuperViewHolder.get(convertView, R.id.order_goods_name);
            TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.order_goods_price);
            TextView mGoodsNumber = SuperViewHolder.get(convertView, R.id.order_goods_number);
            TextView mProperty = SuperViewHolder.get(convertView, R.id.order_goods_property);
            if (1000 == mOrderState) {
                mGoodsNumber.setVisibility(View.GONE);
            }

            // Goods positions index straight into the group's child list.
            OrderformItem data = mChildsData.get(groupPosition).get(childPosition);
            GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(data.getGoodsPhoto()), mGoodsImg);
            mGoodsName.setText(data.getGoodsName());
            // For example, count 2 and real count 3 give "x2（称重量x3）", while state 5 shows only
            // "x2".
            String number = "x" + data.getGoodsCount();
            if(5 != mOrderState) {
                number += "（称重量x" + data.getRealCount() + "）";
            }
            mGoodsNumber.setText(number);
            mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(data.getGoodsPrice().toString(), R.string.param_price));
            mProperty.setText(data.getGoodsSku());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkOrderDetail(groupPosition);
                }
            });
        }

        return convertView;
    }

    private void checkOrderDetail(int groupPosition) {
        // In state 1000, rows open nothing.
        if (mOrderState != 1000) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_state", mOrderState);
            bundle.putSerializable("order_data", helper.getSourceData(groupPosition));
            UIUtils.openActivity(mContext, OrderDetailActivity.class, bundle);
        }
    }

    /**按钮栏，根据状态定制显示效果*/
    private void configOperateBtn(TextView mBtn1, TextView mBtn2) {
        // Only the listed properties change and anything else keeps the layout's values; state 20,
        // for example, only relabels the second button.
        if(mOrderState == 5){
            mBtn1.setVisibility(View.VISIBLE);
            mBtn2.setVisibility(View.GONE);
        } else if(mOrderState == 10){
            mBtn1.setVisibility(View.VISIBLE);
            mBtn2.setText(R.string.des_to_pay);
        } else if(mOrderState == 20){
            mBtn2.setText(R.string.des_apply_refund);
        } else if(mOrderState == 30){
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setText(R.string.des_confirm_receive);
        } else if(mOrderState == 40){
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setText(R.string.des_after_sale);
            mBtn2.setText("去评价");
        } else if(mOrderState == 1000) {
            mBtn2.setText("去评价");
        }
    }

    /**
     * Kept between the click and the dialog confirmation, since onConfirmClick has no view to read
     * the position from.
     */
    private int groupEditPosition;
    @Override
    public void onClick(View v) {
        groupEditPosition = (int)v.getTag();
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", mOrderState);
        Orderform orderform = helper.getSourceData(groupEditPosition);
        bundle.putSerializable("order_data", orderform);
        switch (v.getId()){
            case R.id.item_order_btn1:
                // In states 40 and 50 the first button opens after-sales with AfterSaleType 2;
                // other states ask for confirmation first.
                if(mOrderState == 40 || mOrderState == 50) {
                    bundle.putInt("AfterSaleType", 2);
                    UIUtils.openActivityForResult(mContext, ApplyAfterSalesActivity.class, bundle);
                } else {
                    showDialog();
                }
                break;
            case R.id.item_order_btn2:
                if(mOrderState == 10){
                    // Price and freight go to the payment screen as separate strings, together
                    // with the order number.
                    bundle.putString("pay_sum", orderform.getTotalPrice().toString());
                    bundle.putString("pay_freight", orderform.getShipPrice().toString());
                    bundle.putLong("pay_order_id", orderform.getOrderNumber());
                    bundle.putBoolean("onlyPay", true);
                    UIUtils.openActivityForResult(mContext, PayActivity.class, bundle);
                } else if(mOrderState == 40) {
                    // mContext must be an Activity, which is finished after the evaluate center
                    // opens.
                    UIUtils.openActivity(mContext, EvaluateCenterActivity.class);
                    ((Activity)mContext).finish();
                } else if(mOrderState == 20) {
                    // Opens after-sales with AfterSaleType 1 and the apply flag.
                    bundle.putBoolean("apply", true);
                    bundle.putInt("AfterSaleType", 1);
                    UIUtils.openActivityForResult(mContext, ApplyAfterSalesActivity.class, bundle);
                } else if(mOrderState == 1000) {
                    UIUtils.openActivityForResult(mContext, InsertServiceEvaluateActivity.class, bundle);
                } else {
                    // Any other state falls back to the detail screen.
                    checkOrderDetail(groupEditPosition);
                }
                break;
        }

    }

    private void showDialog() {
        // These defaults cover states with no specific text: an empty title and a generic prompt.
        String title = "", msg = "是否确认";
        if(mOrderState == 5 || mOrderState == 10) {
            title = "取消订单";
            msg = "确认取消该订单？";
        } else if(mOrderState == 30){
            title = "确认收货";
            msg = "确认收货？";
        }
        DialogUtils utils = new DialogUtils(mContext);
        utils.createDialog(title, msg);
        // Confirming the dialog calls back into onConfirmClick of this adapter.
        utils.setOnConfirmClickListener(this);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // Only states 5, 10 and 30 trigger a callback; confirming in any other state does nothing.
        if(iOperate != null){
            if(mOrderState == 5 || mOrderState == 10) {
                iOperate.onCancelOperate(groupEditPosition);
            } else if(mOrderState == 30){
                iOperate.onConfirmOperate(groupEditPosition);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // For example, with getChildrenCount of 4, children 0 and 1 are goods, 2 is the operate
        // row and 3 is the spacer.
        return childPosition == (getChildrenCount(groupPosition) - 2)? VIEW_TYPE_OPERATE :
                childPosition == (getChildrenCount(groupPosition) - 1)? VIEW_TYPE_SPACE : VIEW_TYPE_GOODS;
    }
}
