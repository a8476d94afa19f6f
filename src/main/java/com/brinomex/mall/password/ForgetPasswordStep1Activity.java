/*
 * Collects a phone number and SMS code as the first step of resetting a password. The "get code"
 * click reads the phone and asks PasswordSmsPresenter to send a code, and the result comes back
 * through onSmsCode. The "next" click checks both fields, passes them in a Bundle to
 * ForgetPasswordStep2Activity, and closes this screen. Both click paths re-read the phone field,
 * so the phone field never carries a stale value between them.
 */
package com.brinomex.mall.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.sms.ISmsCodeView;
import com.brinomex.mall.sms.PasswordSmsPresenter;
import com.brinomex.mall.utils.TimeCount;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * <p>Description: 忘记密码第一步:获取手机号、验证码 <p>
 */
public class ForgetPasswordStep1Activity extends BaseActivity implements ISmsCodeView {


    @ViewInject(R.id.et_forget_phonenum)
    private EditText mEtPhone;
    @ViewInject(R.id.et_forget_recode)
    private EditText mEtCode;
    @ViewInject(R.id.bt_forget_get_code)
    private Button mBtGetCode;
    @ViewInject(R.id.forget_next)
    private TextView mTvPs;

    /**
     * Each click path overwrites this with the trimmed input before using it, so its earlier value
     * never matters.
     */
    private String phone;


    @Override
    public int onLayoutId() {
        return R.layout.activity_forget1;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle(getStr(tencent.im.sdk.R.string.des_find_passwd));
    }


    //点击事件
    @Event({R.id.bt_forget_get_code, R.id.forget_next})
    private void click(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.bt_forget_get_code:
                getCode();
                break;
            //第一步下一步操作
            case R.id.forget_next:
                nextStep();
                break;

            default:
                break;
        }
    }


    //第一步下一步
    private void nextStep() {
        //得到手机号和验证码
        phone = mEtPhone.getText().toString().trim();
        // Unlike the phone, the code is not trimmed, so any surrounding spaces are passed to step
        // 2 as typed.
        String code = mEtCode.getText().toString();

        // Checks run in this order: empty phone first, then empty code. Only when both are present
        // does the screen move on.
        if (TextUtils.isEmpty(phone)) {
            //请输入手机号
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_phone);
        } else if (TextUtils.isEmpty(code)) {
            //请输入验证码
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_smscode);
        } else {
            //进行第二步操作,参数手机号和验证码
            Bundle bundle = new Bundle();
            // The keys "phone" and "code" must match the extras that ForgetPasswordStep2Activity
            // reads.
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            UIUtils.openActivity(this, ForgetPasswordStep2Activity.class, bundle);

            // Finishing here removes step 1 from the back stack, so going back from step 2 does
            // not return to this form.
            finish();
        }
    }


    //获取验证码
    private void getCode() {

        phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            //请输入手机号
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_phone);
        } else {
            // This activity is the presenter's view, so the send result arrives later in
            // onSmsCode.
            new PasswordSmsPresenter(this).GET(getClass(), phone, false);

        }
    }


    @Override
    public void onSmsCode(boolean result, String msg) {
        if (!result) {
            ShowInfo("发送失败");
        } else {
            ShowInfo("发送成功");
            // The countdown runs for 120 * 1000 = 120000 ms with a 1000 ms tick, which gives 120
            // ticks. It is given the get-code button and starts only after a successful send.
            new TimeCount(120 * 1000, 1000, mBtGetCode).start();
        }
    }

}
