package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.baidu.location.LocationSetting;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chef home with banner, grid, food zones, ranking strip and the current city. */
@RunWith(RobolectricTestRunner.class)
public class ChefHomeTest {

    @Test
    public void homeShowsCityBannerGridRankingAndZones() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        assertTrue(Ui.shows("家常菜"));
        assertTrue(Ui.shows("陈志强"));
        assertEquals(LocationSetting.city(), ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(LocationSetting.address(), UserCache.getAddress());
        Ui.tap("租赁服务");
        assertEquals("该功能暂未开放", Screens.toast());
        // the banner's first page is a goods advert
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner_528)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        Screens.tapBanner(main.findViewById(R.id.banner_528), 0);
        Activity goods = Ui.next(main);
        assertTrue(goods instanceof McGoodsDetailActivity);
        goods.finish();
        Ui.tap("家常菜");
        Activity zone = Ui.next(main);
        assertTrue(zone instanceof CateAreaActivity);
        zone.finish();
        Ui.tap("陈志强");
        assertTrue(Ui.next(main) instanceof ChefPersonCenterActivity);
    }

    @Test
    public void withoutLocationPermissionTheHomeSaysSoAndLocatesNothing() throws Exception {
        Screens.prepare();
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        try {
            UserCache.setAddress("");
            Activity main = Screens.launch(MainActivity03.class, new Intent());
            assertTrue(Screens.toasted("没有权限,请手动开启定位权限"));
            assertTrue(Ui.shows("家常菜"));
            assertEquals("", UserCache.getAddress());
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        }
    }
}
