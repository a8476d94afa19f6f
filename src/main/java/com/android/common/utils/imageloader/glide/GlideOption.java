/*
 * Holds the per-request settings that GlideHelper reads when building a load. These are the base
 * URL, placeholder and error images, thumbnail ratio, disk and memory caching, priority,
 * animation, GIF loop count, listener and bitmap transformations. Most setters store values
 * without checking them; setThumbnail only accepts ratios strictly between 0 and 1. The public
 * constructor creates the listener and the transformation list, and GlideHelper's request building
 * reads both.
 */
package com.android.common.utils.imageloader.glide;

import android.graphics.Bitmap;

import com.android.common.utils.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class GlideOption {

    /**
     * Size factor passed to Glide's thumbnail, so a 0.3 version loads alongside the full image.
     */
    private final float DEFAULT_THUMBNAIL = 0.3f;   //默认缩略图比例
    private final String BASE_IMG_URL = "";  //网络图片的前缀地址
    private final int DEFAULT_LOADING_IMG = 0;  //默认加载中显示的图片
    private final int DEFAULT_ERROR_IMG = 0;  //默认加载失败显示的图片

    private String imgUrl = BASE_IMG_URL;
    private int loadingImg = DEFAULT_LOADING_IMG;
    private int errorImg = DEFAULT_ERROR_IMG;

    private float thumbnail = DEFAULT_THUMBNAIL;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
    private Priority priority = Priority.NORMAL;
    /**
     * Used by GlideHelper as the load animation unless enableAnim is false.
     */
    private int animRes = R.anim.alpha_in;
    private boolean enableAnim = true;
    private boolean skipMemoryCache = false;
    /**
     * Transformations are applied in insertion order. Only the public constructor creates this
     * list, and addTransformation and getTransformations need it.
     */
    private List<Transformation<Bitmap>> transformationList;
    private boolean loadGif = false;
    /**
     * GlideHelper.displayGif passes this as the GIF target's maximum loop count.
     */
    private int gifLoopTime = 1;
    private GlideListener listener;

    /**
     * Leaves listener and transformationList null, and it is not called anywhere in this class.
     */
    private GlideOption() {
    }

    public GlideOption(String imgUrl, int loadingImageRes, int errorImageRes) {
        this.imgUrl = imgUrl;
        this.loadingImg = loadingImageRes;
        this.errorImg = errorImageRes;
        // A non-GIF listener, so onResourceReady never casts the result to GifDrawable.
        this.listener = new GlideListener(false);
        this.transformationList = new ArrayList<Transformation<Bitmap>>();
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(float thumbnail) {
        // Values outside the open range are ignored rather than clamped: 0.5 replaces the ratio,
        // while 1.0 or 0 leave the previous value.
        if (thumbnail > 0 && thumbnail < 1) {
            this.thumbnail = thumbnail;
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLoadingImg() {
        return loadingImg;
    }

    public void setLoadingImg(int loadingImg) {
        this.loadingImg = loadingImg;
    }

    public int getErrorImg() {
        return errorImg;
    }

    public void setErrorImg(int errorImg) {
        this.errorImg = errorImg;
    }

    public boolean isLoadGif() {
        return loadGif;
    }

    public void setLoadGif(boolean loadGif) {
        this.loadGif = loadGif;
    }

    public int getGifLoopTime() {
        return gifLoopTime;
    }

    public void setGifLoopTime(int gifLoopTime) {
        this.gifLoopTime = gifLoopTime;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public void setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public int getAnimRes() {
        return animRes;
    }

    public void setAnimRes(int animRes) {
        this.animRes = animRes;
    }

    public boolean isEnableAnim() {
        return enableAnim;
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public void setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
    }

    public GlideListener getListener() {
        return listener;
    }

    public void setListener(GlideListener listener) {
        this.listener = listener;
    }

    public void addTransformation(Transformation<Bitmap> trans) {
        // Duplicates are kept, so adding the same transformation twice applies it twice.
        transformationList.add(trans);
    }

    public Transformation<Bitmap>[] getTransformations() {
        // toArray fills a new array, so changing the returned array does not change the list.
        return (Transformation<Bitmap>[]) transformationList.toArray(new Transformation[transformationList.size()]);
    }

}
