/*
 * Starts WeChat, Alipay and UnionPay payments and turns each channel's outcome into calls on the
 * ThirdPartPayResult listener given at construction. WeChat is asynchronous: awakenWxPay sends a
 * PayReq built from a JSON payload, and the outcome comes back later as a local broadcast with
 * action "action_wx_pay". The receiver made in registerWxBroadcast maps that broadcast to
 * callbacks. Alipay runs PayTask.payV2 on a new thread and posts the result map to mHandler, which
 * stores its fields and picks the callback from resultStatus. The WeChat receiver, mHandler and
 * UnionPayResultHandle each end with onPayFinally.
 */
package com.brinomex.mall.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方支付辅助
 */

public class ThirdPartyPaymentUtils {
    private IWXAPI msgApi;

    private BroadcastReceiver mWXPayReceiver;

    private LocalBroadcastManager mWXBc;

    /**
     * Fields of the last Alipay result, set by AliPayResultHandle; a key absent from a later
     * result leaves the earlier value in place.
     */
    private String resultStatus, memo, result;

    private ThirdPartPayResult mThirdPartPayResult;

    private Context mContext;

    public ThirdPartyPaymentUtils(Context ctx, ThirdPartPayResult thirdPartPayResult) {
        this.mContext = ctx;
        this.mThirdPartPayResult = thirdPartPayResult;
    }

    //唤起微信支付
    public void awakenWxPay(String payCode) {
        // Gson reads a JSON object into a HashMap and turns JSON numbers into Double, so every
        // field cast below must arrive as a JSON string or the cast throws ClassCastException.
        Map<?, ?> map = new Gson().fromJson(payCode, HashMap.class);
        msgApi = WXAPIFactory.createWXAPI(mContext, (String) map.get("appid"));
        msgApi.registerApp((String) map.get("appid"));

        // Without WeChat installed no request is sent and only notInstalledWx is called, not
        // onPayFinally.
        if (msgApi.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = (String) map.get("appid");
            req.partnerId = (String) map.get("partnerid");
            req.prepayId = (String) map.get("prepayid");
            req.nonceStr = (String) map.get("noncestr");
            req.timeStamp = (String) map.get("timestamp");
            req.packageValue = (String) map.get("package");
            req.sign = (String) map.get("sign");
            req.extData = "app data";
            // sendReq only hands the request to WeChat; the outcome arrives later through the
            // "action_wx_pay" broadcast, so registerWxBroadcast must already have run to receive
            // it.
            msgApi.sendReq(req);
        } else {
            mThirdPartPayResult.notInstalledWx();
        }
    }

    //注册广播
    public void registerWxBroadcast() {

        mWXPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the "pay_result_tag" extra counts as success; a tag outside
                // the three PayResultTag values calls only onPayFinally.
                int tag = intent.getIntExtra("pay_result_tag", PayResultTag.SUCCESS);

                if (PayResultTag.SUCCESS == tag) {
                    mThirdPartPayResult.onPaySuccess();
                } else if (PayResultTag.CANCEL == tag) {
                    mThirdPartPayResult.onPayCancel();
                } else if (PayResultTag.FAIL == tag) {
                    mThirdPartPayResult.onPayFail();
                }
                mThirdPartPayResult.onPayFinally();
            }
        };

        mWXBc = LocalBroadcastManager.getInstance(mContext);
        mWXBc.registerReceiver(mWXPayReceiver, new IntentFilter("action_wx_pay"));
    }

    //释放广播
    public void unRegisterWxBroadcast() {
        // Needs registerWxBroadcast first, because mWXBc and mWXPayReceiver are set only there;
        // otherwise this throws NullPointerException.
        mWXBc.unregisterReceiver(mWXPayReceiver);
    }

    //唤起支付宝支付
    public void awakenAliPay(final String payCode) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // mContext must be an Activity; any other Context makes this cast throw on the
                // payment thread.
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks this thread until the payment flow returns; the map then goes to
                // mHandler so the listener is called on the handler's thread.
                Map<String, String> result = alipay.payV2(payCode, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * every Alipay callback runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {

            Map<String, String> aliResult = (Map<String, String>) msg.obj;
            AliPayResultHandle(aliResult);
            getResult();

            String resultStatus = getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功
                mThirdPartPayResult.onPaySuccess();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                // 支付结果确认中
                mThirdPartPayResult.onPayWillConfirm();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 该笔订单被用户中途取消支付操作
                mThirdPartPayResult.onPayCancel();
            } else {
                // 该笔订单支付失败
                mThirdPartPayResult.onPayFail();
            }

            mThirdPartPayResult.onPayFinally();

        }
    };


    private void AliPayResultHandle(Map<String, String> rawResult) {

        // A null result reports failure at once and leaves resultStatus, result and memo
        // unchanged.
        if (rawResult == null) {
            mThirdPartPayResult.onPayFail();
        } else {
            // Keys are matched exactly; any other key is ignored.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
    }


    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    //唤起银联支付
    public void awakenUnionPay(final String tn) {
        // A null or empty trade number is reported as a failure, without onPayFinally.
        if (TextUtils.isEmpty(tn)) {
            mThirdPartPayResult.onPayFail();
        }
    }

    public void UnionPayResultHandle(String uPayResult) {

        // Matching ignores case, so "SUCCESS" and "success" are the same; uPayResult must not be
        // null, and any other text calls only onPayFinally.
        if (uPayResult.equalsIgnoreCase("success")) {
            mThirdPartPayResult.onPaySuccess();
        } else if (uPayResult.equalsIgnoreCase("fail")) {
            mThirdPartPayResult.onPayFail();
        } else if (uPayResult.equalsIgnoreCase("cancel")) {
            mThirdPartPayResult.onPayCancel();
        }
        mThirdPartPayResult.onPayFinally();
    }

    public interface ThirdPartPayResult {

        void onPaySuccess();

        void onPayFail();

        void onPayWillConfirm();

        void onPayCancel();

        void onPayFinally();

        void notInstalledWx();
    }

    public static final class PayResultTag {
        public static final int SUCCESS = 1;
        public static final int CANCEL = 2;
        public static final int FAIL = 3;
    }

}
