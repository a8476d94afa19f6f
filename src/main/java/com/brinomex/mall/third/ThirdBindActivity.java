/*
 * Binds a WeChat account, identified by the "bind_key" intent extra, to an existing phone-number
 * account. The user first requests an SMS code for a phone, which is remembered. Confirming needs
 * the same phone and a code, and sends phone, code and key through BindWxPresenter. On success the
 * phone becomes the cached username and the user is marked logged in before the screen closes.
 */
package com.brinomex.mall.third;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.WxBindVo;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.sms.ISmsCodeView;
import com.brinomex.mall.sms.PasswordSmsPresenter;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.TimeCount;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 手机号绑定微信界面
 */
public class ThirdBindActivity extends BaseActivity implements ISmsCodeView, BindWxView {


    @ViewInject(R.id.bindPhone)
    private EditText mBindPhone;
    @ViewInject(R.id.bindCode)
    private EditText mBindCode;

    @ViewInject(R.id.bindGetcode)
    private Button mBtGetCode;

    private DialogUtils dialogUtils;
    private String bindKey, phone;

    @Override
    public int onLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("绑定账号");
        dialogUtils = new DialogUtils(this);
        bindKey = getIntent().getStringExtra("bind_key");
        // The key is sent as the unionid in the bind request, so without it the screen closes at
        // once.
        if (TextUtils.isEmpty(bindKey)) {
            ShowInfo("绑定信息获取失败");
            finish();
        }
    }

    @Event(R.id.bindGetcode)
    private void getCode(View v) {
        // Saved so onConfirm can check that the code is confirmed for the same number it was sent
        // to.
        phone = mBindPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }

        new PasswordSmsPresenter(this).POST(getClass(), phone, false);
    }


    @Override
    public void onSmsCode(boolean result, String msg) {
        if (!result) {
            ShowInfo("发送失败");
        } else {
            // Counts down 120 seconds in one-second ticks on the get-code button.
            new TimeCount(1000 * 120, 1000, mBtGetCode).start();
        }
    }


    @Event(R.id.bindConfirm)
    private void onConfirm(View v) {

        String currentPhone = mBindPhone.getText().toString().trim();
        String code = mBindCode.getText().toString();

        if (TextUtils.isEmpty(currentPhone)) {
            ShowInfo(R.string.des_please_enter_phone);
        } else if (!currentPhone.equals(phone)) {
            ShowInfo("手机号不一致");
        } else if (TextUtils.isEmpty(code)) {
            ShowInfo(R.string.des_please_enter_smscode);
        } else {

            // Dismissed in both onBindSuccess and onBindFail.
            dialogUtils.createLoadingDialog();

            WxBindVo vo = new WxBindVo();
            vo.setUserName(currentPhone);
            vo.setSmsCode(code);
            vo.setUnionid(bindKey);

            new BindWxPresenter(this).POST(getClass(), vo, true);
        }
    }

    @Override
    public void onBindSuccess() {
        dialogUtils.dialogDismiss();
        // phone matches the confirmed number, as checked in onConfirm.
        UserCache.setUsername(phone);
        UserCache.setLoginState(true);
        finish();
    }

    @Override
    public void onBindFail(String msg) {
        dialogUtils.dialogDismiss();
        // A failure that carries a message shows it, and a network failure (null message, already
        // reported by onOkErr) shows nothing more; both keep this screen open so the user can
        // retry. Only an empty message tells the user to register, opens login and closes this
        // screen.
        if (msg == null || !msg.isEmpty()) {
            ShowInfo(msg);
            return;
        }
        ShowInfo("用户未注册,请先注册用户");
        UIUtils.openActivity(ThirdBindActivity.this, LoginActivity.class);
        finish();
    }
}
