package com.brinomex.mall.password;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.newUser;
import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.toast;
import static com.brinomex.mall.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgot password in two steps: phone and SMS code, then the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private static ForgetPasswordStep2Activity step2(Backend backend, ForgetPasswordStep1Activity step1, String phone,
                                                     String code) {
        Screens.type(step1, R.id.et_forget_phonenum, phone);
        tap(step1, R.id.bt_forget_get_code);
        toast("发送成功");
        Screens.type(step1, R.id.et_forget_recode, code != null ? code : backend.store.smsCodes.get(phone));
        ForgetPasswordStep2Activity step2 = open(step1, R.id.forget_next);
        assertTrue(step1.isFinishing());
        return step2;
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogIn() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        ForgetPasswordStep1Activity step1 = open(Screens.launch(LoginActivity.class, new Intent()), R.id.tv_login_forget);
        ForgetPasswordStep2Activity step2 = step2(backend, step1, phone, null);
        Screens.type(step2, R.id.et_findpass_pass1, "new123");
        Screens.type(step2, R.id.et_findpass_pass2, "new123");
        tap(step2, R.id.ps_7_finish);
        assertTrue(Screens.waitFor(step2::isFinishing, 5000));
        toast("密码修改成功");

        Screens.login(phone, "new123");
        assertEquals(phone, UserCache.getUsername());
    }

    @Test
    public void stepRulesAndAWrongCodeKeepThePasswordUnchanged() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        ForgetPasswordStep1Activity step1 = Screens.launch(ForgetPasswordStep1Activity.class, new Intent());
        tap(step1, R.id.bt_forget_get_code);
        toast("请输入手机号");
        tap(step1, R.id.forget_next);
        toast("请输入手机号");
        Screens.type(step1, R.id.et_forget_phonenum, phone);
        tap(step1, R.id.forget_next);
        toast("请输入验证码");

        ForgetPasswordStep2Activity step2 = step2(backend, step1, phone, "000000x");
        String[][] cases = {{"new123", "", "密码不能为空"}, {"abc", "abd", "两次输入的密码不一致"},
                {"abc12", "abc12", "密码不能少于6位"}, {"new123", "new123", "验证码错误"}};
        for (String[] c : cases) {
            Screens.type(step2, R.id.et_findpass_pass1, c[0]);
            Screens.type(step2, R.id.et_findpass_pass2, c[1]);
            tap(step2, R.id.ps_7_finish);
            toast(c[2]);
        }
        assertFalse(step2.isFinishing());
        assertEquals("123456", user(backend, phone).get("password").getAsString());

        tap(step2, R.id.seePwd);
        int visible = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(visible, ((EditText) step2.findViewById(R.id.et_findpass_pass1)).getInputType());
        assertEquals(visible, ((EditText) step2.findViewById(R.id.et_findpass_pass2)).getInputType());
    }
}
