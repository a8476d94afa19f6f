package com.brinomex.mall.login;

import android.content.Intent;

import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password; the profile, the chef role and the IM account are cached. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginCachesProfileChefRoleAndImAccount() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        assertTrue(UserCache.getLoginState());
        assertEquals("13800000001", UserCache.getUsername());
        assertTrue(UserCache.getIsChef());
        assertEquals("ID1", IMCache.getAccount());
    }

    @Test
    public void emptyPhoneEmptyPasswordAndWrongPasswordKeepTheForm() throws Exception {
        Screens.prepare();
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent());
        String[][] cases = {{" ", "123456", "请输入手机号"}, {"13800000001", " ", "请输入密码"},
                {"13800000001", "654321", "手机号或密码错误"}};
        for (String[] c : cases) {
            Screens.type(login, R.id.et_login_phonenum, c[0]);
            Screens.type(login, R.id.et_login_password, c[1]);
            Screens.click(login.findViewById(R.id.tv_login_login));
            Screens.waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()), 5000);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
    }
}
