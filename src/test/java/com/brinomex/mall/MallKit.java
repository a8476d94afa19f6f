package com.brinomex.mall;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.support.v7.widget.RecyclerView;

import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import java.util.List;

import backend.Backend;

/** Test helpers of the mall screens: fresh customers in the backend stand-in, toasts, popups and views by text. */
public final class MallKit {
    private static int customers;

    private MallKit() {
    }

    /** A new customer with a default address, logged in through the login screen; returns the user row. */
    public static JsonObject customer() throws Exception {
        return customer(true);
    }

    public static JsonObject customer(boolean withAddress) throws Exception {
        Backend backend = Screens.prepare();
        String phone = String.format("1397000%04d", ++customers);
        JsonObject user = new JsonObject();
        JsonObject address = new JsonObject();
        synchronized (backend.store) {
            user.addProperty("userName", phone);
            user.addProperty("password", "123456");
            user.addProperty("nickName", "顾客" + customers);
            backend.store.insert("user", user);
            address.add("userId", user.get("id"));
            address.addProperty("userName", "顾客" + customers);
            address.addProperty("phone", phone);
            address.addProperty("areaInfo", "北京市北京市朝阳区");
            address.addProperty("address", "阳光小区" + customers + "号楼");
            address.addProperty("isChecked", true);
            if (withAddress) {
                backend.store.insert("useraddress", address);
            }
        }
        Screens.login(phone, "123456");
        return user;
    }

    /** Puts goods in a user's cart in the stand-in as adding them on the goods page does. */
    public static JsonObject cartLine(JsonObject user, long goodsId, String sku, int count) throws Exception {
        Backend backend = Backend.start();
        synchronized (backend.store) {
            JsonObject goods = backend.store.byId("goods", goodsId);
            JsonObject line = new JsonObject();
            line.add("userId", user.get("id"));
            line.add("name", user.get("nickName"));
            line.add("goodsId", goods.get("id"));
            line.add("storeId", goods.get("sellerStoreId"));
            line.add("goodsName", goods.get("goodsName"));
            line.addProperty("goodsPhoto", goods.get("goodsMainPhoto").getAsString().split(",")[0]);
            line.add("price", goods.get("salePrice"));
            if (sku != null) {
                JsonObject row = backend.store.first("goodsSku", k -> k.get("goodsId").getAsLong() == goodsId
                        && sku.equals(k.get("skuInfo").getAsString()));
                line.addProperty("goodsSku", sku);
                StringBuilder text = new StringBuilder();
                for (String pair : sku.split(",")) {
                    String[] kv = pair.split(":");
                    text.append(text.length() == 0 ? "" : " ").append(backend.store.byId("skuKey", kv[0]).get("name").getAsString())
                            .append(':').append(backend.store.byId("skuValue", kv[1]).get("name").getAsString());
                }
                line.addProperty("goodsSkuInfo", text.toString());
                line.add("price", row.get("skuPrice"));
            }
            line.addProperty("goodsCount", count);
            return backend.store.insert("goodsCart", line);
        }
    }

    public static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** The rows of a stand-in table that belong to a user. */
    public static List<JsonObject> rows(String table, JsonObject user) throws Exception {
        Backend backend = Backend.start();
        synchronized (backend.store) {
            return backend.store.find(table, r -> r.has("userId") && r.get("userId").getAsLong() == id(user));
        }
    }

    /** The topmost window (a popup or dialog) as a view. */
    public static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** Taps the list row (ListView, GridView or RecyclerView) that holds this view, as a finger on the row would. */
    public static void tapRow(View view) {
        View row = row(view);
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            try {
                Thread.sleep(320);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            Screens.idle(50);
        } else {
            Screens.click(row);
        }
    }

    /** The list row (of a ListView, GridView or RecyclerView) that holds this view. */
    public static View row(View view) {
        View row = view;
        while (!(row.getParent() instanceof AdapterView || row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits until the activity shows this text. */
    public static boolean shows(Activity activity, String text) {
        return Screens.waitFor(() -> Screens.withText(activity, text) != null, 5000);
    }
}
