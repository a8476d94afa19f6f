package com.brinomex.family.cuisine.chef;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The evaluation centre lists finished service orders, rates a dish, then shows it under 已评价. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private static RecyclerView shown(Activity centre) {
        Screens.idle(300);
        for (Fragment f : ((CommentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment && f.isVisible()) {
                return (RecyclerView) f.getView().findViewById(R.id.global_recyclerview);
            }
        }
        throw new AssertionError("no list");
    }

    @Test
    public void rateDishOfFinishedServiceOrder() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long service = Chefs.release(backend, chef, "川味家宴", false);
        long menu = backend.store.first("serviceMenu", r -> r.get("chefServiceId").getAsLong() == service).get("id").getAsLong();
        String customer = Chefs.freshUser(backend);
        long buyer = Chefs.id(backend, customer);
        Chefs.postAs(backend, customer, "chefServiceOrder/order", "{\"buyerId\":" + buyer + ",\"serviceUserId\":"
                + Chefs.id(backend, chef) + ",\"chefServiceId\":" + service + ",\"menuIds\":\"" + menu + "\"}");
        backend.store.first("chefServiceOrder", r -> r.get("buyerId").getAsLong() == buyer).addProperty("status", 20);

        Screens.login(customer, "123456");
        Activity centre = Screens.launch(CommentActivity.class, new Intent());
        RecyclerView orders = shown(centre);
        Screens.click(Chefs.row(orders, 0));
        Activity dishes = Screens.follow(centre, 2000);
        assertTrue(dishes instanceof VegActivity);
        assertNotNull(Screens.withText(dishes.getWindow().getDecorView(), "川味家宴"));
        Screens.click(Chefs.row((RecyclerView) dishes.findViewById(R.id.global_recyclerview), 1));
        Activity form = Screens.follow(dishes, 2000);
        assertTrue(form instanceof CommentDetailActivity);
        ((RatingBar) form.findViewById(R.id.rb_taste_like)).setRating(4);
        Screens.type(form, R.id.et_remake, "宫保鸡丁很地道");
        Screens.click(form.findViewById(R.id.btn_publish));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));

        centre = Screens.launch(CommentActivity.class, new Intent());
        Screens.click(centre.findViewById(R.id.rb_comment));
        Screens.click(Chefs.row(shown(centre), 0));
        Activity rated = Screens.follow(centre, 2000);
        RecyclerView comments = (RecyclerView) rated.findViewById(R.id.global_recyclerview);
        assertNotNull(Screens.withText(Chefs.row(comments, 1), "宫保鸡丁"));
        assertTrue(((RatingBar) comments.findViewById(R.id.rb_taste_like)).getRating() == 4);
    }
}
