package com.brinomex.mall.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.mall.search.SearchActivity;
import com.brinomex.mall.video.PlayVideoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health: search a disease, read its introduction, the foods to eat and avoid (to goods), its cooking videos. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Test
    public void searchDiseaseThenIntroductionFoodsAndVideos() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_health));
        android.view.View tab = ((MainUI) main).getSupportFragmentManager().findFragmentByTag("HealthyMealsFragment").getView();
        RecyclerView diseases = tab.findViewById(R.id.global_recyclerview);
        assertTrue(Screens.waitFor(() -> diseases.getAdapter().getItemCount() >= 3, 10000));

        Screens.click(tab.findViewById(R.id.head_right_iv));
        Activity search = Screens.follow(main, 5000);
        assertTrue(search instanceof SearchActivity);
        Screens.type(search, R.id.searchContent, "血压");
        Screens.click(search.findViewById(R.id.searchDo));
        RecyclerView found = search.findViewById(R.id.global_recyclerview);
        assertTrue(Screens.waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() > 0, 10000));
        Screens.click(found.getChildAt(0));
        Activity detail = Screens.follow(search, 5000);
        assertTrue(detail instanceof DiseaseDetailActivity);
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.disease_name) != null
                && "高血压".equals(((TextView) detail.findViewById(R.id.disease_name)).getText().toString()), 10000));

        Screens.click(detail.findViewById(R.id.avoid_or_should_dishes));
        GridView should = detail.findViewById(R.id.should_dish_gv);
        GridView avoid = detail.findViewById(R.id.avoid_dish_gv);
        assertTrue(Screens.waitFor(() -> avoid.getAdapter().getCount() > 0, 10000));
        assertEquals("[有机菠菜, 烟台红富士苹果]", names(should).toString());
        assertEquals("[土猪五花肉]", names(avoid).toString());
        avoid.performItemClick(avoid.getAdapter().getView(0, null, avoid), 0, 0);
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(McGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3L, goods.getLongExtra("goods_id", -1));

        Screens.click(detail.findViewById(R.id.cooking_video));
        RecyclerView videos = detail.findViewById(R.id.health_container).findViewById(R.id.global_recyclerview);
        assertTrue(Screens.waitFor(() -> videos.getAdapter().getItemCount() >= 3 && videos.getChildCount() >= 3, 10000));
        Screens.click(videos.getChildAt(1));
        Activity play = Screens.follow(detail, 5000);
        assertTrue(play instanceof PlayVideoActivity);
        assertEquals("凉拌菠菜", ((TextView) play.findViewById(R.id.play_video_title)).getText().toString());
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.dish_name)).getText().toString());
        }
        return names;
    }
}
