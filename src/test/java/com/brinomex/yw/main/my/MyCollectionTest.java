package com.brinomex.yw.main.my;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.home.ChefRankingActivity;
import com.brinomex.yw.main.home.MyFansActivity;
import com.brinomex.yw.main.home.MyPraiseActivity;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collection, and a chef's fans, following and praisers, each as the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void collectedFollowedAndLikedShowInTheLists() throws Exception {
        Screens.prepare();
        Screens.login("13800000007", "123456");
        Activity zone = Screens.launch(com.brinomex.yw.main.home.CateAreaActivity.class,
                new Intent().putExtra("food_Zone_Id", 3L));
        Ui.tap("戚风蛋糕");
        Ui.next(zone);
        Ui.tap(R.id.tv_collection);
        assertTrue(Screens.toasted("收藏成功"));
        Ui.tap(R.id.tv_thumbs_like);
        assertTrue(Screens.toasted("点赞成功"));
        Ui.tap("未关注");
        assertTrue(Ui.shows("已关注"));

        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_my));
        Ui.tap(R.id.sc_collection);
        assertTrue(Ui.next(main) instanceof MyCollectionActivity);
        assertTrue(Ui.shows("戚风蛋糕"));

        Activity ranking = Screens.launch(ChefRankingActivity.class, new Intent());
        Ui.tapRow("刘建国");
        Activity chef = Ui.next(ranking);
        Ui.tap(R.id.tv_fans_count);
        Activity fans = Ui.next(chef);
        assertTrue(fans instanceof MyFansActivity);
        assertTrue(Ui.shows("周先生"));
        // not his own page: a fan's picture opens nothing
        Screens.click(Ui.inRow("周先生", R.id.iv_head));
        assertNull(shadowOf(fans).getNextStartedActivity());
        fans.finish();
        Ui.tap(R.id.tv_praise_count);
        assertTrue(Ui.next(chef) instanceof MyPraiseActivity);
        assertTrue(Ui.shows("周先生"));
    }

    @Test
    public void ownPageListsWhomTheChefFollowsAndOpensTheirPages() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_my));
        Ui.tap(R.id.sc_my_person_center);
        Activity own = Ui.next(main);
        Ui.tap(R.id.tv_attention_count);
        Activity following = Ui.next(own);
        assertTrue(following instanceof MyAttentionActivity);
        Screens.click(Ui.inRow("陈志强", R.id.iv_head));
        assertTrue(Ui.next(following) instanceof ChefPersonCenterActivity);
        assertTrue(Ui.shows("擅长菜系：粤菜"));
    }
}
