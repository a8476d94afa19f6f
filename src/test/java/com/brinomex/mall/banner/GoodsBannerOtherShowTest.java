package com.brinomex.mall.banner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods pictures shown full screen from the one tapped; a tap closes them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBannerOtherShowTest {

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void opensOnThePictureTappedAndClosesOnATap() throws Exception {
        Screens.prepare();
        Activity show = Screens.launch(GoodsBannerOtherShowActivity.class, new Intent().putExtra("position", 1)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("http://pic.mall.example/goods/6_1.png",
                        "http://pic.mall.example/goods/6_2.png", "http://pic.mall.example/goods/6_3.png"))));
        ViewPager pager = pager(show.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        Screens.click(pager.getChildAt(0));
        assertTrue(show.isFinishing());
    }
}
