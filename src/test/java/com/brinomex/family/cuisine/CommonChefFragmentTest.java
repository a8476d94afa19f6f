package com.brinomex.family.cuisine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.brinomex.family.cuisine.chef.ChefApplyActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.ChefBirthMealActivity;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A chef goes on and off duty from the map tabs; each tab takes only its own kind of chef. */
@RunWith(RobolectricTestRunner.class)
public class CommonChefFragmentTest {

    /** The duty button of the map page (the first page) of the visible pager. */
    private static Button duty(FragmentActivity host) {
        Screens.idle(300);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getChildFragmentManager().getFragments().size() > 0) {
                return (Button) f.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_publish_service);
            }
        }
        return (Button) host.findViewById(R.id.btn_publish_service);
    }

    private static Button tab(MainActivity03 main, int tab) {
        Screens.click(main.findViewById(tab));
        return duty(main);
    }

    private static boolean onDuty(Backend backend, String phone) {
        return backend.store.byId("chef", Chefs.id(backend, phone)).get("inService").getAsBoolean();
    }

    @Test
    public void commonChefGoesOnAndOffDuty() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshChef(backend, 0);
        Screens.login(phone, "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        Button button = tab(main, R.id.tab_common_chef);
        assertEquals("发布服务", button.getText().toString());
        Screens.click(button);
        assertTrue(Screens.waitFor(() -> "取消服务".equals(button.getText().toString()), 5000));
        assertTrue(onDuty(backend, phone));
        Screens.click(button);
        assertTrue(Screens.waitFor(() -> "发布服务".equals(button.getText().toString()), 5000));
        assertFalse(onDuty(backend, phone));

        Screens.click(tab(main, R.id.tab_profession_chef));
        assertEquals("你是普通厨师，请前往普通厨师页面", toast());
    }

    @Test
    public void professionalChefOnlyOnProfessionalTab() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshChef(backend, 1);
        Screens.login(phone, "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(tab(main, R.id.tab_common_chef));
        assertEquals("你是专业厨师，请前往专业厨师页面", toast());
        assertFalse(onDuty(backend, phone));
        Button button = tab(main, R.id.tab_profession_chef);
        Screens.click(button);
        assertTrue(Screens.waitFor(() -> "取消服务".equals(button.getText().toString()), 5000));
        assertTrue(onDuty(backend, phone));
        Screens.click(button);
        assertTrue(Screens.waitFor(() -> "发布服务".equals(button.getText().toString()), 5000));
        assertFalse(onDuty(backend, phone));
    }

    @Test
    public void confinementTabTakesAnyChefAndSendsOthersToApply() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshChef(backend, 1);
        Screens.login(phone, "123456");
        Screens.click(duty(Screens.launch(ChefBirthMealActivity.class, new Intent())));
        assertTrue(Screens.waitFor(() -> onDuty(backend, phone), 5000));

        Screens.login(Chefs.freshUser(backend), "123456");
        Activity meals = Screens.launch(ChefBirthMealActivity.class, new Intent());
        Screens.click(duty((FragmentActivity) meals));
        assertEquals("你暂时不是厨师，请注册成为厨师", toast());
        Activity apply = Screens.follow(meals, 2000);
        assertTrue(apply instanceof ChefApplyActivity);
        assertEquals(2, apply.getIntent().getIntExtra("chef_apply", -1));
    }
}
