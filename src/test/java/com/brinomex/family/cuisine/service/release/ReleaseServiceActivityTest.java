package com.brinomex.family.cuisine.service.release;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.yw.R;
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

/** A chef publishes a service from My releases; the service and dish forms check in order. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseServiceActivityTest {

    /** Adds one item to a material flow through its add button and the material dialog. */
    static void addMaterial(Activity a, int flow, String name, String price) {
        ViewGroup items = (ViewGroup) a.findViewById(flow);
        Screens.click(items.getChildAt(items.getChildCount() - 1).findViewById(R.id.ic_add));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.material_name)).setText(name);
        if (price != null) {
            ((TextView) dialog.findViewById(R.id.material_price)).setText(price);
        }
        Screens.tapInDialog("确定");
    }

    @Test
    public void chefPublishesServiceShownInMyReleases() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshChef(backend, 0);
        Screens.login(phone, "123456");
        Activity mine = Screens.launch(MyReleaseActivity.class, new Intent().putExtra("identify", 10000));
        Activity form = Chefs.open(mine, R.id.head_right_iv);
        assertEquals("发布", ((TextView) form.findViewById(R.id.head_right)).getText().toString());
        Screens.idle(500);
        Screens.click(form.findViewById(R.id.head_right));
        assertEquals("请输入服务名称", toast());
        Screens.type(form, R.id.service_name, "湘菜家宴");
        Screens.click(form.findViewById(R.id.head_right));
        assertEquals("请添加菜品", toast());

        Activity dish = Chefs.open(form, R.id.ll_add_service_cuisine);
        Screens.idle(500);
        Screens.click(dish.findViewById(R.id.commit));
        assertEquals("请输入菜品名称", toast());
        Screens.type(dish, R.id.dishes_name, "剁椒鱼头");
        addMaterial(dish, R.id.flow_material, "", "30");
        assertEquals("请输入名称", toast());
        Screens.tapInDialog("取消");
        addMaterial(dish, R.id.flow_material, "鱼头", "");
        assertEquals("请输入价格", toast());
        Screens.tapInDialog("取消");
        addMaterial(dish, R.id.flow_material, "鱼头", "30.");
        addMaterial(dish, R.id.flow_seasoning, "剁椒", null);
        Screens.click(dish.findViewById(R.id.commit));
        assertEquals("请输入调料费", toast());
        Screens.type(dish, R.id.seasoning_fee, "5");
        Screens.click(dish.findViewById(R.id.commit));
        Screens.returnResult(form, dish);

        Screens.click(form.findViewById(R.id.head_right));
        assertEquals("请选择服务时间", toast());
        Screens.click(form.findViewById(R.id.sc_service_time));
        Screens.tapInDialog("确定");
        Screens.click(form.findViewById(R.id.head_right));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));

        long me = Chefs.id(backend, phone);
        JsonObject service = backend.store.first("chefservice", r -> "湘菜家宴".equals(Backend.str(r, "name")));
        assertNotNull(service);
        assertEquals(me, service.get("userId").getAsLong());
        assertEquals("0000-00-00 00:00:00", Backend.str(service, "serviceEndTime"));
        assertEquals(Backend.str(backend.store.byId("chef", me), "address"), Backend.str(service, "address"));
        JsonObject menu = backend.store.first("serviceMenu", r -> Backend.str(r, "chefServiceId").equals(Backend.str(service, "id")));
        assertEquals("鱼头/30元", Backend.str(menu, "rawMaterialList"));
        assertEquals("剁椒", Backend.str(menu, "seasoningList"));

        Screens.returnResult(mine, form);
        Screens.click(mine.findViewById(R.id.release_service));
        Fragment services = ((MyReleaseActivity) mine).getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = (RecyclerView) services.getView().findViewById(R.id.global_recyclerview);
        assertNotNull(Screens.withText(Chefs.row(list, 0), "湘菜家宴"));
    }

    /** A customer releases a requirement with a chef grade and a place; only chefs may publish services. */
    @Test
    public void customerReleasesRequirement() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshUser(backend);
        Screens.login(phone, "123456");
        Activity mine = Screens.launch(MyReleaseActivity.class, new Intent().putExtra("identify", 10000));
        Screens.idle(500);
        Screens.click(mine.findViewById(R.id.head_right_iv));
        assertEquals("你还不是厨师，请升级为厨师！", toast());
        Activity notChef = Screens.launch(ReleaseServiceActivity.class, new Intent().putExtra("requirements", false));
        assertTrue(Screens.waitFor(notChef::isFinishing, 5000));

        Activity form = Screens.launch(ReleaseServiceActivity.class, new Intent().putExtra("requirements", true));
        Screens.type(form, R.id.service_name, "生日宴");
        // dishes can be added once a chef grade is chosen
        Activity grades = Chefs.open(form, R.id.sc_service_chef);
        Screens.click(Chefs.row((RecyclerView) grades.findViewById(R.id.global_recyclerview), 1));
        Screens.returnResult(form, grades);
        Activity dish = Chefs.open(form, R.id.ll_add_service_cuisine);
        Screens.type(dish, R.id.dishes_name, "长寿面");
        addMaterial(dish, R.id.flow_material, "面条", "8");
        addMaterial(dish, R.id.flow_seasoning, "葱花", null);
        Screens.type(dish, R.id.seasoning_fee, "2");
        Screens.idle(300);
        Screens.click(dish.findViewById(R.id.commit));
        Screens.returnResult(form, dish);
        Screens.click(form.findViewById(R.id.sc_service_time));
        Screens.tapInDialog("确定");
        Screens.click(form.findViewById(R.id.head_right));
        assertEquals("请选择地点", toast());
        Activity place = Chefs.open(form, R.id.sc_location);
        Screens.type(place, R.id.address, "北京市西城区金融街3号");
        Screens.click(place.findViewById(R.id.confirm));
        Screens.returnResult(form, place);
        Screens.click(form.findViewById(R.id.head_right));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));

        JsonObject required = backend.store.first("chefservice", r -> "生日宴".equals(Backend.str(r, "name")));
        assertTrue(required.get("requirement").getAsBoolean());
        assertEquals(Chefs.id(backend, phone), required.get("userId").getAsLong());
        assertEquals("北京市西城区金融街3号", Backend.str(required, "address"));
        Activity again = Screens.launch(MyReleaseActivity.class, new Intent().putExtra("identify", 10000));
        Screens.idle(500);
        RecyclerView list = (RecyclerView) ((MyReleaseActivity) again).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.global_recyclerview);
        assertNotNull(Screens.withText(Chefs.row(list, 0), "生日宴"));
    }
}
