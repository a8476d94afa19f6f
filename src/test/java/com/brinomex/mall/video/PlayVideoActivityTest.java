package com.brinomex.mall.video;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinomex.mall.cuisine.CuisineVideo;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commenting on a video: logged out, both the comment bar and the publish button lead to login; empty text is ignored. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Test
    public void commentNeedsLoginAndText() throws Exception {
        Backend backend = Screens.prepare();
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        int comments = backend.store.find("videoComment", r -> r.get("localCuisineVideoId").getAsLong() == 5).size();
        CuisineVideo video = new Gson().fromJson(backend.store.byId("cuisineVideo", 5), CuisineVideo.class);
        Activity play = Screens.launch(PlayVideoActivity.class, new Intent().putExtra("video_info", video));

        Screens.click(play.findViewById(R.id.write_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000002", "123456");
        Screens.click(play.findViewById(R.id.write_comment));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(pop.getContentView().findViewById(R.id.publish_comment));
        assertTrue(pop.isShowing());

        LogoutUtil.logout(play);
        shadowOf(play).clearNextStartedActivities();
        ((TextView) pop.getContentView().findViewById(R.id.write_comment_content)).setText("好吃");
        Screens.click(pop.getContentView().findViewById(R.id.publish_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        Screens.idle(500);
        assertEquals(comments, backend.store.find("videoComment", r -> r.get("localCuisineVideoId").getAsLong() == 5).size());
    }
}
