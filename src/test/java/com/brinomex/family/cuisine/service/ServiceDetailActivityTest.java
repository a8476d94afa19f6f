package com.brinomex.family.cuisine.service;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.brinomex.family.cuisine.Chefs;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.MapActivity;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Open a requirement on the map and offer to serve it; only chefs may. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    private static Activity openFromMap(String requirement) {
        Activity map = Screens.answerPermissions(Screens.launch(MapActivity.class, new Intent()));
        MapView view = (MapView) map.findViewById(R.id.mv_baidu);
        Screens.waitFor(() -> view.getChildCount() > 2, 5000);
        Chefs.tapMarker(view, requirement);
        return Screens.follow(map, 2000);
    }

    @Test
    public void chefOffersToServeRequirementFromMap() throws Exception {
        Backend backend = Screens.prepare();
        String customer = Chefs.freshUser(backend);
        long required = Chefs.release(backend, customer, "乔迁宴", true);
        String chef = Chefs.freshChef(backend, 0);
        Screens.login(chef, "123456");
        Activity detail = openFromMap("乔迁宴");
        TextView confirm = (TextView) detail.findViewById(R.id.service_confirm);
        assertEquals("申请为TA服务", confirm.getText().toString());
        Screens.click(confirm);
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        JsonObject msg = backend.store.first("serviceMessage", r -> r.get("serviceId").getAsLong() == required);
        assertNotNull(msg);
        assertEquals(Chefs.id(backend, chef), msg.get("serviceUserId").getAsLong());
        assertEquals(Chefs.id(backend, customer), msg.get("confirmUserId").getAsLong());
        assertEquals(10, msg.get("status").getAsInt());
    }

    @Test
    public void customerCannotOfferToServe() throws Exception {
        Backend backend = Screens.prepare();
        Chefs.release(backend, Chefs.freshUser(backend), "满月酒", true);
        Screens.login(Chefs.freshUser(backend), "123456");
        Activity detail = openFromMap("满月酒");
        Screens.click(detail.findViewById(R.id.service_confirm));
        assertEquals("你还不是厨师，暂时不能接单，请先升级厨师！", toast());
        assertTrue(!detail.isFinishing());
    }
}
