package com.brinomex.family.cuisine;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioButton;

import com.brinomex.family.cuisine.chef.ChefApplyActivity;
import com.brinomex.family.cuisine.chef.MoreChefActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.ChefHomeFragment;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.main.task.MapSearchActivity;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 普厨 map of on-duty chefs, more chefs, and the place search; the chef tabs' gates. */
@RunWith(RobolectricTestRunner.class)
public class CommonChefTest {

    @Test
    public void mapShowsOnDutyCommonChefsMoreChefsAndSearchesAPlace() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        // a home page made for another host meanwhile: this home's 普厨 entry still switches its own tab
        ChefHomeFragment.newInstance(type -> { });
        GridView category = main.findViewById(R.id.home_category_gv);
        category.performItemClick(category.getAdapter().getView(0, null, category), 0, 0);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_common_chef)).isChecked());
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Screens.click(Ui.chefMarker("王秀英"));
        Activity chef = Ui.next(main);
        assertTrue(chef instanceof ChefPersonCenterActivity);
        assertTrue(Ui.shows("王秀英"));
        chef.finish();
        // professional (张厨师, 陈志强) and off-duty chefs get no marker
        assertNull(Ui.marker(b -> b.getSerializable("chef") != null && !"王秀英 赵桂兰".contains(
                ((com.brinomex.family.cuisine.chef.bean.Chef) b.getSerializable("chef")).getName())));

        Ui.tap(R.id.btn_chef_more);
        Activity more = Ui.next(main);
        assertTrue(more instanceof MoreChefActivity);
        assertTrue(Ui.shows("赵桂兰"));
        more.finish();

        Ui.tap(R.id.tv_map_search);
        Activity search = Ui.next(main);
        assertTrue(search instanceof MapSearchActivity);
        Screens.type(search, R.id.tv_autoCompleteTextView, "东长安");
        Ui.tap(com.baidu.location.LocationSetting.address());
        assertEquals(101, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("39.915119", result.getStringExtra("lat"));
    }

    @Test
    public void chefTabsNeedLoginAndTheMatchingChefType() throws Exception {
        Screens.prepare();
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Activity login = Ui.next(main);
        assertTrue(login instanceof LoginActivity);
        login.finish();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab_home)).isChecked());

        Screens.login("13800000001", "123456"); // a professional chef
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Ui.tap(R.id.btn_publish_service);
        assertTrue(Screens.toasted("你是专业厨师，请前往专业厨师页面"));

        Screens.login("13800000003", "123456"); // a common chef
        Screens.click(main.findViewById(R.id.tab_profession_chef));
        Ui.tap(R.id.btn_publish_service);
        assertTrue(Screens.toasted("你是普通厨师，请前往普通厨师页面"));

        Screens.login("13800000002", "123456"); // a customer
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Ui.tap(R.id.btn_publish_service);
        assertTrue(Screens.toasted("你暂时不是厨师，请注册成为厨师"));
        assertTrue(Ui.next(main) instanceof ChefApplyActivity);
    }
}
