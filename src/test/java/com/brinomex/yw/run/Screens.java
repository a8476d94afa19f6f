package com.brinomex.yw.run;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric, as the host does: start, follow, print, save a picture. */
public final class Screens {

    private Screens() {
    }

    /** The backend stand-in on the port of the app's proxy setting, and the runtime permissions granted. */
    public static Backend prepare() throws IOException {
        // screens left open by an earlier test would still answer broadcasts (a login's IM one among them)
        for (org.robolectric.android.controller.ActivityController<?> c : LAUNCHED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        LAUNCHED.clear();
        Backend backend = Backend.start();
        // the support library's LocalBroadcastManager is static: drop the receivers of earlier tests' screens
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class,
                "mInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(requested(app));
        return backend;
    }

    private static String[] requested(Application app) {
        try {
            String[] p = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            return p == null ? new String[0] : p;
        } catch (Exception e) {
            return new String[0];
        }
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> LAUNCHED =
            new java.util.ArrayList<>();

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent);
        LAUNCHED.add(c);
        return c.setup().get();
    }

    /** Lets the main looper and background work run for a while. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Lets the app run until the condition holds; false when it did not within the time. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(50);
        }
        return true;
    }

    /** A tap; xUtils drops a click that comes within 300 ms of the one before, as a person's wouldn't. */
    public static void click(View view) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        idle(50);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the app's login screen with a phone and password of the backend stand-in's users. */
    public static void login(String phone, String password) {
        Activity login = launch(com.brinomex.mall.login.LoginActivity.class, new Intent());
        type(login, com.brinomex.yw.R.id.et_login_phonenum, phone);
        type(login, com.brinomex.yw.R.id.et_login_password, password);
        click(login.findViewById(com.brinomex.yw.R.id.tv_login_login));
        if (!waitFor(login::isFinishing, 10000)) {
            throw new AssertionError("login did not finish");
        }
        idle(300);
    }

    /** Waits until the activity starts another one, then starts that one as the host would. */
    public static Activity follow(Activity from, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        if (next == null) {
            return null;
        }
        if (next.getComponent() == null) {
            System.out.println("not an app screen: " + next);
            return follow(from, timeoutMillis);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return answerPermissions(launch(type, next));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a pending runtime-permission request as the system does: granted if granted, else denied. */
    public static Activity answerPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            idle(100);
        }
        return activity;
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view of the latest dialog that shows this text (a button such as 确定). */
    public static void tapInDialog(String text) {
        View view = withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        click(view);
        idle(300);
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with this text was shown in this test (waits for it). */
    public static boolean toasted(String text) {
        if (waitFor(() -> text.equals(toast()) || org.robolectric.shadows.ShadowToast.showedToast(text), 10000)) {
            return true;
        }
        System.out.println("no toast " + text + "; the last: " + toast());
        return false;
    }

    /** Hands the finished child screen's result back to the screen that opened it. */
    public static void returnResult(Activity parent, Activity child) {
        if (!waitFor(child::isFinishing, 10000)) {
            throw new AssertionError(child + " did not finish");
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(200);
    }

    /** Holds the banner (its auto play stopped, as under a finger), shows the page at this position and taps it. */
    public static void tapBanner(View banner, int position) {
        ((com.youth.banner.Banner) banner).stopAutoPlay();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(position, false);
        idle(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** The visible views that show text or have an id, one line each, indented by depth. */
    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? null : name(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Draws the window (native graphics) into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
