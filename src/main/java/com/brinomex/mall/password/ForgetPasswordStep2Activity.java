/*
 * Sets the new password after the SMS step. The phone and code arrive as intent extras from
 * ForgetPasswordStep1Activity. On the finish click, both entries are checked and a User holding
 * the phone, the new password and the code is posted through UpdatePasswordPresenter. The server
 * outcome returns to onResult, which closes the screen only on success. A checkbox switches both
 * fields between masked and visible text.
 */
package com.brinomex.mall.password;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * <p>Description: 设置新密码 <p>
 */
public class ForgetPasswordStep2Activity extends BaseActivity implements IOkBaseView,
        CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.et_findpass_pass1)
    private EditText mEtPass1;
    @ViewInject(R.id.et_findpass_pass2)
    private EditText mEtPass2;
    @ViewInject(R.id.seePwd)
    private CheckBox seePwd;
    private String phone;
    private String code;

    @Override
    public int onLayoutId() {
        return R.layout.activity_forget2;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getStr(tencent.im.sdk.R.string.des_find_passwd));
        //接收手机号和验证码,发送给服务器
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        seePwd.setOnCheckedChangeListener(this);

    }

    //点击完成
    @Event(R.id.ps_7_finish)
    private void resetPasswd(View v) {

        String pass1 = mEtPass1.getText().toString().trim();
        String pass2 = mEtPass2.getText().toString().trim();

        // Both entries are trimmed before checking. For example, " 12345 " becomes "12345". Checks
        // run in order: either entry empty, then a mismatch, then a length under 6. So "12345"
        // typed twice passes the match check but is rejected at length 5.
        if (TextUtils.isEmpty(pass1) || TextUtils.isEmpty(pass2)) {
            ShowInfo(getStr(tencent.im.sdk.R.string.pwd_empty));
        } else {
            if (!pass1.equals(pass2)) {
                ShowInfo(getStr(tencent.im.sdk.R.string.pwd_atypism));
            } else if (pass2.length() < 6) {
                ShowInfo(getStr(tencent.im.sdk.R.string.pwd_little));
            } else {
                //执行网络操作
                User vo = new User();
                vo.setUserName(phone);
                vo.setPassword(pass2);
                vo.setSmsCode(code);
                // The phone number is used as the user name for the reset request.
                new UpdatePasswordPresenter(this).POST(getClass(), vo, true);
            }
        }

    }


    /**
     * 网络请求回来的数据
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        if (rs) {
            finish();
        }
        // The tag is the server response on success or the failure message otherwise, so it is
        // shown in both cases. The screen finishes only when rs is true.
        ShowInfo(tag);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int type;
        if (isChecked) {

            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

        } else {

            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

        }

        // Both fields get the same input type, so they are always masked or visible together.
        mEtPass1.setInputType(type);
        mEtPass2.setInputType(type);

    }

}
