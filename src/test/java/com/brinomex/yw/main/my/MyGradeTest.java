package com.brinomex.yw.main.my;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.family.cuisine.chef.config.ChooseChefActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefRankingActivity;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A chef's grade with its points, the points detail and the grade privileges. */
@RunWith(RobolectricTestRunner.class)
public class MyGradeTest {

    @Test
    public void gradeShowsPointsTheirDetailAndThePrivileges() throws Exception {
        Screens.prepare();
        Screens.login("13800000003", "123456");
        Activity ranking = Screens.launch(ChefRankingActivity.class, new Intent());
        Ui.tap("NO.1 张厨师");
        Activity page = Ui.next(ranking);
        Ui.tap(R.id.tv_grade);
        Activity grade = Ui.next(page);
        assertTrue(grade instanceof MyGradeActivity);
        // 张厨师's seeded points (260) reach 二级厨师 of the professional grades
        assertTrue(Ui.shows("当前积分值:+260分"));
        assertTrue(Ui.shows("LV2二级厨师"));
        Ui.tap(R.id.sc_integral);
        Activity detail = Ui.next(grade);
        assertTrue(detail instanceof IntegralDetailActivity);
        assertTrue(Ui.shows("积分：260"));
        assertTrue(Ui.shows("+100积分"));
        detail.finish();
        Ui.tap(R.id.sc_grade_prerogative);
        assertTrue(Ui.next(grade) instanceof ChooseChefActivity);
        assertTrue(Ui.shows("特级厨师"));
    }

    @Test
    public void withoutAChefTheGradeAndPointsSayTheInformationIsWrong() throws Exception {
        Screens.prepare();
        Screens.launch(MyGradeActivity.class, new Intent());
        assertTrue(Screens.toasted("信息错误！"));
        Screens.launch(IntegralDetailActivity.class, new Intent());
        assertTrue(Screens.toasted("用户信息错误！"));
    }
}
