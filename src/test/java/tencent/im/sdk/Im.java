package tencent.im.sdk;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.brinomex.mall.cache.IMCache;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** IM helpers for the tests: fresh users, logging in as the app does, acting as another IM user through the stand-in's API. */
public final class Im {
    private static long seq = System.nanoTime() % 1000000;

    private Im() {
    }

    /** A new backend user (password 123456) with a phone nobody else has. */
    public static JsonObject newUser(Backend backend, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("userName", String.format("1391%07d", seq++ % 10000000));
        u.addProperty("password", "123456");
        u.addProperty("nickName", nick);
        u.addProperty("level", 0);
        u.addProperty("isEnbale", true);
        return backend.store.insert("user", u);
    }

    public static String phone(JsonObject user) {
        return user.get("userName").getAsString();
    }

    /** The user's IM identifier. */
    public static String id(JsonObject user) {
        return "ID" + user.get("id").getAsString();
    }

    /** Logs in through the login screen, then into IM with the account it cached, as the main screens' IM receiver does. */
    public static void login(String phone) {
        Screens.login(phone, "123456");
        TIMHelper.getInstance().loginIM(IMCache.getAccount(), IMCache.getSign(), null);
        if (!Screens.waitFor(() -> IMCache.getAccount().equals(TIMManager.getInstance().getLoginUser()), 5000)) {
            throw new AssertionError("IM login failed");
        }
        Screens.idle(200);
    }

    public static void login(JsonObject user) {
        login(phone(user));
    }

    /** Runs action as the IM user identifier, then logs the app's user back in. */
    public static void as(String identifier, Runnable action) {
        String self = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().login(identifier, "sig", null);
        action.run();
        Screens.idle(100);
        TIMManager.getInstance().login(self, "sig", null);
        Screens.idle(200);
    }

    /** Makes a and b friends: a asks, b agrees. */
    public static void befriend(String a, String b) {
        as(a, () -> com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt.getInstance().addFriend(b, null));
        as(b, () -> com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt.getInstance().addFriendResponse(a, true, null));
    }

    /** Taps the view showing text under root (a dialog's button or list item, a popup's entry). */
    public static void tap(View root, String text) {
        View v = Screens.withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof android.widget.AdapterView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
            Screens.idle(50);
        } else {
            Screens.click(v);
        }
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** A group the owner created with the members given; its id. */
    public static String group(String owner, String name, String... members) {
        String[] id = new String[1];
        as(owner, () -> com.tencent.imsdk.ext.group.TIMGroupManagerExt.getInstance().createGroup("Public",
                java.util.Arrays.asList(members), name, "", new com.tencent.imsdk.TIMValueCallBack<String>() {
                    public void onError(int code, String desc) {
                    }

                    public void onSuccess(String s) {
                        id[0] = s;
                    }
                }));
        return id[0];
    }

    /** The unread badge shown on the screen, null when none was made. */
    public static com.brinomex.mall.badge.BadgeView badge(View v) {
        if (v instanceof com.brinomex.mall.badge.BadgeView) {
            return (com.brinomex.mall.badge.BadgeView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                com.brinomex.mall.badge.BadgeView b = badge(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
