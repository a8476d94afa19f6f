package com.brinomex.mall.cuisine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.brinomex.mall.main.MainUI;
import com.brinomex.mall.video.PlayVideoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local cuisine videos: filter the feed, like a video, play it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class LocalCuisineVideoTest {

    @Test
    public void filterLikePlayAndComment() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_local_cuisine));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.global_recyclerview) != null, 10000));
        RecyclerView list = main.findViewById(R.id.global_recyclerview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 1, 10000));

        // the method menu: 蒸 leaves only the steamed user video
        ViewGroup tabs = main.findViewById(R.id.tab_menu);
        Screens.click(tabs.getChildAt(2));
        GridView methods = views(main.findViewById(R.id.drop_down_menu), GridView.class).get(2);
        int steamed = methods.getAdapter().getCount() - 1;
        while (!"蒸".equals(methods.getAdapter().getItem(steamed))) {
            steamed--;
        }
        methods.performItemClick(methods.getAdapter().getView(steamed, null, methods), steamed, steamed);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 1
                && list.getLayoutManager().findViewByPosition(0) != null
                && "少油少盐，鲜嫩清淡。".equals(text(list.getLayoutManager().findViewByPosition(0), R.id.video_description)), 10000));
        assertEquals("蒸", ((TextView) tabs.getChildAt(2)).getText().toString());

        View row = list.getLayoutManager().findViewByPosition(0);
        int likes = Integer.parseInt(text(row, R.id.video_zan));
        Screens.click(row.findViewById(R.id.zan_layout));
        assertTrue(Screens.waitFor(() -> text(list.getLayoutManager().findViewByPosition(0), R.id.video_zan)
                .equals(String.valueOf(likes + 1)), 10000));

        Screens.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.play_video_layout));
        Activity play = Screens.follow(main, 5000);
        assertTrue(play instanceof PlayVideoActivity);
        assertEquals("清蒸鲈鱼", ((TextView) play.findViewById(R.id.play_video_title)).getText().toString());
        VideoView video = views(play.findViewById(R.id.gsy_video_player), VideoView.class).get(0);
        Screens.click(((ViewGroup) play.findViewById(R.id.gsy_video_player)).getChildAt(2)); // its play button
        assertTrue(shadowOf(video).getVideoURIString().endsWith(".mp4"));

        TextView count = play.findViewById(R.id.comment_count);
        assertTrue(Screens.waitFor(() -> count.getText().length() > 0, 5000));
        String before = count.getText().toString();
        Screens.click(play.findViewById(R.id.write_comment));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        ((TextView) pop.getContentView().findViewById(R.id.write_comment_content)).setText("鱼很新鲜");
        Screens.click(pop.getContentView().findViewById(R.id.publish_comment));
        assertTrue(Screens.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(Screens.waitFor(() -> !before.equals(count.getText().toString()), 10000));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
