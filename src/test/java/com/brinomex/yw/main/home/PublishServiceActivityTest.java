package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The publish-task form (spinners, service method) and the service-fee explanation. */
@RunWith(RobolectricTestRunner.class)
public class PublishServiceActivityTest {

    @Test
    public void chooseMethodAndReadServiceFees() throws Exception {
        Screens.prepare();
        Activity form = Screens.launch(PublishServiceActivity.class, new Intent());
        assertEquals("生日聚会", ((Spinner) form.findViewById(R.id.s_dinner_party)).getAdapter().getItem(3));
        assertTrue(Screens.waitFor(() -> Screens.withText(form.findViewById(R.id.sc_service_method), "上门做饭") != null, 5000));
        Activity methods = Chefs.open(form, R.id.sc_service_method);
        Screens.click(Chefs.row((RecyclerView) methods.findViewById(R.id.global_recyclerview), 1));
        Screens.returnResult(form, methods);
        assertNotNull(Screens.withText(form.findViewById(R.id.sc_service_method), "带食材上门"));

        Activity fees = Chefs.open(form, R.id.sc_service_fee);
        Screens.idle(500);
        Fragment chef = ((ServiceFeeDeclareActivity) fees).getSupportFragmentManager().getFragments().get(0);
        RecyclerView crafts = (RecyclerView) chef.getView().findViewById(R.id.global_recyclerview);
        assertNotNull(Screens.withText(Chefs.row(crafts, 0), "红烧"));
        Fragment combo = ((ServiceFeeDeclareActivity) fees).getSupportFragmentManager().getFragments().get(1);
        assertEquals(8, ((RecyclerView) combo.getView().findViewById(R.id.global_recyclerview)).getAdapter().getItemCount());
    }
}
