package com.brinomex.mall.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brinomex.mall.bean.Area;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.newUser;
import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.yw.run.Screens.returnResult;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.tapDialog;
import static com.brinomex.mall.AccountSteps.toast;
import static com.brinomex.mall.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Delivery addresses: add with the area and community cascade, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Picks an area level by level in the area screen it opens. */
    private static void pickArea(EditAddressActivity edit, String... names) {
        SelectAddressActivity select = open(edit, R.id.sc_select_address);
        ListView list = select.findViewById(R.id.lv_address);
        for (String name : names) {
            assertTrue(name, Screens.waitFor(() -> list.getOnItemClickListener() != null && areaIndex(list, name) >= 0, 5000));
            int i = areaIndex(list, name);
            list.performItemClick(null, i, i);
        }
        assertTrue(Screens.waitFor(select::isFinishing, 5000));
        returnResult(edit, select);
    }

    private static int areaIndex(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Area) list.getAdapter().getItem(i)).getAreaName())) {
                return i;
            }
        }
        return -1;
    }

    /** Picks community, building, unit and room, each in the picker its row opens. */
    private static void pickCommunity(EditAddressActivity edit, String... names) {
        int[] rows = {R.id.sc_community, R.id.sc_community_building, R.id.sc_building_unit, R.id.sc_unit_room};
        for (int level = 0; level < names.length; level++) {
            SelectCommunityActivity select = open(edit, rows[level]);
            RecyclerView list = select.findViewById(R.id.global_recyclerview);
            String name = names[level];
            CommunityAdapter adapter = (CommunityAdapter) list.getAdapter();
            assertTrue(name, Screens.waitFor(() -> adapter.getItem(0) != null, 5000));
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            for (int i = 0; adapter.getItem(i) != null; i++) {
                if (name.equals(adapter.getItem(i).getName())) {
                    Screens.click(list.findViewHolderForAdapterPosition(i).itemView);
                }
            }
            assertTrue(name, select.isFinishing());
            returnResult(edit, select);
        }
    }

    private static View row(AddressActivity addresses, int position, int id) {
        ListView list = addresses.findViewById(R.id.lv_address_info);
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        Screens.login(phone, "123456");
        long me = user(backend, phone).get("id").getAsLong();
        AddressActivity addresses = open(Screens.launch(UserInfoActivity.class, new Intent()), R.id.settingAddress);
        ListView list = addresses.findViewById(R.id.lv_address_info);

        EditAddressActivity add = open(addresses, R.id.tv_address_add);
        Screens.type(add, R.id.editaddressContact, "张三");
        Screens.type(add, R.id.editaddressPhone, "13912345678");
        pickArea(add, "北京市", "北京市", "朝阳区");
        assertEquals("北京市 北京市 朝阳区 ", text(add.findViewById(R.id.editaddressCity)));
        pickCommunity(add, "阳光小区", "1号楼", "1单元", "101室");
        tap(add, R.id.addressEditOK);
        assertTrue(Screens.waitFor(add::isFinishing, 5000));
        returnResult(addresses, add);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        JsonObject saved = backend.store.first("useraddress", a -> a.get("userId").getAsLong() == me);
        assertEquals("阳光小区 1号楼 1单元 101室", saved.get("address").getAsString());
        assertEquals(504, saved.get("houseId").getAsLong());
        assertEquals(110105, saved.get("areaId").getAsLong());
        assertTrue("the first address is the default", saved.get("isChecked").getAsBoolean());
        assertEquals("北京市 北京市 朝阳区 阳光小区 1号楼 1单元 101室", text(row(addresses, 0, R.id.addressDetail)));

        Screens.click(row(addresses, 0, R.id.addressEdit));
        EditAddressActivity edit = (EditAddressActivity) Screens.follow(addresses, 5000);
        assertEquals("张三", text(edit.findViewById(R.id.editaddressContact)));
        Screens.type(edit, R.id.editaddressContact, "张三丰");
        pickArea(edit, "北京市", "北京市", "海淀区");
        pickCommunity(edit, "花园小区", "2号楼", "2单元", "201室");
        tap(edit, R.id.addressEditOK);
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        returnResult(addresses, edit);
        assertEquals("张三丰", text(row(addresses, 0, R.id.addressTrueName)));
        assertEquals("张三丰", saved.get("userName").getAsString());
        assertEquals(514, saved.get("houseId").getAsLong());

        JsonObject second = saved.deepCopy();
        second.addProperty("isChecked", false);
        backend.store.insert("useraddress", second);
        ShadowToast.reset();
        addresses = Screens.launch(AddressActivity.class, new Intent());
        ListView reloaded = addresses.findViewById(R.id.lv_address_info);
        assertTrue(Screens.waitFor(() -> reloaded.getAdapter().getCount() == 2, 5000));
        assertNull("a list loads without an error", ShadowToast.getTextOfLatestToast());
        assertFalse(row(addresses, 0, R.id.addressDefault).isEnabled());
        Screens.click(row(addresses, 1, R.id.addressDefault));
        assertTrue(Screens.waitFor(() -> second.get("isChecked").getAsBoolean(), 5000));
        assertFalse(saved.get("isChecked").getAsBoolean());
        assertEquals("设为默认", text(row(addresses, 0, R.id.addressDefault)));
        assertTrue(((CheckBox) row(addresses, 1, R.id.addressDefault)).isChecked());

        Screens.click(row(addresses, 0, R.id.addressDelete));
        tapDialog("确定");
        assertTrue(Screens.waitFor(() -> reloaded.getAdapter().getCount() == 1, 5000));
        assertEquals(1, backend.store.find("useraddress", a -> a.get("userId").getAsLong() == me).size());
        assertEquals(second.get("id"), backend.store.first("useraddress", a -> a.get("userId").getAsLong() == me).get("id"));
    }

    @Test
    public void formChecksFollowTheCascadeAndANewAreaClearsTheCommunity() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        Screens.login(phone, "123456");
        EditAddressActivity add = Screens.launch(EditAddressActivity.class, new Intent());
        tap(add, R.id.addressEditOK);
        toast("请填写联系人");
        Screens.type(add, R.id.editaddressContact, "李四");
        tap(add, R.id.addressEditOK);
        toast("请输入手机号码");
        Screens.type(add, R.id.editaddressPhone, "12");
        tap(add, R.id.addressEditOK);
        toast("请选择所在地区");
        tap(add, R.id.sc_community);
        toast("请选择所在地区");

        pickArea(add, "北京市", "北京市", "朝阳区");
        String[][] order = {{"请选择小区", "阳光小区"}, {"请选择楼栋", "1号楼"}, {"请选择单元", "1单元"}, {"请选择房号", "102室"}};
        int[] next = {R.id.sc_community_building, R.id.sc_building_unit, R.id.sc_unit_room};
        for (int level = 0; level < order.length; level++) {
            tap(add, R.id.addressEditOK);
            toast(order[level][0]);
            if (level < next.length) {
                tap(add, next[level]);
                toast(order[level][0]);
            }
            String[] chain = new String[level + 1];
            for (int i = 0; i <= level; i++) {
                chain[i] = order[i][1];
            }
            pickCommunity(add, chain);
        }
        pickArea(add, "上海市", "上海市", "浦东新区");
        tap(add, R.id.addressEditOK);
        toast("请选择小区");
        assertEquals(0, backend.store.find("useraddress", a -> a.get("phone").getAsString().equals("12")).size());
    }
}
