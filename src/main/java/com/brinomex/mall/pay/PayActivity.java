/*
 * Lets the user pick a payment channel and starts payment for one or more orders. Submitting posts
 * the order ids and the chosen pay type through PayPresenter. The code it returns in onPayCode is
 * passed to ThirdPartyPaymentUtils to launch the matching channel, and the outcome returns through
 * the ThirdPartPayResult callbacks. The WeChat broadcast is registered in initSuccessView and
 * unregistered in onSubDestroy, so both calls rely on paymentUtils created there. In onlyPay mode
 * a single "pay_order_id" extra is paid; otherwise ids come from the "pay_ids" list.
 */
package com.brinomex.mall.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.utils.StringFormatUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.view.PayStyleView;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * <p>Description: 具体支付逻辑<p>
 */
public class PayActivity extends BaseActivity implements View.OnClickListener,IPayView,ThirdPartyPaymentUtils.ThirdPartPayResult{

    @ViewInject(R.id.psv_pay_unionpay)
    private PayStyleView mUnionPay;
    @ViewInject(R.id.psv_pay_wxpay)
    private PayStyleView mWxPay;
    @ViewInject(R.id.psv_recharge_alipay)
    private PayStyleView mAliPay;
    @ViewInject(R.id.bt_pay_commit)
    private Button mBtCommit;

    @ViewInject(R.id.payTotal)
    private TextView mTvMoney;
    @ViewInject(R.id.payFreight)
    private TextView mPayFreight;

    @ViewInject(R.id.psv_pay_balancepay)
    private PayStyleView mBalancePay;

    /**
     * This is read from the intent before initData runs, because initData fills ids only when it
     * is false.
     */
    private boolean onlyPay = false;
    private List<Long> ids;
    private ThirdPartyPaymentUtils paymentUtils; // 第三方支付工具类


    @Override
    public int onLayoutId() {
        return R.layout.activity_orderpay;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // paymentUtils must exist before the broadcast is registered, and before onActivityResult,
        // onPayCode or onSubDestroy use it.
        paymentUtils = new ThirdPartyPaymentUtils(this, this);
        paymentUtils.registerWxBroadcast();
        onlyPay = getIntent().getBooleanExtra("onlyPay", false);
        initData();
        initEvent();

    }

    @Override
    public void onSubDestroy() {
        paymentUtils.unRegisterWxBroadcast();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        setBaseTitle("支付");
        mUnionPay.setImageRource(R.drawable.pay_img_union);
        mBalancePay.setImageRource(R.drawable.onlinepay_img_07);
        mWxPay.setImageRource(R.drawable.pay_img_wx);
        //暂时隐藏支付
        mUnionPay.setVisibility(View.GONE);
        mBalancePay.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        String totalPrice = bundle.getString("pay_sum");
        String freight = bundle.getString("pay_freight");
        if (!onlyPay) {
            ids = new ArrayList<>();
            ArrayList<String> idData = bundle.getStringArrayList("pay_ids");

            if (idData != null) {
                for (String id : idData) {
                    // Each id string must parse as a long, for example "1024" becomes 1024L. A
                    // missing list leaves ids empty, not null.
                    ids.add(Long.parseLong(id));
                }
            }
        }

        // The shown total is the goods sum plus freight, computed in BigDecimal to keep decimals
        // exact. For example, "99.90" + "10.00" gives "109.90". If either extra is empty, both
        // labels keep their layout text.
        if (!TextUtils.isEmpty(totalPrice) && !TextUtils.isEmpty(freight)) {
            BigDecimal totalPayPrice = new BigDecimal(totalPrice).add(new BigDecimal(freight));
            mTvMoney.setText(StringFormatUtils.xmlStrFormat(totalPayPrice.toString(), R.string.param_price));
            mPayFreight.setText(StringFormatUtils.xmlStrFormat(freight, R.string.param_include_freight));
        }
    }

    /**
     * 绑定监听事件
     */
    private void initEvent() {
        mUnionPay.setOnClickListener(this);
        mWxPay.setOnClickListener(this);
        mAliPay.setOnClickListener(this);
        // The balance view gets this listener but has no case in onClick, so a tap on it falls to
        // the default branch.
        mBalancePay.setOnClickListener(this);

        mBtCommit.setOnClickListener(this);
    }

