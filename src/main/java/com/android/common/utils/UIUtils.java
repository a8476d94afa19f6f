package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.Serializable;

/**
 * Static UI helpers over the application Context, which the Application class hands to init at
 * start.
 */
public class UIUtils {

    /**
     * The request code of every openActivityForResult. Callers tell the answers apart by result
     * code, and BaseActivity.onTokenErr opens login with the same 100.
     */
    private static final int REQUEST_CODE = 100;

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static Resources getResources() {
        return mContext.getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Rounded to the nearest pixel, e.g. 10dp at density 3 gives 30.
     */
    public static int dp2Px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2Dp(int px) {
        return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Intent that opens the package installer for a downloaded APK. From API 24 the file goes out
     * as a content Uri of the "<packageName>.fileprovider" provider, as in PictureGrabbing.
     */
    public static Intent installApkAction(String packageName, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apk = new File(apkPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = PictureGrabbing.getUriForFile(mContext, packageName, apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    public static void openActivity(Context ctx, Class<?> cls) {
        openActivity(ctx, cls, (Bundle) null);
    }

    public static void openActivity(Context ctx, Class<?> cls, Bundle bundle) {
        ctx.startActivity(newIntent(ctx, cls, bundle));
    }

    public static void openActivity(Context ctx, Class<?> cls, String key, String value) {
        ctx.startActivity(new Intent(ctx, cls).putExtra(key, value));
    }

    public static void openActivity(Context ctx, Class<?> cls, String key, boolean value) {
        ctx.startActivity(new Intent(ctx, cls).putExtra(key, value));
    }

    public static void openActivity(Context ctx, Class<?> cls, String key, int value) {
        ctx.startActivity(new Intent(ctx, cls).putExtra(key, value));
    }

    public static void openActivity(Context ctx, Class<?> cls, String key, long value) {
        ctx.startActivity(new Intent(ctx, cls).putExtra(key, value));
    }

    public static void openActivity(Context ctx, Class<?> cls, String key, Serializable value) {
        ctx.startActivity(new Intent(ctx, cls).putExtra(key, value));
    }

    public static void openActivity(Fragment f, Class<?> cls) {
        f.startActivity(new Intent(f.getActivity(), cls));
    }

    /**
     * ctx must be an Activity, since only an Activity gets results back.
     */
    public static void openActivityForResult(Context ctx, Class<?> cls) {
        openActivityForResult(ctx, cls, (Bundle) null);
    }

    public static void openActivityForResult(Context ctx, Class<?> cls, Bundle bundle) {
        ((Activity) ctx).startActivityForResult(newIntent(ctx, cls, bundle), REQUEST_CODE);
    }

    public static void openActivityForResult(Context ctx, Class<?> cls, String key, boolean value) {
        ((Activity) ctx).startActivityForResult(new Intent(ctx, cls).putExtra(key, value), REQUEST_CODE);
    }

    public static void openActivityForResult(Context ctx, Class<?> cls, String key, Serializable value) {
        ((Activity) ctx).startActivityForResult(new Intent(ctx, cls).putExtra(key, value), REQUEST_CODE);
    }

    /**
     * Started from the fragment, so the fragment's own onActivityResult gets the answer.
     */
    public static void openActivityForResult(Fragment f, Class<?> cls, Bundle bundle) {
        f.startActivityForResult(newIntent(f.getActivity(), cls, bundle), REQUEST_CODE);
    }

    public static void openActivityForResult(Fragment f, Class<?> cls, String key, Serializable value) {
        f.startActivityForResult(new Intent(f.getActivity(), cls).putExtra(key, value), REQUEST_CODE);
    }

    private static Intent newIntent(Context ctx, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
