package com.brinomex.mall.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The mall home (MainUI's home tab) shows banner, categories, floors and the goods no floor shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsBannerCategoriesFloorsAndGoods() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainUI.class, new Intent());
        assertTrue(MallKit.shows(main, "每日爆款"));
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner_590)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(4, ((GridView) main.findViewById(R.id.home_category_gv)).getAdapter().getCount());
        for (String shown : new String[]{"肉禽蛋品", "时令水果", "有机菠菜", "黄心土豆", "金龙鱼花生油5L", "正大鲜鸡蛋", "五常大米5kg"}) {
            assertNotNull(shown, Screens.withText(main, shown));
        }
        // the first ad links goods 1; a floor slot opens its goods
        Screens.tapBanner(main.findViewById(R.id.banner_590), 0);
        assertEquals(1L, Screens.follow(main, 3000).getIntent().getLongExtra("goods_id", -1));
        Screens.click(main.findViewById(R.id.goods_3_root));
        Activity detail = Screens.follow(main, 3000);
        assertTrue(detail instanceof McGoodsDetailActivity);
        assertTrue(MallKit.shows(detail, "土猪五花肉"));
    }

    @Test
    public void messagesNeedLogin() throws Exception {
        Screens.prepare();
        LogoutUtil.logout(org.robolectric.RuntimeEnvironment.getApplication());
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.home_message));
        assertTrue(Screens.follow(main, 3000) instanceof LoginActivity);
    }
}
