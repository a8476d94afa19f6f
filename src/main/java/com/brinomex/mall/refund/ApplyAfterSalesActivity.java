package com.brinomex.mall.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.OrderRefund;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.bean.UploadOrderRefund;
import com.brinomex.mall.logistic.ChooseLogisticsActivity;
import com.brinomex.mall.logistic.ShipCompany;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.math.BigDecimal;

/**
 * After-sale of one order (extras "order_data" Orderform, optional "sub_order" OrderformItem,
 * AfterSaleType.KEY refund or return, default return). With "apply" the form for a new application
 * shows at once; otherwise the order's after-sale record is looked up first and the form shows
 * only when there is none. A record shows its state and offers what that state allows: withdrawing
 * while the seller has not answered, applying again after a refusal, and the return waybill once a
 * return is agreed. A new application answers refreshOrder, other changes RefreshRefund.
 */
public class ApplyAfterSalesActivity extends BaseActivity implements IAfterSaleInfoView, IOkBaseView {

    @ViewInject(R.id.after_sale_order)
    private TextView mOrderText;
    @ViewInject(R.id.after_sale_price)
    private TextView mPriceText;
    @ViewInject(R.id.after_sale_state)
    private TextView mStateText;
    @ViewInject(R.id.after_sale_refuse)
    private TextView mRefuseText;
    @ViewInject(R.id.after_sale_reason)
    private TextView mReasonText;
    @ViewInject(R.id.after_sale_context)
    private EditText mContextEdit;
    @ViewInject(R.id.after_sale_ship_layout)
    private View mShipLayout;
    @ViewInject(R.id.after_sale_ship_company)
    private TextView mShipCompanyText;
    @ViewInject(R.id.after_sale_ship_code)
    private EditText mShipCodeEdit;
    @ViewInject(R.id.after_sale_cancel)
    private View mCancel;
    @ViewInject(R.id.after_sale_submit)
    private TextView mSubmit;

    private Orderform mOrder;
    private int mType;
    private BigDecimal mPrice;
    private RefundReason mReason;
    private ShipCompany mShipCompany;
    /**
     * The looked-up record, null while a new application is being made.
     */
    private OrderformReturn mRecord;

    @Override
    public int onLayoutId() {
        return R.layout.activity_apply_after_sales;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        Intent intent = getIntent();
        mOrder = (Orderform) intent.getSerializableExtra("order_data");
        OrderformItem subOrder = (OrderformItem) intent.getSerializableExtra("sub_order");
        mType = intent.getIntExtra(AfterSaleType.KEY, AfterSaleType.SALES_RETURN);
        setBaseTitle(mType == AfterSaleType.REFUND ? "申请退款" : "申请退货");
        // One item gives back that item's total; the whole order gives back goods and freight.
        mPrice = subOrder != null ? subOrder.getTotalPrice() : mOrder.getTotalPrice().add(mOrder.getShipPrice());
        mOrderText.setText("订单号：" + mOrder.getOrderNumber()
                + (subOrder != null ? "\n商品：" + subOrder.getGoodsName() : ""));
        mPriceText.setText("退款金额：¥" + mPrice);
        if (intent.getBooleanExtra("apply", false)) {
            showForm();
        } else {
            showLoading();
            new GetAfterSaleInfoPresenter(this).GET(getClass(), String.valueOf(mOrder.getOrderNumber()), false);
        }
    }