    /**
     * 点击事件集中处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psv_pay_unionpay:      //点击切换为银联支付
                setAllNotChecked();
                // setAllNotChecked has just cleared this option, so the toggle always checks it.
                // Tapping the selected option again keeps it selected, which leaves at most one
                // option checked.
                mUnionPay.setChecked(!mUnionPay.isChecked());
                break;
            case R.id.psv_pay_wxpay:          //点击切换为微信支付
                setAllNotChecked();
                mWxPay.setChecked(!mWxPay.isChecked());
                break;
            case R.id.psv_recharge_alipay:    //点击切换为支付宝支付
                setAllNotChecked();
                mAliPay.setChecked(!mAliPay.isChecked());

                break;
            case R.id.bt_pay_commit:          //点击提交按钮
                payCommit();
                break;
            default:
                // Any clicked id not listed above, such as the balance view, shows a "payment in
                // development" notice.
                ShowInfo("支付正在开发中，敬请期待");
                break;
        }
    }

    /**
     * 点击提交按钮的操作
     */
    private void payCommit() {

        // Submitting requires one checked option.
        if (!mWxPay.isChecked() && !mUnionPay.isChecked() && !mAliPay.isChecked()&& !mBalancePay.isChecked()) {
            ShowInfo("请选择支付方式");
        } else if (onlyPay) {
            // -1 marks a missing "pay_order_id" extra, and no request is sent in that case.
            long orderId = getIntent().getLongExtra("pay_order_id", -1);
            if (orderId == -1) {
                ShowInfo("订单获取失败");
            } else {
                ArrayList<Long> orderIds = new ArrayList<>();
                orderIds.add(orderId);
                onPayMethod(orderIds);
            }
        } else {
            onPayMethod(ids);
        }
    }

    /**
     * 将所有的支付方式设为不勾选
     */
    private void setAllNotChecked() {
        // Re-enables submitting whenever an option is picked.
        mBtCommit.setEnabled(true);

        mUnionPay.setChecked(false);
        mWxPay.setChecked(false);
        mAliPay.setChecked(false);
        mBalancePay.setChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. Otherwise the "pay_result" string is handed to
        // ThirdPartyPaymentUtils, which reports back through the ThirdPartPayResult callbacks.
        if (data != null) {
            this.hideLoading();
            paymentUtils.UnionPayResultHandle(data.getExtras().getString("pay_result"));
        }
    }

    private void switchToPayResultView(int payTag) {
        toastMsg(payTag);
    }

    private void toastMsg(int tag) {
        String msg = "";
        // Tags are PayResultTag codes. Any other value shows an empty message.
        if (ThirdPartyPaymentUtils.PayResultTag.SUCCESS == tag) {
            msg = "支付成功";
        } else if (ThirdPartyPaymentUtils.PayResultTag.CANCEL == tag) {
            msg = "支付已取消";
        } else if (ThirdPartyPaymentUtils.PayResultTag.FAIL == tag) {
            msg = "支付失败";
        }
        ShowInfo(msg);
    }

    /**
     * 根据选择的支付方式，调用不同的支付请求
     */
    private void onPayMethod(List<Long> orderIds) {
        ToPayOrderform vo = new ToPayOrderform();
        // Only one option can be checked, so the order of checks in getPayTypeDescription does not
        // change the result.
        vo.setPayType(getPayTypeDescription());
        vo.setOrderNumbers(orderIds);
        vo.setChannel(3);
        new PayPresenter(this).POST(getClass(), vo, false);

    }


    /**
     * 根据选择的支付方式获取paytype的标识
     *
     * @return paytype
     */
    private String getPayTypeDescription() {
        String payType = "";
        // Returns one of the PayType constants, or an empty string when none of these three
        // options is checked.
        if (mAliPay.isChecked()) {
            payType = PayType.ALI_PAY;
        } else if (mUnionPay.isChecked()) {
            payType = PayType.UNION_PAY;
        } else if (mWxPay.isChecked()) {
            payType = PayType.WX_PAY;
        }
        return payType;
    }

    @Override
    public void onPayCode(String code) {

        // Uses the same exclusive selection as the request, so the returned code goes to the
        // channel it was requested for.
        hideLoading();
        if (mUnionPay.isChecked()) {
            paymentUtils.awakenUnionPay(code);
        } else if (mAliPay.isChecked()) {
            paymentUtils.awakenAliPay(code);
        } else if (mWxPay.isChecked()) {
            paymentUtils.awakenWxPay(code);
        }
    }

    @Override
    public void onPayMsg(String msg) {
        hideLoading();
        ShowInfo("支付失败");
        // A failed request shows a generic failure message and closes the page. The server message
        // is not shown.
        onBaseClosePage();
    }

    @Override
    public void onPaySuccess() {
        hideLoading();
        toastMsg(ThirdPartyPaymentUtils.PayResultTag.SUCCESS);
        // Success closes the page. Failure and cancel leave it open.
        onBaseClosePage();
    }

    @Override
    public void onPayFail() {
        hideLoading();
        toastMsg(ThirdPartyPaymentUtils.PayResultTag.FAIL);
    }

    @Override
    public void onPayCancel() {
        toastMsg(ThirdPartyPaymentUtils.PayResultTag.CANCEL);
    }

    @Override
    public void onPayWillConfirm() {
        // This is the only callback here that neither hides the loading indicator nor uses
        // ShowInfo.
        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notInstalledWx() {
        hideLoading();
        ShowInfo("您的手机未安装微信！");
    }

    @Override
    public void onPayFinally() {
        hideLoading();
        // refreshOrder is set for the caller whatever the outcome.
        setResult(Constants.ReturnCode.refreshOrder);
    }
}
