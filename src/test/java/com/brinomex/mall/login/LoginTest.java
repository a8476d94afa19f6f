package com.brinomex.mall.login;

import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: log in with phone and password; the profile, the chef role and the IM account are cached. */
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
}
