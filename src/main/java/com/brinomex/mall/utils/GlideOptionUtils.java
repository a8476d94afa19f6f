/*
 * Builds GlideOption presets for image loading. They cover banner and goods-detail placeholders,
 * circle-cropped avatars with a fallback drawable, and plain circle or rounded-corner crops. Each
 * preset starts from GlideHelper.newOption and adds its own images or transformation.
 */
package com.brinomex.mall.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.common.utils.imageloader.glide.GlideOption;
import com.brinomex.yw.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideOptionUtils {
	
	public static GlideOption getBannerOption() {
		GlideOption option = GlideHelper.newOption();
		// The same drawable serves while loading and on failure, so the slot shows the default
		// banner in both states.
		option.setLoadingImg(R.drawable.default_banner_img);
		option.setErrorImg(R.drawable.default_banner_img);
		return option;
	}

	public static GlideOption getGoodsBannerOption() {
		GlideOption option = GlideHelper.newOption();
		option.setLoadingImg(R.drawable.default_goods_detail_img);
		option.setErrorImg(R.drawable.default_goods_detail_img);
		return option;
	}
	
	public static GlideOption getCircleUserOption(Context ctx) {
		return getCircleUserOption(ctx, R.drawable.person);
	}
	
	/**
	 * defaultDraw fills both the loading and the error slots, and the loaded image is cropped to a
	 * circle.
	 */
	public static GlideOption getCircleUserOption(Context ctx, @DrawableRes int defaultDraw) {
		GlideOption option = GlideHelper.newOption();
		option.setLoadingImg(defaultDraw);
		option.setErrorImg(defaultDraw);
		option.addTransformation(new CropCircleTransformation(ctx));
		return option;
	}
	
	/**
	 * Unlike getCircleUserOption, no loading or error image is set.
	 */
	public static GlideOption getCircleOption(Context ctx) {
		GlideOption option = GlideHelper.newOption();
		option.addTransformation(new CropCircleTransformation(ctx));
		
		return option;
	}
	
	public static GlideOption getRoundedOption(Context ctx, int radius) {
		GlideOption option = GlideHelper.newOption();
		// The third argument is the corner margin. It is zero, so the corners are rounded right at
		// the image edge.
		option.addTransformation(new RoundedCornersTransformation(ctx, radius, 0));
		return option;
	}
	
	
}
