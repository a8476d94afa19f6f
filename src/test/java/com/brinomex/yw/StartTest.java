package com.brinomex.yw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brinomex.mall.SplashActivity;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.ChefHomeFragment;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher reaches the chef home with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithFourTabs() throws Exception {
        Screens.prepare();
        Activity splash = Screens.launch(SplashActivity.class, new Intent());
        Activity main = splash;
        while (main != null && !(main instanceof MainActivity03)) {
            main = Screens.follow(main, 5000);
        }
        assertTrue(main instanceof MainActivity03);
        assertTrue(splash.isFinishing());
        for (int tab : new int[]{R.id.tab_home, R.id.tab_common_chef, R.id.tab_profession_chef, R.id.tab_my}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(((MainActivity03) main).getSupportFragmentManager().getFragments().get(0) instanceof ChefHomeFragment);
    }
}
