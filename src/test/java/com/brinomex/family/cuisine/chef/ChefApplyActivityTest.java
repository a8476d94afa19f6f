package com.brinomex.family.cuisine.chef;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Apply to become a chef; the form checks its fields in order, the stand-in approves the application. */
@RunWith(RobolectricTestRunner.class)
public class ChefApplyActivityTest {

    @Test
    public void applyChecksFieldsInOrderThenRegistersChef() throws Exception {
        Backend backend = Screens.prepare();
        String phone = Chefs.freshUser(backend);
        Screens.login(phone, "123456");
        Activity form = Screens.launch(ChefApplyActivity.class, new Intent().putExtra("chef_apply", 0));
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请选择擅长的菜系", toast());

        Activity cuisines = Chefs.open(form, R.id.main_cuisine);
        Screens.click(Chefs.row((RecyclerView) cuisines.findViewById(R.id.global_recyclerview), 1));
        Screens.returnResult(form, cuisines);
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请输入正确的手机号吗", toast());

        Screens.type(form, R.id.et_phone, phone);
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请上传个人照片", toast());
        Chefs.pickPicture(form, form.findViewById(R.id.iv_person));
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请上传个人合格体检证明", toast());
        Chefs.pickPicture(form, form.findViewById(R.id.iv_examination));
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请完善个人身份证信息", toast());
        Chefs.pickPicture(form, form.findViewById(R.id.iv_id_card_position));
        Chefs.pickPicture(form, form.findViewById(R.id.iv_id_card_negative));
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals("请选择地点", toast());

        Activity place = Chefs.open(form, R.id.sc_location);
        Screens.click(place.findViewById(R.id.confirm));
        assertEquals("请填写地址信息", toast());
        Screens.type(place, R.id.address, "北京市东城区东四十条1号");
        Screens.click(place.findViewById(R.id.confirm));
        Screens.returnResult(form, place);
        Screens.click(form.findViewById(R.id.btn_complete));
        assertEquals(form.getString(R.string.des_please_read_agreement_chef_apply), toast());

        ((CheckBox) form.findViewById(R.id.cb_register_agreement)).setChecked(true);
        Screens.click(form.findViewById(R.id.btn_complete));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        JsonObject chef = backend.store.byId("chef", Chefs.id(backend, phone));
        assertEquals(phone, Backend.str(chef, "chefPhone"));
        assertEquals("北京市东城区东四十条1号", Backend.str(chef, "address"));
        assertEquals(2, chef.get("chefCuisineId").getAsInt());
        Screens.login(phone, "123456");
        assertTrue(UserCache.getIsChef());
    }
}
