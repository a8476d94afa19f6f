package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A chef's personal page with its tabs, and a comment on the chef. */
@RunWith(RobolectricTestRunner.class)
public class ChefPersonCenterTest {

    static Activity fromRanking(String chef) {
        Activity ranking = Screens.launch(ChefRankingActivity.class, new Intent());
        Ui.tap(chef);
        return Ui.next(ranking);
    }

    @Test
    public void aCustomerSeesTheChefsDishesAndCommentsOnHim() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity page = fromRanking("NO.2 陈志强");
        assertTrue(Ui.shows("擅长菜系：粤菜"));
        for (String tab : new String[]{"自由定价", "月子餐", "规则说明", "评论"}) {
            assertTrue(Ui.shows(tab));
        }
        assertTrue(Ui.shows("白切鸡"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_grade).getVisibility());
        Ui.tap("评论");
        assertTrue(Ui.shows("白切鸡做得地道。"));
        Ui.tap("发表评论");
        ((EditText) Ui.id(R.id.write_comment_content)).setText("陈师傅刀工真好");
        Ui.tap(R.id.publish_comment);
        assertTrue(Screens.toasted("评论成功"));
        assertTrue(Ui.shows("陈师傅刀工真好"));
    }

    @Test
    public void ownPageShowsCollectionAndGradeAndTapsNeedLogin() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_my));
        Ui.tap(R.id.sc_my_person_center);
        Activity own = Ui.next(main);
        assertTrue(Ui.shows("藏品"));
        assertTrue(Ui.shows("评论"));
        assertTrue(Screens.waitFor(() -> own.findViewById(R.id.tv_grade).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) own.findViewById(R.id.tv_grade)).getText().toString().startsWith("LV."), 10000));

        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Activity page = fromRanking("NO.2 陈志强");
        assertTrue(Ui.shows("未关注"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_grade).getVisibility());
        for (int id : new int[]{R.id.tv_attention, R.id.tv_fans_count, R.id.tv_praise_count}) {
            Ui.tap(id);
            Activity login = Ui.next(page);
            assertTrue(login instanceof LoginActivity);
            login.finish();
        }
    }
}
