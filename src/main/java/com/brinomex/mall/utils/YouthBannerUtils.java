/*
 * Sets up youth Banner widgets. loadBanner and loadGoodsBanner attach a Glide-backed loader with
 * the matching placeholder option, set the image URLs and the autoplay flag, and then start the
 * banner. The other helpers change the indicator style and position. Every image goes through
 * YouthBannerLoader, which passes it to GlideHelper with the option the loader was built with.
 */
package com.brinomex.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.common.utils.imageloader.glide.GlideOption;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class YouthBannerUtils {

    public static Banner loadBanner(Banner banner, List<String> imgUrls, boolean autoPlay) {
        // start is called last, so it runs with the loader, the images and the autoplay flag
        // already set.
        banner.setImageLoader(new YouthBannerLoader(GlideOptionUtils.getBannerOption()))
                .setImages(imgUrls)
                .isAutoPlay(autoPlay)
                .start();
        return banner;
    }
    
    public static Banner loadGoodsBanner(Banner banner, List<String> imgUrls, boolean autoPlay) {
    	banner.setImageLoader(new YouthBannerLoader(GlideOptionUtils.getGoodsBannerOption()))
                .setImages(imgUrls)
                .isAutoPlay(autoPlay)
                .start();
        return banner;
    }

    public static void updateBannerStyle(Banner banner, int indicatorConfig) {
        banner.updateBannerStyle(indicatorConfig);
    }

    public static void numIndicatorStyle(Banner banner) {
        updateBannerStyle(banner, BannerConfig.NUM_INDICATOR);
    }

    public static void numIndicatorTitleStyle(Banner banner) {
        updateBannerStyle(banner, BannerConfig.NUM_INDICATOR_TITLE);
    }

    /**
     * Private, so callers use the LEFT, CENTER or RIGHT wrappers below.
     */
    private static void bannerGravity(Banner banner, int gravity) {
        banner.setIndicatorGravity(gravity);
    }

    public static void bannerGravityLeft(Banner banner) {
        bannerGravity(banner, BannerConfig.LEFT);
    }

    public static void bannerGravityCenter(Banner banner) {
        bannerGravity(banner, BannerConfig.CENTER);
    }

    public static void bannerGravityRight(Banner banner) {
        bannerGravity(banner, BannerConfig.RIGHT);
    }

    /**
     * Each load call creates its own loader holding its option, so the banner and goods banners
     * show different placeholders.
     */
    private static class YouthBannerLoader extends ImageLoader {
		GlideOption option;
        public YouthBannerLoader(GlideOption option) {
        	this.option = option;
		}

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is cast to String, which the List<String> of image URLs passed to the load
            // methods satisfies.
            GlideHelper.displayImage(context, (String) path, imageView, option);
        }
    }

}