    private void showForm() {
        mStateText.setVisibility(View.GONE);
        mSubmit.setText("提交申请");
        mSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefundOrder(OrderformReturn refundOrder) {
        hideLoading();
        if (refundOrder == null) {
            showForm();
            return;
        }
        mRecord = refundOrder;
        mType = refundOrder.getReturnType() == null ? mType : refundOrder.getReturnType();
        String state = String.valueOf(refundOrder.getReturnStatus());
        mStateText.setText(stateText(state));
        mReasonText.setText(refundOrder.getReturnReason());
        mContextEdit.setText(refundOrder.getBuyerReturnContext());
        if (refundOrder.getReturnPrice() != null) {
            mPriceText.setText("退款金额：¥" + refundOrder.getReturnPrice());
        }
        boolean refused = is(state, GoodsOrderRefundState.APPLY_REFUND_REFUSE)
                || is(state, GoodsOrderRefundState.APPLY_RETURN_GOODS_REFUSE);
        if (refused && !TextUtils.isEmpty(refundOrder.getSellerRefuseContext())) {
            mRefuseText.setText("商家拒绝原因：" + refundOrder.getSellerRefuseContext());
            mRefuseText.setVisibility(View.VISIBLE);
        }
        // Reason and description can be changed only to apply again.
        mReasonText.setEnabled(refused);
        mContextEdit.setEnabled(refused);
        mCancel.setVisibility(is(state, GoodsOrderRefundState.APPLY_RETURN_INIT)
                || is(state, GoodsOrderRefundState.APPLY_RETURN_GOODS_INIT) ? View.VISIBLE : View.GONE);
        if (refused) {
            mSubmit.setText("重新申请");
            mSubmit.setVisibility(View.VISIBLE);
        } else if (is(state, GoodsOrderRefundState.APPLY_RETURN_GOODS_AGREE)) {
            mShipLayout.setVisibility(View.VISIBLE);
            mSubmit.setText("提交物流信息");
            mSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefundOrderErr(String msg) {
        hideLoading();
        // No record for this order yet.
        showForm();
    }

    private static boolean is(String state, GoodsOrderRefundState s) {
        return s.toString().equals(state);
    }

    private static String stateText(String state) {
        switch (state) {
            case "210":
                return "退款申请中，等待商家处理";
            case "220":
                return "商家已同意退款";
            case "230":
                return "商家拒绝退款";
            case "310":
                return "退货申请中，等待商家处理";
            case "320":
                return "商家已同意退货，请寄回商品并填写物流信息";
            case "330":
                return "商家拒绝退货";
            case "30":
                return "已寄回商品，等待商家收货";
            case "340":
                return "商家已收到退货";
            case "999":
                return "售后完成";
            default:
                return "售后处理中";
        }
    }

    @Event({R.id.after_sale_reason, R.id.after_sale_ship_company, R.id.after_sale_cancel, R.id.after_sale_submit})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.after_sale_reason:
                // ReasonActivity loads the reasons only when it is given an order state.
                Bundle bundle = new Bundle();
                bundle.putInt("order_state", mOrder.getStatus());
                UIUtils.openActivityForResult(this, ReasonActivity.class, bundle);
                break;
            case R.id.after_sale_ship_company:
                UIUtils.openActivityForResult(this, ChooseLogisticsActivity.class);
                break;
            case R.id.after_sale_cancel:
                OrderRefund cancel = new OrderRefund();
                cancel.setOrderNumber(mOrder.getOrderNumber());
                new CancleRefundPresenter(this).POST(getClass(), cancel, true);
                break;
            case R.id.after_sale_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String context = mContextEdit.getText().toString().trim();
        if (mShipLayout.getVisibility() == View.VISIBLE) {
            String code = mShipCodeEdit.getText().toString().trim();
            if (mShipCompany == null || TextUtils.isEmpty(code)) {
                ShowInfo("请选择物流公司并填写运单号");
                return;
            }
            OrderformReturn ship = new OrderformReturn();
            ship.setOrderNumber(mOrder.getOrderNumber());
            ship.setShipCompany(mShipCompany.getCompanyName());
            ship.setShipCode(code);
            new SetShipPresenter(this).POST(getClass(), ship, true);
        } else if (mRecord != null) {
            UploadOrderRefund again = new UploadOrderRefund();
            again.setOrderNumber(mOrder.getOrderNumber());
            again.setReturnReason(mReasonText.getText().toString());
            again.setBuyerReturnContext(context);
            if (mType == AfterSaleType.REFUND) {
                new RepeatApplyRefundPresenter(this).POST(getClass(), again, true);
            } else {
                new RepeatApplyReturnGoodsPresenter(this).POST(getClass(), again, true);
            }
        } else {
            if (mReason == null) {
                ShowInfo("请选择退款/退货原因");
                return;
            }
            OrderformReturn apply = new OrderformReturn();
            apply.setOrderNumber(mOrder.getOrderNumber());
            apply.setStoreId(mOrder.getStoreId());
            apply.setReturnType(mType);
            apply.setReturnReasonId(mReason.getId());
            apply.setReturnReason(mReason.getName());
            apply.setBuyerReturnContext(context);
            apply.setReturnPrice(mPrice);
            new ApplyAfterSalePresenter(this).POST(getClass(), apply, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constants.ReturnCode.Reason && data != null) {
            mReason = (RefundReason) data.getSerializableExtra("reason");
            mReasonText.setText(mReason.getName());
        } else if (resultCode == Constants.ReturnCode.ShipCompany && data != null) {
            mShipCompany = (ShipCompany) data.getSerializableExtra("ship_company");
            mShipCompanyText.setText(mShipCompany.getCompanyName());
        }
    }

    /**
     * Every presenter of this screen answers here; on success the screen closes.
     */
    @Override
    public void onResult(String api, String msg, boolean success) {
        hideLoading();
        ShowInfo(msg);
        if (success) {
            setResult(mRecord == null ? Constants.ReturnCode.refreshOrder
                    : Constants.ReturnCode.RefreshRefund);
            finish();
        }
    }
}
