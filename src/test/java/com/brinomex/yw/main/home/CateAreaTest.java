package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A food zone's cookbook; like, collect, follow its chef and comment, each kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class CateAreaTest {

    static Activity cookbook(String name) {
        Activity zone = Screens.launch(CateAreaActivity.class, new Intent().putExtra("food_Zone_Id", 1L));
        Ui.tap(name);
        return Ui.next(zone);
    }

    static int count(int id) {
        return Integer.parseInt(((TextView) Ui.id(id)).getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void likeCollectFollowAndCommentShowWhenTheCookbookOpensAgain() throws Exception {
        Screens.prepare();
        Screens.login("13800000008", "123456");
        Activity detail = cookbook("白切鸡");
        assertTrue(Ui.shows("陈志强"));
        int likes = count(R.id.tv_praise_count), collects = count(R.id.tv_collection_count);
        Ui.tap(R.id.tv_thumbs_like);
        assertTrue(Screens.toasted("点赞成功"));
        Ui.tap(R.id.tv_collection);
        Ui.tap("未关注");
        assertTrue(Ui.shows("已关注"));
        Ui.tap(R.id.tv_comment);
        ((EditText) Ui.id(R.id.write_comment_content)).setText("鸡皮爽滑，蘸料很香");
        Ui.tap(R.id.publish_comment);
        assertTrue(Ui.shows("鸡皮爽滑，蘸料很香"));
        detail.finish();

        cookbook("白切鸡");
        assertTrue(Ui.shows("陈志强"));
        assertEquals(likes + 1, count(R.id.tv_praise_count));
        assertEquals(collects + 1, count(R.id.tv_collection_count));
        assertTrue(Ui.shows("已关注"));
        assertTrue(Ui.id(R.id.tv_thumbs_like).isSelected());
        assertTrue(Ui.id(R.id.tv_collection).isSelected());
        assertTrue(Ui.shows("鸡皮爽滑，蘸料很香"));
    }

    @Test
    public void actionsNeedLoginAndAnEmptyCommentIsNotSent() throws Exception {
        Screens.prepare();
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Activity detail = cookbook("红烧肉");
        Ui.tap(R.id.tv_thumbs_like);
        Activity login = Ui.next(detail);
        assertTrue(login instanceof LoginActivity);
        login.finish();
        assertFalse(Ui.id(R.id.tv_thumbs_like).isSelected());

        Screens.login("13800000006", "123456");
        Ui.tap(R.id.tv_comment);
        Ui.tap(R.id.publish_comment);
        assertTrue(Ui.id(R.id.write_comment_content) != null);
        Screens.idle(500);
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("评论成功"));
    }
}
