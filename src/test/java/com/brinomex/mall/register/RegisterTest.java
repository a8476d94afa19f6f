package com.brinomex.mall.register;

import android.content.Intent;

import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.freshPhone;
import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with the SMS code the stand-in sent and the agreement ticked, then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        Backend backend = Screens.prepare();
        RegisterActivity register = open(Screens.launch(LoginActivity.class, new Intent()), R.id.tv_login_register);
        String phone = freshPhone();
        Screens.type(register, R.id.et_register_username, phone);
        tap(register, R.id.tv_register_get_code);
        assertTrue(Screens.waitFor(() -> backend.store.smsCodes.containsKey(phone), 5000));
        Screens.type(register, R.id.et_register_pass, "abc123");
        Screens.type(register, R.id.et_register_code, backend.store.smsCodes.get(phone));
        tap(register, R.id.cb_register_agreement);
        tap(register, R.id.tv_register_register);
        assertTrue(Screens.waitFor(register::isFinishing, 5000));
        toast("注册成功");

        Screens.login(phone, "abc123");
        assertTrue(UserCache.getLoginState());
        assertEquals(phone, UserCache.getUsername());
    }

    @Test
    public void formRulesInOrderAndTheCodeIsChecked() throws Exception {
        Backend backend = Screens.prepare();
        RegisterActivity register = Screens.launch(RegisterActivity.class, new Intent());
        tap(register, R.id.tv_register_get_code);
        toast("请输入手机号");
        String phone = freshPhone();
        String[][] cases = {{"", "abc123", "1", "请输入手机号"}, {phone, " ", "1", "请输入密码"},
                {phone, " abc12 ", "1", "密码不能少于6位"}, {phone, "abc123", "", "请输入验证码"},
                {phone, "abc123", "1", "请先阅读并同意注册协议"}};
        for (String[] c : cases) {
            Screens.type(register, R.id.et_register_username, c[0]);
            Screens.type(register, R.id.et_register_pass, c[1]);
            Screens.type(register, R.id.et_register_code, c[2]);
            tap(register, R.id.tv_register_register);
            toast(c[3]);
        }
        tap(register, R.id.tv_register_get_code);
        assertTrue(Screens.waitFor(() -> backend.store.smsCodes.containsKey(phone), 5000));
        tap(register, R.id.cb_register_agreement);
        Screens.type(register, R.id.et_register_code, "x" + backend.store.smsCodes.get(phone));
        tap(register, R.id.tv_register_register);
        toast("验证码错误");
        assertFalse(register.isFinishing());

        Screens.type(register, R.id.et_register_username, "13800000001");
        backend.store.smsCodes.remove("13800000001");
        tap(register, R.id.tv_register_get_code);
        assertTrue(Screens.waitFor(() -> backend.store.smsCodes.containsKey("13800000001"), 5000));
        Screens.type(register, R.id.et_register_code, backend.store.smsCodes.get("13800000001"));
        tap(register, R.id.tv_register_register);
        toast("该手机号已注册");
        assertEquals("123456", backend.store.first("user", u -> "13800000001".equals(u.get("userName").getAsString()))
                .get("password").getAsString());
    }
}
