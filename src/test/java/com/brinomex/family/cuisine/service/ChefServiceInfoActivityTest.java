package com.brinomex.family.cuisine.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A chef's service page lists his services (a customer requests one) and his evaluations. */
@RunWith(RobolectricTestRunner.class)
public class ChefServiceInfoActivityTest {

    private static Activity page(long userId) {
        Chef chef = new Chef();
        chef.setUserId(userId);
        return Screens.launch(ChefServiceInfoActivity.class, new Intent().putExtra("chef", chef));
    }

    private static RecyclerView list(Activity page) {
        Screens.idle(300);
        return (RecyclerView) ((ChefServiceInfoActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getView() != null).findFirst().get().getView().findViewById(R.id.global_recyclerview);
    }

    @Test
    public void customerRequestsChefServiceAndReadsEvaluations() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long service = Chefs.release(backend, chef, "上门私厨", false);
        String customer = Chefs.freshUser(backend);
        Screens.login(customer, "123456");
        Activity page = page(Chefs.id(backend, chef));
        assertTrue(Screens.waitFor(() -> ((TextView) page.findViewById(R.id.chef_address)).getText().toString().contains("东四十条"), 5000));
        Screens.click(Chefs.row(list(page), 0));
        Activity detail = Screens.follow(page, 2000);
        TextView confirm = (TextView) detail.findViewById(R.id.service_confirm);
        assertEquals("请求为我服务", confirm.getText().toString());
        Screens.click(confirm);
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        JsonObject msg = backend.store.first("serviceMessage", r -> r.get("serviceId").getAsLong() == service);
        assertEquals(Chefs.id(backend, customer), msg.get("buyerId").getAsLong());
        assertEquals(Chefs.id(backend, chef), msg.get("confirmUserId").getAsLong());

        Activity seeded = page(1);
        Screens.click(seeded.findViewById(R.id.rb_evaluate));
        RecyclerView comments = list(seeded);
        assertNotNull(Screens.withText(Chefs.row(comments, 1), "菜做得很好吃，准时上门，厨房也收拾得很干净。"));
        assertTrue(((RatingBar) comments.findViewById(R.id.rb_taste_like)).getRating() > 0);
    }
}
