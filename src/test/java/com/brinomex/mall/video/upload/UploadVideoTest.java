package com.brinomex.mall.video.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.MediaLibrary;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Upload a personal cuisine video; the form's checks in order and a failed VOD upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoTest {

    @Test
    public void uploadedPersonalVideoShowsInTheFeed() throws Exception {
        Backend backend = Screens.prepare();
        File file = MediaLibrary.video("dumplings.mp4");
        Screens.login("13800000002", "123456");
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_local_cuisine));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.global_recyclerview) != null, 10000));
        Screens.click(((MainUI) main).getSupportFragmentManager().findFragmentByTag("LocalCuisineFragment").getView()
                .findViewById(R.id.head_right));
        Screens.click(com.brinomex.mall.hotel.HotelCertificationTest.choice(R.id.personal_video));
        Activity upload = Screens.follow(main, 5000);
        assertTrue(upload instanceof UploadVideoActivity);

        Screens.type(upload, R.id.upload_video_title, "手工水饺");
        Screens.type(upload, R.id.upload_video_description, "白菜猪肉馅，皮薄馅大。");
        pickAll(upload);
        Screens.click(upload.findViewById(R.id.global_right_tv));
        assertTrue(Screens.waitFor(upload::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.store.first("cuisineVideo", v -> "手工水饺".equals(Backend.str(v, "name")));
        assertEquals(Uri.fromFile(file).toString(), Backend.str(stored, "videoId"));

        Screens.type(main, R.id.et_search, "手工水饺");
        RecyclerView list = main.findViewById(R.id.global_recyclerview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 1 && list.getLayoutManager().findViewByPosition(0) != null
                && "白菜猪肉馅，皮薄馅大。".equals(((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.video_description)).getText().toString()), 10000));
    }

    @Test
    public void formChecksInOrderThenAFailedUpload() throws Exception {
        Backend backend = Screens.prepare();
        File file = MediaLibrary.video("lost.mp4");
        Screens.login("13800000002", "123456");
        Activity upload = Screens.launch(UploadVideoActivity.class, new Intent());
        expect(upload, "请输入视频描述");
        Screens.type(upload, R.id.upload_video_description, "找不到的视频");
        expect(upload, "请先择视频");
        pick(upload, R.id.upload_video_ob, 0);
        expect(upload, "请输入视频标题");
        Screens.type(upload, R.id.upload_video_title, "丢失");
        expect(upload, "请选择地区");
        pick(upload, R.id.upload_video_area, 0);
        expect(upload, "请选择菜系");
        pick(upload, R.id.upload_video_cuisine, 0);
        expect(upload, "请选择做法");
        pick(upload, R.id.upload_video_practice, 0);
        assertTrue(file.delete());
        Screens.click(upload.findViewById(R.id.global_right_tv));
        assertTrue(Screens.waitFor(() -> "视频上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(backend.store.find("cuisineVideo", v -> "丢失".equals(Backend.str(v, "name"))).isEmpty());
    }

    private static void expect(Activity upload, String toast) {
        Screens.click(upload.findViewById(R.id.global_right_tv));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the video, 上海市, 粤菜 and 烤 in their screens. */
    private static void pickAll(Activity upload) {
        pick(upload, R.id.upload_video_ob, 0);
        pick(upload, R.id.upload_video_area, 1);
        pick(upload, R.id.upload_video_cuisine, 1);
        pick(upload, R.id.upload_video_practice, 3);
    }

    /** Opens the picker behind a field, taps its row and hands its answer back as the system does. */
    private static void pick(Activity upload, int field, int row) {
        Screens.click(upload.findViewById(field));
        Activity picker = Screens.follow(upload, 5000);
        View list = picker.findViewById(field == R.id.upload_video_ob ? R.id.global_normal_gridview_3
                : field == R.id.upload_video_area ? R.id.lv_address : R.id.global_recyclerview);
        if (list instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) list;
            assertTrue(Screens.waitFor(() -> rows.getAdapter().getCount() > row, 10000));
            rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        } else {
            RecyclerView rows = (RecyclerView) list;
            assertTrue(Screens.waitFor(() -> rows.getLayoutManager().findViewByPosition(row) != null, 10000));
            Screens.click(rows.getLayoutManager().findViewByPosition(row));
        }
        Screens.returnResult(upload, picker);
    }
}
