package com.brinomex.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Test data of the mall put straight into the backend stand-in's store (users, orders as the order flow leaves them), and list rows. */
public final class MallData {
    private static int phones = 0;

    private MallData() {
    }

    /** A new user with password 123456; returns the phone to log in with. */
    public static String newUser(Backend b) {
        synchronized (b.store) {
            String phone = "1391" + String.format("%07d", (System.nanoTime() / 1000 + phones++) % 10000000);
            JsonObject u = new JsonObject();
            u.addProperty("userName", phone);
            u.addProperty("password", "123456");
            u.addProperty("nickName", "测试" + phone.substring(7));
            b.store.insert("user", u);
            return phone;
        }
    }

    public static long userId(Backend b, String phone) {
        synchronized (b.store) {
            return b.store.first("user", u -> phone.equals(Backend.str(u, "userName"))).get("id").getAsLong();
        }
    }

    /** An order of one goods item in the given state; shipped states (30 and on) have their store's box. */
    public static long order(Backend b, long userId, int status, long goodsId) {
        synchronized (b.store) {
            JsonObject g = b.store.byId("goods", goodsId);
            JsonObject o = b.store.insert("orderform", new JsonObject());
            long number = 9_100_000_000_000L + o.get("id").getAsLong();
            BigDecimal price = g.get("salePrice").getAsBigDecimal();
            o.addProperty("orderNumber", number);
            o.addProperty("bzOrderNumber", String.valueOf(number));
            o.addProperty("status", status);
            o.addProperty("addTime", "2026-12-15 10:00:00");
            o.addProperty("userId", userId);
            o.add("storeId", g.get("sellerStoreId"));
            o.add("storeName", b.store.byId("sellerStore", g.get("sellerStoreId")).get("name"));
            o.addProperty("originalPrice", price);
            o.addProperty("totalPrice", price);
            o.add("shipPrice", g.get("shipPrice"));
            o.addProperty("deductedPrice", 0);
            o.addProperty("isOpened", false);
            if (status >= 20) {
                o.addProperty("payOrderTime", "2026-12-15 10:01:00");
            }
            if (status >= 30) {
                o.add("bluetoothId", g.get("sellerStoreId"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("orderNumber", number);
            item.add("goodsId", g.get("id"));
            item.add("goodsName", g.get("goodsName"));
            item.addProperty("goodsPhoto", Backend.str(g, "goodsMainPhoto").split(",")[0]);
            item.add("storeId", g.get("sellerStoreId"));
            item.addProperty("goodsPrice", price);
            item.addProperty("goodsCount", 1);
            item.addProperty("realCount", 1);
            item.addProperty("totalPrice", price);
            b.store.insert("orderformItem", item).add("itemId", item.get("id"));
            return number;
        }
    }

    public static JsonObject row(Backend b, String table, String field, Object value) {
        synchronized (b.store) {
            return b.store.first(table, r -> String.valueOf(value).equals(Backend.str(r, field)));
        }
    }

    /** The list row (a RecyclerView or ListView child) of the screen that shows the text, or null. */
    public static View rowWith(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View row = rowWith(root, text, null);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; row == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Screens.idle(50);
                row = rowWith(root, text, null);
            }
        }
        return row;
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.isShown()) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static View rowWith(View view, String text, View row) {
        if (view.getParent() instanceof RecyclerView || view.getParent() instanceof android.widget.AbsListView) {
            row = view;
        }
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text, row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a finger on the row would. */
    public static void tapRow(Activity activity, String text) {
        View row = rowWith(activity, text);
        if (row.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
            Screens.idle(320);
            list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
            Screens.idle(50);
        } else {
            Screens.click(row);
        }
    }

    /** The order as the app's list hands it to the next screen. */
    public static com.brinomex.mall.bean.Orderform orderform(Backend b, long number) {
        return new com.google.gson.Gson().fromJson(row(b, "orderform", "orderNumber", number), com.brinomex.mall.bean.Orderform.class);
    }
}
