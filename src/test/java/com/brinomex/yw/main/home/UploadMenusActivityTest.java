package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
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

/** Publish a cookbook with cover, classes, craft and materials; the form checks in order, logged out goes to login. */
@RunWith(RobolectricTestRunner.class)
public class UploadMenusActivityTest {

    @Test
    public void publishCookbookAfterChecksInOrder() throws Exception {
        Backend backend = Screens.prepare();
        UserCache.clearCache();
        Activity form = Screens.launch(UploadMenusActivity.class, new Intent());
        Screens.click(form.findViewById(R.id.tv_release));
        assertTrue(Screens.follow(form, 2000) instanceof LoginActivity);

        String phone = Chefs.freshChef(backend, 0);
        Screens.login(phone, "123456");
        Spinner top = (Spinner) form.findViewById(R.id.s_top_class);
        Spinner craft = (Spinner) form.findViewById(R.id.s_technology);
        assertTrue(Screens.waitFor(() -> top.getAdapter() != null && craft.getAdapter() != null, 5000));
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请上传封面", toast());
        Chefs.pickPicture(form, form.findViewById(R.id.face));
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请输入菜名", toast());
        Screens.type(form, R.id.et_cuisines_name, "糖醋排骨");
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请输入价格", toast());
        Screens.type(form, R.id.et_price, "58");
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请输入口味", toast());
        Screens.type(form, R.id.taste, "酸甜");

        top.setSelection(1);
        craft.setSelection(2);
        Screens.idle(300);
        Screens.click(form.findViewById(R.id.tv_add_material_one));
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请完善材料信息", toast());
        ViewGroup row = (ViewGroup) ((ViewGroup) form.findViewById(R.id.ll_material)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_material)).setText("排骨");
        ((TextView) row.findViewById(R.id.et_use_level)).setText("0.5");
        Screens.click(form.findViewById(R.id.tv_release));
        assertEquals("请完善材料信息", toast());
        ((TextView) row.findViewById(R.id.et_use_level)).setText("500");
        Screens.click(form.findViewById(R.id.tv_release));
        assertTrue(Screens.waitFor(form::isFinishing, 10000));

        JsonObject book = backend.store.first("cookbook", r -> "糖醋排骨".equals(Backend.str(r, "name")));
        assertNotNull(book);
        assertEquals(Chefs.id(backend, phone), book.get("chefId").getAsLong());
        assertEquals("酸甜", Backend.str(book, "taste"));
        assertEquals(2, book.get("foodzoneId").getAsInt());
        assertEquals(3, book.get("craftId").getAsInt());
        assertEquals(500, book.getAsJsonArray("materials").get(0).getAsJsonObject().get("dosage").getAsInt());
    }
}
