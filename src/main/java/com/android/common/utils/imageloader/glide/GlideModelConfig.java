package com.android.common.utils.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide module that sets decoding to ARGB_8888 and sizes Glide's disk cache, memory cache and
 * bitmap pool when Glide applies its options.
 */
public class GlideModelConfig implements GlideModule {

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB) for the internal-storage disk cache.
     */
    private int diskSize = 1024 * 1024 * 100;

    /**
     * The cast binds before the division, so maxMemory is cut to int first. A 256 MiB heap gives
     * 32 MiB, used for both the memory cache and the bitmap pool.
     */
    private int memorySize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        configMemorySize(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    private void configMemorySize(Context context, GlideBuilder builder) {
        //设置磁盘缓存大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));
        //设置Cache缓存大小
        builder.setMemoryCache(new LruResourceCache(memorySize));
        //设置bitmap缓存池大小
        builder.setBitmapPool(new LruBitmapPool(memorySize));
    }


}
