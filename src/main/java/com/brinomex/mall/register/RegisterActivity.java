/*
 * Registration screen where the phone number serves as the username. Tapping get-code asks
 * RegisterSmsPresenter for an SMS; onSmsCode then starts a countdown on that view, or shows the
 * error message. Tapping register checks the fields in turn and posts a User through
 * RegisterPresenter. Both callbacks, showResult and openNewWindow, hide the loading indicator;
 * openNewWindow also closes the screen. The agreement link opens RegisterAgreementActivity.
 */
package com.brinomex.mall.register;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.sms.ISmsCodeView;
import com.brinomex.mall.sms.RegisterSmsPresenter;
import com.brinomex.mall.sms.SmsCode;
import com.brinomex.mall.utils.TimeCount;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterPresenter.IRegisterView,ISmsCodeView {

    @ViewInject(R.id.et_register_username)
    private EditText mEtName;
    @ViewInject(R.id.et_register_pass)
    private EditText mEtPass;
    @ViewInject(R.id.et_register_code)
    private EditText mEtCode;
    @ViewInject(R.id.cb_register_agreement)
    private CheckBox mCbAgreement;
    @ViewInject(R.id.tv_register_agreement)
    private TextView mTvAgreement;
    @ViewInject(R.id.tv_register_get_code)
    private TextView mTvGetCode;
    @ViewInject(R.id.tv_register_register)
    private TextView mTvRegister;

    /**
     * Kept as a field because doRegister fills it from the phone box before validation; it holds
     * the last value typed even when validation fails.
     */
    private String username;




    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle("注册");
        // The agreement text is styled through HTML as underlined, coloured link text.
        mTvAgreement.setText(Html.fromHtml("<u><font color='#1c2188'>《注册协议》</font></u>"));
        mTvAgreement.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                onBaseClosePage();
                break;
            case R.id.tv_register_agreement:
                Bundle bundle = new Bundle();
                bundle.putInt("is_warning", 0);
                UIUtils.openActivity(RegisterActivity.this,
                        RegisterAgreementActivity.class);
                break;
            case R.id.tv_register_get_code:
                //获取验证码
                getSms();
                break;
            case R.id.tv_register_register://注册
                doRegister();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // The sending notice appears before the phone check, so an empty phone briefly shows it
        // and then the enter-phone prompt.
        ShowInfo("发送中");
        String smsPhone = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(smsPhone)) {
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_phone);
        } else {
            SmsCode code = new SmsCode();
            code.setPhone(smsPhone);
            // The trimmed phone number is passed as the request parameter; the result comes back
            // through onSmsCode.
            new RegisterSmsPresenter(this).GET(getClass(), smsPhone, false);
        }
    }

    private void doRegister() {
        username = mEtName.getText().toString().trim();
        String password = mEtPass.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        // Checks run in order and stop at the first failure. For example, a password typed as "
        // 12345 " trims to 5 characters, is non-empty, and fails the length check with pwd_little.
        // The code and agreement checks run only after that passes.
        if (TextUtils.isEmpty(username)) {
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_phone);
        } else if (TextUtils.isEmpty(password)) {
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_password);
        } else if (password.length()<6) {
            ShowInfo(getStr(tencent.im.sdk.R.string.pwd_little));
        } else if (TextUtils.isEmpty(code)) {
            ShowInfo(tencent.im.sdk.R.string.des_please_enter_smscode);
        } else if (!mCbAgreement.isChecked()) {
            ShowInfo(tencent.im.sdk.R.string.des_please_read_agreement);
        } else {
            // The loading indicator stays up until the presenter calls showResult or
            // openNewWindow, both of which hide it.
            showLoading();
            User vo = new User();
            vo.setUserName(username);
            vo.setPassword(password);
            vo.setSmsCode(code);
            new RegisterPresenter(this).POST(getClass(), vo, false);

        }
    }

    @Override
    public void showResult(String info) {
        hideLoading();
        ShowInfo(info);
    }

    @Override
    public void openNewWindow() {
        hideLoading();
        finish();
    }

    @Override
    public void onSmsCode(boolean result, String msg) {
        if (!result) {
            ShowInfo(msg);
        } else {
            // Given 120000 ms in total and a 1000 ms interval, the countdown on mTvGetCode covers
            // 120 one-second ticks; it starts only after the server accepts the SMS request.
            TimeCount time = new TimeCount(120000L, 1000L, mTvGetCode);
            time.start();
        }

    }
}
