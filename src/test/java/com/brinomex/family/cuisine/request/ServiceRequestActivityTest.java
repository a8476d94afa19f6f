package com.brinomex.family.cuisine.request;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.family.cuisine.FamilyCuisineMapActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A new request is pushed over the WebSocket, opens the inbox, and is confirmed or cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestActivityTest {

    private static String offer(long serviceId, long buyer, long chef) {
        return "{\"serviceId\":" + serviceId + ",\"status\":10,\"buyerId\":" + buyer + ",\"serviceUserId\":" + chef + "}";
    }

    @Test
    public void pushedOfferOpensInboxAndCustomerConfirmsOrder() throws Exception {
        Backend backend = Screens.prepare();
        String customer = Chefs.freshUser(backend);
        long required = Chefs.release(backend, customer, "家庭聚餐", true);
        String chef = Chefs.freshChef(backend, 0);
        Screens.login(customer, "123456");
        Activity map = Screens.answerPermissions(Screens.launch(FamilyCuisineMapActivity.class, new Intent()));
        Screens.idle(1000);

        long me = Chefs.id(backend, customer);
        long cook = Chefs.id(backend, chef);
        assertEquals(1, Chefs.postAs(backend, chef, "chefservice/confirmSendMessage", offer(required, me, cook)));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您收到一条厨师服务请求") != null, 5000));
        Screens.tapInDialog("查看详情");
        Activity inbox = Screens.follow(map, 2000);
        assertEquals(10000, inbox.getIntent().getIntExtra("identify", -1));
        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.global_recyclerview);
        View row = Chefs.row(list, 0);
        assertNotNull(Screens.withText(row, "家庭聚餐"));
        Screens.click(Screens.withText(row, "确认订单"));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 0, 5000));
        JsonObject order = backend.store.first("chefServiceOrder", r -> r.get("buyerId").getAsLong() == me);
        assertEquals(cook, order.get("serviceUserId").getAsLong());
        assertEquals(10, order.get("status").getAsInt());
        assertEquals(required, order.get("chefServiceId").getAsLong());
    }

    @Test
    public void newRequirementIsPushedToAChefWhoConfirmsTheOrder() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        String customer = Chefs.freshUser(backend);
        Screens.login(chef, "123456");
        Activity map = Screens.answerPermissions(Screens.launch(FamilyCuisineMapActivity.class, new Intent()));
        Screens.idle(1000);

        assertEquals(1, Chefs.postAs(backend, customer, "chefserviceRequird/addRequird", "{name:'周岁宴',serviceType:1,"
                + "serviceEndTime:'2026-12-20 18:00:00',latitude:'39.910000',longitude:'116.400000',address:'北京市东城区',serviceFee:60,"
                + "serviceMenus:[{name:'长寿面',cuisineId:1,cuisineMethodId:2,rawMaterialList:'面/10元',seasoningList:'葱'}]}"));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "附近有新的需求") != null, 5000));
        Screens.tapInDialog("查看详情");
        Activity detail = Screens.follow(map, 2000);
        assertTrue(detail.getIntent().getBooleanExtra("is_order_service", false));
        Screens.click(Screens.withText(detail, "确认服务"));
        long buyer = Chefs.id(backend, customer);
        assertTrue(Screens.waitFor(() -> backend.store.first("chefServiceOrder", r -> r.get("buyerId").getAsLong() == buyer) != null, 5000));
        assertEquals(Chefs.id(backend, chef), backend.store.first("chefServiceOrder",
                r -> r.get("buyerId").getAsLong() == buyer).get("serviceUserId").getAsLong());
    }

    @Test
    public void chefInboxConfirmsOnlyRequestsAddressedToHimAndCancels() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long service = Chefs.release(backend, chef, "私房粤菜", false);
        String customer = Chefs.freshUser(backend);
        long required = Chefs.release(backend, customer, "寿宴", true);
        long me = Chefs.id(backend, chef);
        long buyer = Chefs.id(backend, customer);
        assertEquals(1, Chefs.postAs(backend, customer, "chefserviceRequird/confirmSendMessage", offer(service, buyer, me)));
        assertEquals(1, Chefs.postAs(backend, chef, "chefservice/confirmSendMessage", offer(required, buyer, me)));

        Screens.login(chef, "123456");
        Activity inbox = Screens.launch(ServiceRequestActivity.class, new Intent().putExtra("identify", 0));
        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.global_recyclerview);
        View mine = Chefs.row(list, 0);
        assertNotNull(Screens.withText(mine, "寿宴"));
        assertNull(Screens.withText(mine, "确认接单"));
        View request = Chefs.row(list, 1);
        assertNotNull(Screens.withText(request, "私房粤菜"));
        assertNotNull(Screens.withText(request, "确认接单"));
        Screens.click(request.findViewById(R.id.item_order_btn1));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals(0, backend.store.first("serviceMessage", r -> r.get("serviceId").getAsLong() == service).get("status").getAsInt());
    }
}
