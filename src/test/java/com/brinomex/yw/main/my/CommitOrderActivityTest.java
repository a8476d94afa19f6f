package com.brinomex.yw.main.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer ticks a chef's dish and orders it; the form checks in order; chefs can't order. */
@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest {

    /** The chef's page and its 自由定价 tab. */
    private static View dishes(Activity page) {
        Screens.waitFor(() -> ((ChefPersonCenterActivity) page).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CuisineDishesServiceFragment && f.getView() != null), 5000);
        for (Fragment f : ((ChefPersonCenterActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof CuisineDishesServiceFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no dishes tab");
    }

    private static Activity chefPage(Backend backend, String chefPhone) {
        Chef chef = new Chef();
        chef.setUserId(Chefs.id(backend, chefPhone));
        chef.setId(chef.getUserId());
        return Screens.launch(ChefPersonCenterActivity.class, new Intent().putExtra("chef", chef));
    }

    @Test
    public void customerOrdersTickedDish() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long book = Chefs.cookbook(backend, chef);
        String customer = Chefs.freshUser(backend);
        Screens.login(customer, "123456");
        Activity page = chefPage(backend, chef);
        View tab = dishes(page);
        Screens.click(Chefs.row((RecyclerView) tab.findViewById(R.id.recyclerview), 0).findViewById(R.id.cb_check_state));
        Activity form = Chefs.open(page, R.id.btn_apply_service);
        assertTrue(form instanceof CommitOrderActivity);
        assertEquals("¥48", ((TextView) form.findViewById(R.id.tv_price)).getText().toString().replace("￥", "¥").replace(".00", ""));

        Screens.click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", toast());
        Screens.type(form, R.id.et_name, "孙女士");
        Screens.click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入联系方式", toast());
        Screens.type(form, R.id.et_contact_info, "13912345678");
        Screens.click(form.findViewById(R.id.btn_commit));
        assertEquals("请选择服务时间", toast());
        Screens.click(form.findViewById(R.id.sc_service_time));
        Screens.tapInDialog("确定");
        Screens.click(form.findViewById(R.id.btn_commit));
        assertEquals("请选择地点", toast());
        Activity place = Chefs.open(form, R.id.sc_location);
        Screens.type(place, R.id.address, "北京市朝阳区望京街10号");
        Screens.click(place.findViewById(R.id.confirm));
        Screens.returnResult(form, place);
        Screens.click(form.findViewById(R.id.btn_commit));
        assertTrue(Screens.waitFor(form::isFinishing, 5000));

        JsonObject order = backend.store.first("chefServiceOrder", r -> r.get("buyerId").getAsLong() == Chefs.id(backend, customer));
        assertEquals(Chefs.id(backend, chef), order.get("serviceUserId").getAsLong());
        assertEquals(book, order.getAsJsonArray("cookbookIds").get(0).getAsLong());
        assertEquals(48, order.get("orderPrice").getAsInt());
        assertEquals("孙女士", Backend.str(order, "buyerName"));
        assertEquals("北京市朝阳区望京街10号", Backend.str(order, "serviceAddress"));
        assertEquals(10, order.get("status").getAsInt());
    }

    @Test
    public void chefsCannotOrderAndMethodsAloneMakeTheTotal() throws Exception {
        Backend backend = Screens.prepare();
        String other = Chefs.freshChef(backend, 0);
        Screens.login(Chefs.freshChef(backend, 1), "123456");
        Activity page = chefPage(backend, other);
        dishes(page);
        Screens.idle(1000);
        Screens.click(page.findViewById(R.id.btn_apply_service));
        assertEquals("厨师暂时不支持下单，给你造成不便敬请谅解！", toast());

        Chef chef = new Chef();
        chef.setUserId(Chefs.id(backend, other));
        Activity form = Screens.launch(CommitOrderActivity.class, new Intent().putExtra("chef", chef));
        Activity methods = Chefs.open(form, R.id.meat_layout);
        RecyclerView list = (RecyclerView) methods.findViewById(R.id.global_recyclerview);
        Screens.click(Chefs.row(list, 0));
        Screens.click(Chefs.row(list, 2));
        Screens.click(methods.findViewById(R.id.line_base_right_layout));
        Screens.returnResult(form, methods);
        // 红烧 20 + the third method's price, whatever the ticked dishes cost
        int third = backend.store.table("chefCuisineMethod").get(2).get("price").getAsInt();
        assertTrue(((TextView) form.findViewById(R.id.tv_price)).getText().toString().contains(String.valueOf(20 + third)));
    }
}
