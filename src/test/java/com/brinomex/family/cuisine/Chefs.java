package com.brinomex.family.cuisine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the chef-service tests: fresh data, results handed back, pictures picked, rows and markers tapped. */
public final class Chefs {
    private static int users;

    private Chefs() {
    }

    private static JsonObject json(String text, Object... args) {
        return JsonParser.parseString(String.format(text, args)).getAsJsonObject();
    }

    /** A new user of the backend stand-in (password 123456); its phone number. */
    public static String freshUser(Backend backend) {
        String phone = String.format("1377000%04d", ++users);
        backend.store.insert("user", json("{userName:'%s',password:'123456',nickName:'顾客%d',sex:'女',level:0,isEnbale:true}",
                phone, users));
        return phone;
    }

    /** A new approved chef of the type (0 common, 1 professional), off duty; his phone number. */
    public static String freshChef(Backend backend, int type) {
        String phone = freshUser(backend);
        backend.store.table("chef").add(json("{id:%d,userId:%1$d,name:'厨师%d',type:%d,status:true,inService:false,"
                + "chefCuisineId:1,address:'北京市东城区东四十条%2$d号',latitude:'39.933000',longitude:'116.430000',"
                + "chefPhone:'%s',viewAmount:0}", id(backend, phone), users, type, phone));
        return phone;
    }

    /** A new service (or requirement) of the user near Tian'anmen, with the dish 宫保鸡丁; its id. */
    public static long release(Backend backend, String phone, String name, boolean requirement) {
        JsonObject service = backend.store.insert("chefservice", json("{userId:%d,requirement:%b,name:'%s',description:'',"
                + "serviceType:1,serviceStartTime:'2026-12-01 08:00:00',serviceEndTime:'0000-00-00 18:00:00',yzc:false,"
                + "tools:'',latitude:'39.910000',longitude:'116.400000',address:'北京市东城区东长安街%d号',serviceFee:40,"
                + "seasoningFee:6,chefLevel:1}", id(backend, phone), requirement, name, users));
        backend.store.insert("serviceMenu", json("{chefServiceId:%s,name:'宫保鸡丁',cuisineId:1,cuisineMethodId:2,"
                + "rawMaterialList:'鸡肉/20元',seasoningList:'花生',isSupplyFood:false,seasoningFee:6}", service.get("id")));
        return service.get("id").getAsLong();
    }

    /** A copy of seed cookbook 101 (红烧肉, 48 元) as the chef's own; its id. */
    public static long cookbook(Backend backend, String chefPhone) {
        JsonObject book = backend.store.byId("cookbook", 101).deepCopy();
        book.addProperty("chefId", id(backend, chefPhone));
        return backend.store.insert("cookbook", book).get("id").getAsLong();
    }

    /** The customer's order of a dish of the chef, placed from the customer's phone (status 10); its number. */
    public static long order(Backend backend, String customer, String chef) throws IOException {
        long buyer = id(backend, customer);
        postAs(backend, customer, "chefServiceOrder/order", String.format("{buyerId:%d,serviceUserId:%d,buyerName:'顾客',"
                + "orderPrice:48,serviceAddress:'北京市朝阳区望京街1号',serviceTime:'0000-00-00 12:00:00',"
                + "cookbooks:[{cookbookId:%d}]}", buyer, id(backend, chef), cookbook(backend, chef)));
        return backend.store.find("chefServiceOrder", r -> r.get("buyerId").getAsLong() == buyer).stream()
                .mapToLong(r -> r.get("orderNumber").getAsLong()).max().getAsLong();
    }

    /** What another user's phone sends: a JSON POST with that user's token; the reply's code. */
    public static int postAs(Backend backend, String phone, String api, String json) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://api.shop.example/api/" + api)
                .header("Authorization", backend.store.newToken(id(backend, phone)))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    public static long id(Backend backend, String phone) {
        return backend.store.first("user", u -> phone.equals(Backend.str(u, "userName"))).get("id").getAsLong();
    }

    /** Taps the view and starts the screen it opens. */
    public static Activity open(Activity from, int viewId) {
        Screens.click(from.findViewById(viewId));
        return Screens.follow(from, 5000);
    }

    /** Taps the view, picks 手机相册 in the dialog and answers the gallery with a picture file. */
    public static void pickPicture(Activity activity, View view) throws IOException {
        Screens.click(view);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        File picture = File.createTempFile("pic", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle(100);
    }

    /** Waits for the list to have the row, lays the list out and answers the row's view. */
    public static View row(RecyclerView list, int position) {
        if (!Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 10000)) {
            throw new AssertionError("list has no row " + position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the map marker of the service or requirement of that name, or of the chef with that phone. */
    public static void tapMarker(MapView map, String name) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Bundle extra = ((Marker) map.getChildAt(i).getTag()).getExtraInfo();
            Object o = extra == null ? null : extra.get(extra.containsKey("chef") ? "chef" : "family_service");
            if (o instanceof FamilyService && name.equals(((FamilyService) o).getName())
                    || o instanceof Chef && name.equals(((Chef) o).getChefPhone())) {
                Screens.click(map.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no marker " + name);
    }
}
