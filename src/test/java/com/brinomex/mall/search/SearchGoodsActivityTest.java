package com.brinomex.mall.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search goods by name from the mall home; each edit searches again. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    @Test
    public void typingSearchesGoodsByName() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.home_search));
        Activity search = Screens.follow(main, 3000);
        assertTrue(MallKit.shows(search, "有机菠菜"));
        Screens.type(search, R.id.et_search, "橙");
        assertTrue(Screens.waitFor(() -> Screens.withText(search, "有机菠菜") == null, 5000));
        assertTrue(MallKit.shows(search, "褚橙"));
        Screens.type(search, R.id.et_search, "榴莲");
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.no_search_content).getVisibility() == View.VISIBLE, 5000));
        Screens.type(search, R.id.et_search, "苹果");
        assertTrue(MallKit.shows(search, "烟台红富士苹果"));
        MallKit.tapRow(Screens.withText(search, "烟台红富士苹果"));
        assertEquals(5L, Screens.follow(search, 3000).getIntent().getLongExtra("goods_id", -1));
    }
}
