/*
 * Shows a payment outcome along with the receiver's name, phone and address and the paid price,
 * all read from intent extras. The result tag selects the tip text, the icon and the order state.
 * The "check order" button opens OrderActivity with that state under "orderKey" and closes this
 * screen.
 */
package com.brinomex.mall.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.UserAddress;
import com.brinomex.mall.order.OrderActivity;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * <p>Description: 支付结果展示界面<p>
 */
public class PayResultActivity extends BaseActivity {

    @ViewInject(R.id.payResultPrice)
    private TextView payResultPrice;
    @ViewInject(R.id.payResultTip)
    private TextView payResultTip;
    @ViewInject(R.id.recevieName)
    private TextView mRecevieName;
    @ViewInject(R.id.address)
    private TextView mAddress;
    @ViewInject(R.id.payResultTipImg)
    private ImageView payResultTipImg;

    /**
     * This value is sent as "orderKey" to OrderActivity. It stays HAVE_PAY after success and is
     * set to WAIT_PAY after cancel or failure.
     */
    private int orderstate = OrderStates.HAVE_PAY;

    @Override
    public int onLayoutId() {
        return R.layout.activity_pay_result_show;
    }


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("支付结果");
        // A missing tag defaults to SUCCESS. The tags are the same codes PayActivity.toastMsg
        // takes.
        int tag = getIntent().getIntExtra("pay_result_tag", ThirdPartyPaymentUtils.PayResultTag.SUCCESS);
        // The address extra is used directly without a null check, so "address_data" must be
        // supplied to start this screen.
        UserAddress useraddress = (UserAddress) getIntent().getSerializableExtra("address_data");
        String price = getIntent().getStringExtra("pay_price");
        // The user name and phone are joined by one space on a single line.
        String name = useraddress.getUserName() + " " + useraddress.getPhone();
        String address = useraddress.getAddress();
        // These success values stay in place for any tag other than CANCEL or FAIL.
        String tip = "支付成功";
        int src = R.drawable.ic_pay_result_success;
        if (ThirdPartyPaymentUtils.PayResultTag.CANCEL == tag) {
            tip = "支付取消";
            orderstate = OrderStates.WAIT_PAY;
            src = R.drawable.ic_pay_result_fail;
        } else if (ThirdPartyPaymentUtils.PayResultTag.FAIL == tag) {
            tip = "支付失败";
            orderstate = OrderStates.WAIT_PAY;
            src = R.drawable.ic_pay_result_fail;
        }
        payResultTip.setText(tip);
        payResultTipImg.setImageResource(src);
        mRecevieName.setText(name);
        mAddress.setText(address);
        payResultPrice.setText(price);
    }

    @Event(R.id.checkOrderDetail)
    private void onCheck(View v) {
        // orderstate is already set from the tag in initSuccessView, so a cancelled or failed
        // payment opens the orders waiting for payment.
        UIUtils.openActivity(this, OrderActivity.class,
                "orderKey", orderstate);
        finish();
    }

}
