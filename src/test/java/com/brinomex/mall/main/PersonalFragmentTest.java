package com.brinomex.mall.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.coupons.CouponActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.order.MallData;
import com.brinomex.mall.order.OrderActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mall's personal centre: the user's name, count badges on three order tabs, and its menu behind the login. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    private static String badge(MainUI main, int tab) {
        ViewGroup box = (ViewGroup) main.findViewById(tab).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            if (v instanceof BadgeView && v.isShown()) {
                return ((TextView) v).getText().toString();
            }
        }
        return "-";
    }

    private static String opens(MainUI main, int id) {
        Screens.click(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("orderKey") ? " " + next.getIntExtra("orderKey", 0) : "");
    }

    @Test
    public void showsTheUserAndOrderBadgesAndGatesTheMenuByLogin() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        for (int status : new int[]{5, 5, 10, 30, 30, 30, 40}) {
            MallData.order(b, me, status, 1);
        }
        Screens.login(phone, "123456");
        MainUI main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_my));
        Screens.waitFor(() -> !"-".equals(badge(main, R.id.centre_to_be_receive)), 10000);
        assertEquals("测试" + phone.substring(7), ((TextView) main.findViewById(R.id.personalName)).getText().toString());
        assertEquals("2 1 3 -", badge(main, R.id.centre_to_be_weigh) + " " + badge(main, R.id.centre_to_be_paid) + " "
                + badge(main, R.id.centre_to_be_receive) + " " + badge(main, R.id.centre_to_be_evaluate));
        assertEquals("OrderActivity 10", opens(main, R.id.centre_to_be_paid));
        assertEquals("OrderActivity 60", opens(main, R.id.centre_order_all));
        assertEquals(CouponActivity.class.getSimpleName(), opens(main, R.id.sc_coupon));
        assertEquals("帮助中心", ((TextView) main.findViewById(R.id.personal_help).findViewById(R.id.tv_setting_title)).getText().toString());

        LogoutUtil.logout(main);
        Screens.click(main.findViewById(R.id.tab_home));
        Screens.click(main.findViewById(R.id.tab_my));
        assertEquals("未登录，点击登录", ((TextView) main.findViewById(R.id.personalName)).getText().toString());
        assertEquals("-", badge(main, R.id.centre_to_be_receive));
        for (int id : new int[]{R.id.centre_to_be_paid, R.id.sc_coupon, R.id.sc_favorite, R.id.sc_footprint, R.id.personalName}) {
            assertEquals(LoginActivity.class.getSimpleName(), opens(main, id));
        }
    }
}
