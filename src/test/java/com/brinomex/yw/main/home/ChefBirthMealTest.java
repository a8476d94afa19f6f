package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The confinement-meal chefs' map and their hot page. */
@RunWith(RobolectricTestRunner.class)
public class ChefBirthMealTest {

    @Test
    public void mapShowsConfinementMealChefsAndTheHotTabItsTitle() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap("月子厨师");
        Activity meal = Ui.next(main);
        assertTrue(meal instanceof ChefBirthMealActivity);
        Screens.click(Ui.chefMarker("赵桂兰"));
        Activity chef = Ui.next(meal);
        assertTrue(chef instanceof ChefPersonCenterActivity);
        chef.finish();
        // the 月厨 map asks for common chefs on duty; professional ones get no marker
        assertNull(Ui.marker(b -> b.getSerializable("chef") != null
                && "陈志强".equals(((com.brinomex.family.cuisine.chef.bean.Chef) b.getSerializable("chef")).getName())));
        Ui.tap("热门月厨");
        assertTrue(Ui.shows("月子厨师推荐"));
    }
}
