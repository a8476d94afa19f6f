package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chef ranking; following a chef counts as a fan the next time the ranking loads. */
@RunWith(RobolectricTestRunner.class)
public class ChefRankingTest {

    static String row(String chef, int id) {
        return ((TextView) Ui.inRow(chef, id)).getText().toString();
    }

    @Test
    public void followAndUnfollowFromTheRanking() throws Exception {
        Screens.prepare();
        Screens.login("13800000007", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap(R.id.tv_more);
        Activity ranking = Ui.next(main);
        assertTrue(Ui.shows("NO.1 张厨师"));
        int fans = Integer.parseInt(row("赵桂兰", R.id.tv_fans).replaceAll("\\D", ""));
        assertEquals("关注", row("赵桂兰", R.id.tv_attention));
        Screens.click(Ui.inRow("赵桂兰", R.id.tv_attention));
        assertTrue(Screens.toasted("关注成功"));
        assertEquals("取消关注", row("赵桂兰", R.id.tv_attention));
        ranking.finish();

        Screens.launch(ChefRankingActivity.class, new Intent());
        assertTrue(Ui.shows("NO.1 张厨师"));
        assertEquals("粉丝：" + (fans + 1), row("赵桂兰", R.id.tv_fans));
        Screens.click(Ui.inRow("赵桂兰", R.id.tv_attention));
        assertTrue(Screens.toasted("取消关注成功"));
        assertEquals("关注", row("赵桂兰", R.id.tv_attention));
    }
}
