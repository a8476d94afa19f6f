package com.brinomex.mall.family;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tencent.im.sdk.Im;
import tencent.im.sdk.TIMHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buying inside a group chat: the group cart, the group's orders, a member's orders. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    /** The goods detail opened for the group, adding goods 1 (有机菠菜) to the group's cart. */
    private static void addToGroupCart(Activity detail) {
        Screens.idle(500);
        Screens.click(detail.findViewById(R.id.goods_detail_add_to_cart));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.Toast before = ShadowToast.getLatestToast();
        Screens.click(pop.findViewById(R.id.goodsTypeConfirm));
        Screens.waitFor(() -> ShadowToast.getLatestToast() != before, 3000);
    }

    /** Family tab ▸ my groups ▸ the group's chat. */
    private static Activity groupChat() {
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_family_group));
        Screens.click(main.findViewById(R.id.my_groups));
        Activity groups = Screens.follow(main, 3000);
        RecyclerView list = groups.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        Screens.click(list.getLayoutManager().findViewByPosition(1));
        Activity chat = Screens.follow(groups, 3000);
        Screens.idle(300);
        return chat;
    }

    private static int lines(Backend backend, String group) {
        return backend.store.find("goodsCart", r -> r.has("userGroup") && group.equals(r.get("userGroup").getAsString())).size();
    }

    @Test
    public void groupCartShowsMembersGoodsAndOnlyOwnCanBeDeleted() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "买家甲"), b = Im.newUser(backend, "买家乙");
        String group = Im.group(Im.id(a), "团购群", Im.id(b));
        Im.login(b);
        addToGroupCart(Screens.launch(McGoodsDetailActivity.class, new Intent().putExtra("goods_id", 1L).putExtra("identify", group)));
        Im.login(a);
        Activity chat = groupChat();
        Screens.click(chat.findViewById(R.id.group_cart));
        Screens.click(chat.findViewById(R.id.add_goods));
        Activity category = Screens.follow(chat, 3000);
        assertTrue(MallKit.shows(category, "有机菠菜"));
        MallKit.tapRow(Screens.withText(category, "有机菠菜"));
        Activity detail = Screens.follow(category, 3000);
        assertEquals(group, detail.getIntent().getStringExtra("identify"));
        addToGroupCart(detail);
        assertEquals(2, lines(backend, group));

        Screens.click(chat.findViewById(R.id.group_chat));
        Screens.click(chat.findViewById(R.id.group_cart));
        ExpandableListView cart = chat.findViewById(R.id.elv_shop_cart_list);
        Screens.waitFor(() -> cart.getExpandableListAdapter() != null && cart.getExpandableListAdapter().getGroupCount() == 1, 3000);
        View delete = ((ViewGroup) chat.findViewById(R.id.chat_title)).getChildAt(3);
        for (int child = 0; child < 2; child++) {
            View row = cart.getExpandableListAdapter().getChildView(0, child, false, null, cart);
            Screens.click(row.findViewById(R.id.shopCartCheckState));
        }
        Screens.click(delete);
        assertEquals("只能删除自己加入的商品", ShadowToast.getTextOfLatestToast());
        View bRow = cart.getExpandableListAdapter().getChildView(0, 0, false, null, cart);
        Screens.click(bRow.findViewById(R.id.shopCartCheckState)); // b's line unchecked: a's own stays
        Screens.click(delete);
        Im.tap(Im.dialog(), RuntimeEnvironment.getApplication().getString(R.string.confirm));
        Screens.idle(500);
        assertEquals(1, lines(backend, group));
        assertTrue(backend.store.find("goodsCart", r -> r.has("userGroup") && group.equals(r.get("userGroup").getAsString()))
                .get(0).get("userId").getAsString().equals(b.get("id").getAsString()));
    }

    /** An order of the user, like seed order 2; in the group when group is given. */
    private static void order(Backend backend, JsonObject user, String group, int status) {
        JsonObject o = backend.store.byId("orderform", 2).deepCopy();
        o.addProperty("userId", user.get("id").getAsLong());
        o.addProperty("status", status);
        o.addProperty("orderNumber", System.nanoTime());
        if (group != null) {
            o.addProperty("userGroup", group);
        }
        backend.store.insert("orderform", o);
    }

    private static RecyclerView list(Activity activity, int count) {
        return list(activity.findViewById(R.id.global_recyclerview), count);
    }

    private static RecyclerView list(android.support.v4.app.Fragment fragment, int count) {
        return list((RecyclerView) fragment.getView().findViewById(R.id.global_recyclerview), count);
    }

    private static RecyclerView list(RecyclerView list, int count) {
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 3000);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void groupOrdersAndAMembersOrders() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "订单甲"), b = Im.newUser(backend, "订单乙");
        String group = Im.group(Im.id(a), "订单群", Im.id(b));
        order(backend, b, group, 10);
        order(backend, a, group, 40);
        order(backend, b, null, 40);
        Im.login(a);
        Activity chat = groupChat();

        Screens.click(chat.findViewById(R.id.group_order));
        RecyclerView orders = list(TIMHelper.getInstance().getGroupOrderF(), 2);
        View bOrder = orders.getLayoutManager().findViewByPosition(1); // newest first: a's, then b's unpaid one
        Screens.click(bOrder.findViewById(R.id.item_order_btn2));
        assertEquals("您没有操作权限", ShadowToast.getTextOfLatestToast());

        Screens.click(chat.findViewById(R.id.group_member_order));
        RecyclerView members = list(TIMHelper.getInstance().getGroupMemberFragment(), 2);
        Screens.click(members.getLayoutManager().findViewByPosition(1)); // b
        Activity bOrders = Screens.follow(chat, 3000);
        assertTrue(Screens.dump(bOrders).contains(Im.id(b) + "的订单")); // the IM nickname is unset: the name is the identifier
        list(bOrders, 1);
    }
}
