package com.brinomex.mall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinomex.yw.run.Screens;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the account tests share: fresh phone numbers, taps that open a screen, the toast the user reads. */
public final class AccountSteps {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private AccountSteps() {
    }

    /** A phone number no test has used yet. */
    public static String freshPhone() {
        return String.format("137%08d", NEXT.incrementAndGet() % 100000000L);
    }

    /** Taps a control; the toasts shown before are forgotten, so toast() reads only what this tap brings. */
    /** A new account at the stand-in (password 123456), as if registered before; its phone. */
    public static String newUser(Backend backend) {
        JsonObject user = new JsonObject();
        String phone = freshPhone();
        user.addProperty("userName", phone);
        user.addProperty("password", "123456");
        user.addProperty("nickName", phone);
        user.addProperty("level", 0);
        user.addProperty("isEnbale", true);
        backend.store.insert("user", user);
        return phone;
    }

    public static JsonObject user(Backend backend, String phone) {
        return backend.store.first("user", u -> phone.equals(u.get("userName").getAsString()));
    }

    public static void tap(Activity activity, int id) {
        ShadowToast.reset();
        Screens.click(activity.findViewById(id));
    }

    /** Taps a control and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, int id) {
        tap(from, id);
        Activity next = Screens.follow(from, 5000);
        assertNotNull("no screen opened", next);
        return (T) next;
    }

    /** Waits for the toast the user is shown, then checks its text. */
    public static void toast(String expected) {
        Screens.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the button with this text in the dialog on screen. */
    public static void tapDialog(String text) {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = Screens.withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        ShadowToast.reset();
        Screens.click(button);
    }

    /** What the QR code the image view shows reads as. */
    public static String qrText(Activity activity, int id) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** The title in the screen's header. */
    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.brinomex.yw.R.id.head_title)).getText().toString();
    }
}
