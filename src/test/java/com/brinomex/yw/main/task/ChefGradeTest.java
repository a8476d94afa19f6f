package com.brinomex.yw.main.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brinomex.mall.brand.BrandGoodsListActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The grade table of each chef type, and the hot chefs' page with its banner. */
@RunWith(RobolectricTestRunner.class)
public class ChefGradeTest {

    @Test
    public void gradeTablesFollowTheChefTypeAndTheHotPageBannerOpensTheMall() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Ui.tap("厨师等级");
        assertTrue(Ui.shows("高级厨师"));
        assertNull(Ui.text("特级厨师"));
        Ui.tap("热门普厨");
        Banner banner = Ui.await(() -> (Banner) Ui.find(v -> v instanceof Banner
                && ((ViewPager) ((Banner) v).getChildAt(0)).getChildCount() > 0));
        Screens.click(((ViewPager) banner.getChildAt(0)).getChildAt(0));
        Activity brand = Ui.next(main);
        assertTrue(brand instanceof BrandGoodsListActivity);
        brand.finish();

        Screens.click(main.findViewById(R.id.tab_profession_chef));
        Ui.tap("厨师等级");
        assertTrue(Ui.shows("特级厨师"));
        assertNull(Ui.text("高级厨师"));
    }
}
