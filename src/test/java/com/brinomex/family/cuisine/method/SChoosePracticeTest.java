package com.brinomex.family.cuisine.method;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The service guide prices from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class SChoosePracticeTest {

    @Test
    public void guidePricesListTheCookingMethods() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap("服务指导价");
        Activity prices = Ui.next(main);
        assertTrue(prices instanceof SChoosePracticeActivity);
        assertTrue(Ui.shows("清蒸"));
        assertTrue(Ui.shows("￥18"));
    }
}
