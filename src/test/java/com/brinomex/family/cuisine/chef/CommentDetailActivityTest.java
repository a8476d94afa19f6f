package com.brinomex.family.cuisine.chef;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.video.upload.ChooseVideoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.MyOrderActivity;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the customer rates a finished service order with text, a photo and a chosen video. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    /** The phone's media store with one video. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            try {
                File video = File.createTempFile("clip", ".mp4");
                try (FileOutputStream out = new FileOutputStream(video)) {
                    out.write(new byte[16]);
                }
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED});
                cursor.addRow(new Object[]{1, video.getPath(), "clip.mp4", "640x480", 16, 3000, 0});
                return cursor;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void phoneHasVideo() {
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void customerRatesFinishedOrderFromMyOrders() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        String customer = Chefs.freshUser(backend);
        long number = Chefs.order(backend, customer, chef);
        backend.store.first("chefServiceOrder", r -> r.get("orderNumber").getAsLong() == number).addProperty("status", 20);
        phoneHasVideo();

        Screens.login(customer, "123456");
        Activity orders = Screens.launch(MyOrderActivity.class, new Intent().putExtra("identify", UserCache.getChefType()));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.global_recyclerview);
        View row = Chefs.row(list, 0);
        Activity form = Chefs.open(orders, R.id.btn_order);
        assertTrue(form instanceof CommentDetailActivity);
        ((RatingBar) form.findViewById(R.id.rb_taste_like)).setRating(5);
        ((RatingBar) form.findViewById(R.id.rb_health_state)).setRating(4);
        ((RatingBar) form.findViewById(R.id.rb_serve_attitude)).setRating(4.5f);
        ((RatingBar) form.findViewById(R.id.rb_door_speed)).setRating(3);
        Screens.type(form, R.id.et_remake, "味道正宗，分量足");
        Chefs.pickPicture(form, form.findViewById(R.id.iv_upload_photo));
        Activity videos = Chefs.open(form, R.id.iv_upload_live);
        assertTrue(videos instanceof ChooseVideoActivity);
        GridView grid = (GridView) videos.findViewById(R.id.global_normal_gridview_3);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Chefs.answer(form, videos);

        Screens.click(form.findViewById(R.id.btn_publish));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        assertEquals(131, shadowOf(form).getResultCode());
        Chefs.answer(orders, form);
        assertTrue(Screens.waitFor(() -> "已评价".equals(((TextView) Chefs.row(list, 0).findViewById(R.id.btn_order)).getText().toString()), 5000));

        JsonObject comment = backend.store.first("ywcomment", r -> r.has("orderNumber") && r.get("orderNumber").getAsLong() == number);
        assertEquals("味道正宗，分量足", Backend.str(comment, "commentContent"));
        assertEquals(5, comment.get("taste").getAsInt());
        assertEquals(5, comment.get("service").getAsInt());
        assertEquals(3, comment.get("punctuality").getAsInt());
        assertNotNull(backend.store.files.get(comment.getAsJsonArray("photoUrl").get(0).getAsString()));
    }
}
