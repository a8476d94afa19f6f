package com.brinomex.mall.category;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Browse goods by category from the mall home's category button. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void browseGoodsOfEachTopClass() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.home_category));
        Activity category = Screens.follow(main, 3000);
        assertTrue(category instanceof CategoryActivity);
        assertTrue(MallKit.shows(category, "有机菠菜"));
        assertTrue(MallKit.shows(category, "黄心土豆"));
        assertNull(Screens.withText(category, "褚橙"));
        ListView classes = category.findViewById(R.id.category_list);
        MallKit.tapRow(Screens.withText(classes, "时令水果"));
        assertTrue(MallKit.shows(category, "褚橙"));
        MallKit.tapRow(Screens.withText(category, "烟台红富士苹果"));
        assertEquals(5L, Screens.follow(category, 3000).getIntent().getLongExtra("goods_id", -1));
    }
}
