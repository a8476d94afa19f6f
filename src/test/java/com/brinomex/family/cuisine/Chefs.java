package com.brinomex.family.cuisine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the chef-service tests: fresh users, results handed back, pictures picked, list rows tapped. */
public final class Chefs {
    private static int users;

    private Chefs() {
    }

    /** A new user of the backend stand-in (password 123456); its phone number. */
    public static String freshUser(Backend backend) {
        JsonObject user = new JsonObject();
        String phone = String.format("1377000%04d", ++users);
        user.addProperty("userName", phone);
        user.addProperty("password", "123456");
        user.addProperty("nickName", "顾客" + users);
        user.addProperty("sex", "女");
        user.addProperty("level", 0);
        user.addProperty("isEnbale", true);
        backend.store.insert("user", user);
        return phone;
    }

    /** A new approved chef of the given type (0 common, 1 professional), off duty; its phone number. */
    public static String freshChef(Backend backend, int type) {
        String phone = freshUser(backend);
        long id = id(backend, phone);
        JsonObject chef = new JsonObject();
        chef.addProperty("id", id);
        chef.addProperty("userId", id);
        chef.addProperty("name", "厨师" + users);
        chef.addProperty("type", type);
        chef.addProperty("status", true);
        chef.addProperty("inService", false);
        chef.addProperty("chefCuisineId", 1);
        chef.addProperty("address", "北京市东城区东四十条" + users + "号");
        chef.addProperty("latitude", "39.933000");
        chef.addProperty("longitude", "116.430000");
        chef.addProperty("chefPhone", phone);
        chef.addProperty("viewAmount", 0);
        backend.store.table("chef").add(chef);
        return phone;
    }

    /** A new service (or requirement) of the user, with one dish; its id. */
    public static long release(Backend backend, String phone, String name, boolean requirement) {
        JsonObject service = new JsonObject();
        service.addProperty("userId", id(backend, phone));
        service.addProperty("requirement", requirement);
        service.addProperty("name", name);
        service.addProperty("description", "");
        service.addProperty("serviceType", 1);
        service.addProperty("serviceStartTime", "2026-12-01 08:00:00");
        service.addProperty("serviceEndTime", "0000-00-00 18:00:00");
        service.addProperty("yzc", false);
        service.addProperty("tools", "");
        service.addProperty("latitude", "39.910000");
        service.addProperty("longitude", "116.400000");
        service.addProperty("address", "北京市东城区东长安街" + users + "号");
        service.addProperty("serviceFee", 40);
        service.addProperty("seasoningFee", 6);
        service.addProperty("chefLevel", 1);
        backend.store.insert("chefservice", service);
        JsonObject menu = new JsonObject();
        menu.add("chefServiceId", service.get("id"));
        menu.addProperty("name", "宫保鸡丁");
        menu.addProperty("cuisineId", 1);
        menu.addProperty("cuisineMethodId", 2);
        menu.addProperty("rawMaterialList", "鸡肉/20元");
        menu.addProperty("seasoningList", "花生");
        menu.addProperty("isSupplyFood", false);
        menu.addProperty("seasoningFee", 6);
        backend.store.insert("serviceMenu", menu);
        return service.get("id").getAsLong();
    }

    /** A copy of seed cookbook 101 (红烧肉, 48 元) as the chef's own; its id. */
    public static long cookbook(Backend backend, String chefPhone) {
        JsonObject book = backend.store.byId("cookbook", 101).deepCopy();
        book.addProperty("chefId", id(backend, chefPhone));
        return backend.store.insert("cookbook", book).get("id").getAsLong();
    }

    /** The customer's order of the chef's dish, placed from the customer's phone (status 10); its order number. */
    public static long order(Backend backend, String customer, String chef) throws IOException {
        long book = cookbook(backend, chef);
        long buyer = id(backend, customer);
        postAs(backend, customer, "chefServiceOrder/order", "{\"buyerId\":" + buyer + ",\"serviceUserId\":" + id(backend, chef)
                + ",\"buyerName\":\"顾客\",\"orderPrice\":48,\"serviceAddress\":\"北京市朝阳区望京街1号\","
                + "\"serviceTime\":\"0000-00-00 12:00:00\",\"cookbooks\":[{\"cookbookId\":" + book + "}]}");
        return backend.store.find("chefServiceOrder", r -> r.get("buyerId").getAsLong() == buyer).stream()
                .mapToLong(r -> r.get("orderNumber").getAsLong()).max().getAsLong();
    }

    /** Taps the map marker whose extras hold a service, chef or warning named so. */
    public static void tapMarker(MapView map, String name) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Bundle extra = ((Marker) map.getChildAt(i).getTag()).getExtraInfo();
            Object o = extra == null ? null : extra.get(extra.containsKey("chef") ? "chef" : "family_service");
            String shown = o instanceof FamilyService ? ((FamilyService) o).getName() : o instanceof Chef ? ((Chef) o).getChefPhone() : null;
            if (name.equals(shown)) {
                Screens.click(map.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    /** What another user's phone sends: a JSON POST to the backend with that user's token; the reply's code. */
    public static int postAs(Backend backend, String phone, String api, String json) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://api.shop.example/api/" + api)
                .header("Authorization", backend.store.newToken(id(backend, phone)))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    public static long id(Backend backend, String phone) {
        return backend.store.first("user", u -> phone.equals(Backend.str(u, "userName"))).get("id").getAsLong();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and starts the screen it opens. */
    public static Activity open(Activity from, int viewId) {
        Screens.click(from.findViewById(viewId));
        return Screens.follow(from, 5000);
    }

    /** Hands the finished child's result back to the screen that opened it. */
    public static void answer(Activity from, Activity child) {
        if (!Screens.waitFor(child::isFinishing, 5000)) {
            throw new AssertionError(child + " did not finish");
        }
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.idle(100);
    }

    /** Chooses item {@code which} of the latest list dialog. */
    public static void choose(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(which);
        Screens.idle(100);
    }

    /** Taps the view of the latest dialog that shows this text (a button such as 确定). */
    public static void tapInDialog(String text) {
        View view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        Screens.click(view);
    }

    /** The visible view under root whose text is exactly this, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, picks 手机相册 in the dialog and answers the gallery with a picture file. */
    public static void pickPicture(Activity activity, View view) throws IOException {
        Screens.click(view);
        choose(0);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        File picture = File.createTempFile("pic", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle(100);
    }

    /** Waits for the list to show at least {@code count} rows, then answers row {@code position}'s view. */
    public static View row(RecyclerView list, int position) {
        if (!Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 10000)) {
            throw new AssertionError("list has no row " + position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }
}
