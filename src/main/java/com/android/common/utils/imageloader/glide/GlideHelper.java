/*
 * Builds and starts Glide image loads for ImageViews from remote paths, drawable resources, local
 * files and GIFs, all configured from a GlideOption. init must run first: it stores the
 * process-wide defaultOption that realImageUrl always reads and that every loader falls back to
 * when no option is passed. Remote loads go through displayImageOption, which turns an option into
 * one request chain. The clear methods move each cache-clearing call onto the thread type that
 * Glide accepts for it.
 */
package com.android.common.utils.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class GlideHelper {
    /**
     * Stays null until init runs, so any call before init that reaches it throws
     * NullPointerException.
     */
    private static GlideOption defaultOption = null;

    private static final String SD_PATH = "file://";

    private static final String ASSET_PATH = "file:///android_asset/";

    /**
     * 初始化参数 全局调用一次即可
     */
    public static void init(String baseImgUrl, int loadingImageRes, int errorImageRes){
        // A later call replaces the defaults for future loads, but options already made by
        // newOption keep the values they copied.
        defaultOption = new GlideOption(baseImgUrl, loadingImageRes, errorImageRes);
    }

    public static GlideOption newOption(){
        // Copies only the base URL and the loading and error images; every other setting starts
        // from the GlideOption field defaults, with a fresh listener and an empty transformation
        // list.
        return new GlideOption(defaultOption.getImgUrl(), defaultOption.getLoadingImg(), defaultOption.getErrorImg());
    }

    /**
     * 根据相对路径拼接完整图片地址
     */
    private static String realImageUrl(String imageUrl) {
        // Plain concatenation with no separator or absolute-URL check, so base "img/" plus "a.png"
        // gives "img/a.png". Even a full URL gets the base prepended.
        return defaultOption.getImgUrl() + imageUrl;
    }

    private static DrawableRequestBuilder<String> displayImageOption(Context ctx, String imageUrl, GlideOption option) {
        if (option == null) {
            option = defaultOption;
        }

        // The option's placeholder, error, animation, priority, caching, thumbnail and listener
        // settings are applied together in one chain.
        DrawableRequestBuilder<String> request = Glide.with(ctx).load(realImageUrl(imageUrl))
                .placeholder(option.getLoadingImg())//加载中显示
                .error(option.getErrorImg())//加载失败显示
                .animate(option.getAnimRes())//添加动画
                .priority(option.getPriority())//指定优先级
                .diskCacheStrategy(option.getDiskCacheStrategy())//磁盘缓存
                .skipMemoryCache(option.isSkipMemoryCache())//内存缓存
                .thumbnail(option.getThumbnail())//加载缩略图
                .listener(option.getListener());// 加载监听

        // Calling dontAnimate after animate turns off the animation set just above.
        if (!option.isEnableAnim()) {
            request.dontAnimate();
        }
        Transformation<Bitmap>[] transformations = option.getTransformations();
        // An empty list skips bitmapTransform entirely; otherwise every transformation is applied
        // in the order it was added.
        if (transformations != null && transformations.length > 0) {
            request.bitmapTransform(transformations);
        }
        return request;
    }

    public static void displayImage(Context ctx, String imageUrl, ImageView imageView) {
        displayImage(ctx, imageUrl, imageView, null);
    }

    public static void displayImage(Context ctx, String imageUrl, ImageView imageView, GlideOption option){
        // Empty URL, missing view or missing context returns silently with no request started.
        if(TextUtils.isEmpty(imageUrl)||imageView==null||ctx==null){
            return;
        }
        DrawableRequestBuilder<String> request = displayImageOption(ctx, imageUrl, option);
        request.into(imageView);
    }

    public static void displaySDImage(Context ctx, String imagePath, ImageView imageView) {
        displayLocalImage(ctx, SD_PATH, imagePath, imageView);
    }

    public static void displayDrawable(Context ctx, int drawable, ImageView imageView) {
        displayDrawable(ctx, drawable, imageView, null);
    }

    public static void displayDrawable(Context ctx, int drawable, ImageView imageView, GlideOption option) {
        if (option == null) {
            option = defaultOption;
        }

        // Same settings as displayImageOption, but it loads a resource id, attaches no listener
        // and has no null guard on ctx or imageView.
        DrawableRequestBuilder<Integer> request = Glide.with(ctx).load(drawable)
                .placeholder(option.getLoadingImg())
                .error(option.getErrorImg())
                .animate(option.getAnimRes())
                .priority(option.getPriority())
                .diskCacheStrategy(option.getDiskCacheStrategy())
                .skipMemoryCache(option.isSkipMemoryCache())
                .thumbnail(option.getThumbnail());
        if (!option.isEnableAnim()) {
            request.dontAnimate();
        }
        Transformation<Bitmap>[] transformations = option.getTransformations();
        if (transformations != null && transformations.length > 0) {
            request.bitmapTransform(transformations);
        }
        request.into(imageView);
    }

    public static void displayLocalImage(Context ctx, String path, String imagePath, ImageView imageView) {
        // Always uses defaultOption and ignores animation switching and transformations; path and
        // imagePath are joined with no separator.
        Glide.with(ctx).load(path + imagePath)
                .placeholder(defaultOption.getLoadingImg())
                .error(defaultOption.getErrorImg())
                .animate(defaultOption.getAnimRes())
                .priority(defaultOption.getPriority())
                .diskCacheStrategy(defaultOption.getDiskCacheStrategy())
                .skipMemoryCache(defaultOption.isSkipMemoryCache())
                .thumbnail(defaultOption.getThumbnail())
                .into(imageView);
    }

    public static void displayGif(Context ctx, String imageUrl, ImageView imageView, GlideOption option) {
        if (option == null) {
            option = defaultOption;
        }
        // SOURCE stores the original downloaded data instead of a decoded result. Thumbnail,
        // animation and transformations from the option are not applied here.
        Glide.with(ctx).load(realImageUrl(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(option.getLoadingImg())
                .error(option.getErrorImg())
                .into(new GlideDrawableImageViewTarget(imageView, option.getGifLoopTime()));
    }

    /**
     * Disk clearing may finish later on a background thread, while memory clearing happens before
     * this returns, and only on the main thread.
     */
    public static void clearCache(Context ctx){
        clearDiskCache(ctx);
        clearMemoryCache(ctx);
    }
    /**
     * clear disk cache
     */
    public static void clearDiskCache(final Context context) {
        try {
            // Glide's disk clear cannot run on the main thread, so from there it moves to a new
            // thread and this method returns before clearing is done.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers get no error signal.
            e.printStackTrace();
        }
    }

    /**
     * clear memory cache
     */
    public static void clearMemoryCache(Context context) {
        try {
            // Glide's memory clear must run on the main thread; called from any other thread this
            // method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
