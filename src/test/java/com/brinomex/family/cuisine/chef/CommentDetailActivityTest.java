package com.brinomex.family.cuisine.chef;

import android.app.Activity;
import android.content.Intent;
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
import com.brinomex.yw.run.MediaLibrary;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer rates a finished service order with text, a photo and a chosen video. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Test
    public void customerRatesFinishedOrderFromMyOrders() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        String customer = Chefs.freshUser(backend);
        long number = Chefs.order(backend, customer, chef);
        backend.store.first("chefServiceOrder", r -> r.get("orderNumber").getAsLong() == number).addProperty("status", 20);
        MediaLibrary.video("clip.mp4");

        Screens.login(customer, "123456");
        Activity orders = Screens.launch(MyOrderActivity.class, new Intent().putExtra("identify", UserCache.getChefType()));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.global_recyclerview);
        View row = Chefs.row(list, 0);
        Activity form = Chefs.open(orders, R.id.btn_order);
        assertTrue(form instanceof CommentDetailActivity);
        String chefName = Backend.str(backend.store.first("chef", r -> chef.equals(Backend.str(r, "chefPhone"))), "name");
        assertTrue(Screens.waitFor(() -> chefName.equals(((TextView) form.findViewById(R.id.tv_cook_name)).getText().toString()), 5000));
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
        Screens.returnResult(form, videos);

        Screens.click(form.findViewById(R.id.btn_publish));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        assertEquals(131, shadowOf(form).getResultCode());
        Screens.returnResult(orders, form);
        assertTrue(Screens.waitFor(() -> "已评价".equals(((TextView) Chefs.row(list, 0).findViewById(R.id.btn_order)).getText().toString()), 5000));

        JsonObject comment = backend.store.first("ywcomment", r -> r.has("orderNumber") && r.get("orderNumber").getAsLong() == number);
        assertEquals("味道正宗，分量足", Backend.str(comment, "commentContent"));
        assertEquals(5, comment.get("taste").getAsInt());
        assertEquals(5, comment.get("service").getAsInt());
        assertEquals(3, comment.get("punctuality").getAsInt());
        assertNotNull(backend.store.files.get(comment.getAsJsonArray("photoUrl").get(0).getAsString()));

        // opened again, the commented order is shown read-only
        Activity again = Screens.launch(CommentDetailActivity.class, new Intent().putExtra("order_number", number).putExtra("menu_id", -1L));
        assertTrue(Screens.waitFor(() -> again.findViewById(R.id.btn_publish).getVisibility() == View.GONE, 5000));
        assertEquals("味道正宗，分量足", ((TextView) again.findViewById(R.id.et_remake)).getText().toString());
    }
}
