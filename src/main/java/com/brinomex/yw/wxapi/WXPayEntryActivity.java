package com.brinomex.yw.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.pay.ThirdPartyPaymentUtils;
import com.brinomex.yw.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen (<applicationId>.wxapi.WXPayEntryActivity) with the result of a WeChat
 * Pay. The result goes to ThirdPartyPaymentUtils as the local broadcast "action_wx_pay" with its
 * "pay_result_tag", and the screen closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public int onLayoutId() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        hideSwipeRefreshLayout();
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * WeChat's errCode: 0 paid, -2 cancelled by the user, anything else failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        int tag;
        if (resp.errCode == 0) {
            tag = ThirdPartyPaymentUtils.PayResultTag.SUCCESS;
        } else if (resp.errCode == -2) {
            tag = ThirdPartyPaymentUtils.PayResultTag.CANCEL;
        } else {
            tag = ThirdPartyPaymentUtils.PayResultTag.FAIL;
        }
        Intent intent = new Intent(Constants.Actions.WX_PAY);
        intent.putExtra(Constants.Keys.PAY_RESULT_TAG, tag);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
