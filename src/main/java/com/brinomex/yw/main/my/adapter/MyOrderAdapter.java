/*
 * Lists family-cuisine orders, binding the buyer name, order number, time, price and an action
 * button for each FamilyOrder. The identity given at construction is compared with
 * ServiceIdentify.CUSTOMER and changes the button label and whether a second receive button
 * appears. Both buttons report taps to the host as child clicks, and getBtnStr reads the identity
 * field when it chooses labels.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.FamilyOrderState;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<FamilyOrder, BaseViewHolder> {

    /**
     * Compared against CUSTOMER to pick the button text and to decide whether the receive button is
     * shown.
     */
    private int identity;

    public MyOrderAdapter(@Nullable List<FamilyOrder> data, int identity) {
        super(R.layout.item_my_order, data);
        this.identity = identity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder item) {
        // The price goes through StringFormatUtils with the param_price string resource before 元
        // is appended, and the button label comes from getBtnStr for the current status.
        helper.setText(R.id.tv_name, item.getBuyerName())
                .setText(R.id.tv_order_name, "订单编号：" + item.getOrderNumber())
                .setText(R.id.tv_time, getServiceEndTime(item.getAddTime()))
                .setText(R.id.tv_price, StringFormatUtils.xmlStrFormat(item.getOrderPrice().toString(), R.string.param_price) + "元")
                .setText(R.id.btn_order, getBtnStr(item.getStatus()))
                .addOnClickListener(R.id.btn_order);

        GlideHelper.displayImage(mContext, item.getBuyerHeadPhoto(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));

        // The receive button is made visible only for NO_COMPLETED when identity is not CUSTOMER.
        // getStatus must be non-null here.
        if(item.getStatus() == FamilyOrderState.NO_COMPLETED && ServiceIdentify.CUSTOMER != identity){
            // Passing true to setGone makes the receive button visible. The else branch hides it
            // again because a recycled row may still show it from an earlier order.
            helper.setGone(R.id.btn_order_receive, true);
            helper.addOnClickListener(R.id.btn_order_receive);
        } else {
            helper.setGone(R.id.btn_order_receive, false);
        }
    }

    /**
     * Replaces the 0000-00-00 placeholder with 每天, for example "0000-00-00 09:00" becomes "每天
     * 09:00", and time must not be null.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00")) {
            return time.replace("0000-00-00", "每天");
        } else {
            return time;
        }
    }

    /**
     * Status codes not listed keep the default label 取消. CANCEL, NO_COMPLETED and UNPAID pick
     * their text by identity. A null status fails when it is unboxed for the switch.
     */
    private String getBtnStr(Integer status) {
        // This label stays for any status code that no case matches.
        String btn = "取消";
        // For example, CANCEL gives 已拒绝 when identity is CUSTOMER and 已取消 for any other identity.
        switch (status) {
            case FamilyOrderState.CANCEL :
                if (identity == ServiceIdentify.CUSTOMER) {
                    btn = "已拒绝";
                } else {
                    btn = "已取消";
                }
                break;
            case FamilyOrderState.NO_COMPLETED:
                if (identity == ServiceIdentify.CUSTOMER) {
                    btn = "取消订单";
                } else {
                    btn = "取消接单";
                }
                break;
            // TO_BE_COMPLETED, PAID, COMPLETED and ORDRER_EVALUATED use the same text whatever the
            // identity.
            case FamilyOrderState.TO_BE_COMPLETED:
                btn = "确认完成";
                break;
            case FamilyOrderState.UNPAID:
                if (identity == ServiceIdentify.CUSTOMER) {
                    btn = "完成支付";
                } else {
                    btn = "确认支付";
                }
                break;
            // PAID shows 确认支付, the same text that UNPAID shows to a non-customer.
            case FamilyOrderState.PAID:
                btn = "确认支付";
                break;
            case FamilyOrderState.COMPLETED:
                btn = "评价";
                break;
            case FamilyOrderState.ORDRER_EVALUATED:
                btn = "已评价";
                break;
        }

        return btn;
    }
}
