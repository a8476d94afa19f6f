package com.brinomex.yw.main.my;

import android.app.Activity;
import android.content.Intent;

import com.android.xutils.http.OkHttp3Utils;
import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.setting.SettingActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the My tab: IM logout, then the server's, then the local state is cleared and Login opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromMyTabEndsSessionAndOpensLogin() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000001", "123456");
        String token = OkHttp3Utils.getInstance().getToken();
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        tap(main, R.id.tab_my);
        tap(main, R.id.setting_logout);
        tapDialog("确定");
        Activity login = Screens.follow(main, 5000);
        assertTrue(login instanceof LoginActivity);
        assertFalse(UserCache.getLoginState());
        assertNull("the stand-in dropped the token", backend.store.userByToken(token));
        assertEquals("", OkHttp3Utils.getInstance().getToken());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        assertFalse(IMCache.selfImOnline());

        Activity again = open(main, R.id.sc_my_order);
        assertTrue("logged out, My items open Login", again instanceof LoginActivity);
    }

    @Test
    public void cancelKeepsSessionProfileLogoutClosesAndSettingsClearsOnlyLocally() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000001", "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        tap(main, R.id.tab_my);
        tap(main, R.id.setting_logout);
        tapDialog("取消");
        assertTrue(UserCache.getLoginState());
        assertNull(shadowOf(main).getNextStartedActivity());

        UserInfoActivity profile = Screens.launch(UserInfoActivity.class, new Intent());
        tap(profile, R.id.logout);
        tapDialog("确定");
        assertTrue(Screens.waitFor(profile::isFinishing, 5000));
        assertEquals(116, shadowOf(profile).getResultCode());
        assertFalse(UserCache.getLoginState());

        Screens.login("13800000001", "123456");
        String token = OkHttp3Utils.getInstance().getToken();
        SettingActivity setting = Screens.launch(SettingActivity.class, new Intent());
        tap(setting, R.id.settingExitLogin);
        tapDialog("确定");
        assertTrue(setting.isFinishing());
        assertEquals(109, shadowOf(setting).getResultCode());
        assertFalse(UserCache.getLoginState());
        assertNotNull("settings only forget the login locally", backend.store.userByToken(token));
    }

    @Test
    public void closedHomeScreenNoLongerLogsOutOnImOffline() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        Robolectric.buildActivity(MainActivity03.class).setup().pause().stop().destroy();
        new BroadcastCenter(RuntimeEnvironment.getApplication()).refreshIM(false);
        Screens.idle(500);
        assertTrue(UserCache.getLoginState());
    }
}
