package com.brinomex.mall.third;

import android.content.Intent;
import android.widget.TextView;

import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.freshPhone;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat sign-in hands its unionid to the bind screen, which binds it to a phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ThirdBindTest {

    private static ThirdBindActivity bind(String unionid) {
        return Screens.launch(ThirdBindActivity.class, new Intent().putExtra("bind_key", unionid));
    }

    private static void requestCode(Backend backend, ThirdBindActivity bind, String phone) {
        backend.store.smsCodes.remove(phone);
        Screens.type(bind, R.id.bindPhone, phone);
        tap(bind, R.id.bindGetcode);
        assertTrue(Screens.waitFor(() -> backend.store.smsCodes.containsKey(phone), 5000));
    }

    @Test
    public void bindPhoneToWechatWithSmsCodeLogsIn() throws Exception {
        Backend backend = Screens.prepare();
        String unionid = "wx" + System.nanoTime();
        ThirdBindActivity bind = bind(unionid);
        requestCode(backend, bind, "13800000002");
        Screens.type(bind, R.id.bindCode, backend.store.smsCodes.get("13800000002"));
        tap(bind, R.id.bindConfirm);
        assertTrue(Screens.waitFor(bind::isFinishing, 5000));
        assertTrue(UserCache.getLoginState());
        assertEquals("13800000002", UserCache.getUsername());
        JsonObject user = backend.store.byId("user", 2);
        assertEquals(unionid, user.get("unionid").getAsString());
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        tap(main, R.id.tab_my);
        Screens.idle(1000);
        assertEquals("138****0002", ((TextView) main.findViewById(R.id.slide_name)).getText().toString());
        assertNull("the bound login's token is taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindRulesAndFailures() throws Exception {
        Backend backend = Screens.prepare();
        ThirdBindActivity none = Screens.launch(ThirdBindActivity.class, new Intent());
        assertTrue(none.isFinishing());
        toast("绑定信息获取失败");

        ThirdBindActivity bind = bind("wx" + System.nanoTime());
        tap(bind, R.id.bindConfirm);
        toast("请输入手机号");
        String phone = freshPhone();
        requestCode(backend, bind, phone);
        Screens.type(bind, R.id.bindPhone, freshPhone());
        tap(bind, R.id.bindConfirm);
        toast("手机号不一致");
        Screens.type(bind, R.id.bindPhone, phone);
        tap(bind, R.id.bindConfirm);
        toast("请输入验证码");
        Screens.type(bind, R.id.bindCode, "x");
        tap(bind, R.id.bindConfirm);
        toast("验证码错误");
        assertFalse(bind.isFinishing());
    }
}
