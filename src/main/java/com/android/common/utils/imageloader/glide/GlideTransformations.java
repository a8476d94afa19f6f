/*
 * Factory methods that return bitmap transformations from the jp.wasabeef library, for use with
 * GlideOption.addTransformation, and fill in this class's defaults when a caller leaves settings
 * out. Shorter overloads delegate to the longest one.
 */
package com.android.common.utils.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.CropTransformation.CropType;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class GlideTransformations {

	public static final int DEFAULT_CROP_WIDTH = 300; // 裁剪宽度

	public static final int DEFAULT_CROP_HEIGHT = 100; //裁剪高度

	public static final int DEFAULT_BLUR_RADIUS = 25; //默认高斯模糊半径

	public static final CropType DEFAULT_CROP_TYPE = CropType.CENTER; //裁剪默认类型

	public static final CornerType DEFAULT_ROUNDED_CORNERTYPE = CornerType.ALL; //默认角落裁剪

	public static final int DEFAULT_ROUNDED_RADIUS = 30; //默认裁剪角落半径

	/**
	 * Unlike the other defaults this is not final. Changing it at runtime changes the sampling
	 * used by both shorter BlurTransformation overloads.
	 */
	public static int DEFAULT_BLUR_SAMPLING = 1;

	/**
	 * 裁剪成圆形
	 */
	public static Transformation<Bitmap> CropCircleTransformation(Context ctx){
		return new CropCircleTransformation(ctx);
	}

	public static Transformation<Bitmap> CropSquareTransformation(Context ctx){
		return new CropSquareTransformation(ctx);
	}

	/**
	 * 裁剪预定大小的图片
	 * @param ctx 上下文
	 * @return 返回裁剪变换
	 */
	public static Transformation<Bitmap> CropTransformation(Context ctx){
		// Uses a 300 x 100 crop centred on the image.
		return CropTransformation(ctx, DEFAULT_CROP_WIDTH, DEFAULT_CROP_HEIGHT, DEFAULT_CROP_TYPE);
	}

	/**
	 * 裁剪预定大小的图片
	 * @param ctx 上下文
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param cropType 剪切类型
	 * @return 返回裁剪变换
	 */
	public static Transformation<Bitmap> CropTransformation(Context ctx, int width, int height, CropType cropType){
		return new CropTransformation(ctx, width, height, cropType);
	}
	
	/**
	 * 裁剪圆角
	 */
	public static Transformation<Bitmap> RoundedCornersTransformation(Context ctx){
		// Passing 0 and null picks up both defaults, giving radius 30 on all corners.
		return RoundedCornersTransformation(ctx, 0, null);
	}

	/**
	 * 裁剪圆角
	 */
	public static Transformation<Bitmap> RoundedCornersTransformation(Context ctx, int radius, CornerType cornerType){
		int mRadius = DEFAULT_ROUNDED_RADIUS;
		CornerType type = DEFAULT_ROUNDED_CORNERTYPE;
		// Any radius of zero or below falls back to 30, e.g. -5 gives 30 and 12 stays 12.
		if(radius > 0 && radius != DEFAULT_ROUNDED_RADIUS){
			mRadius = radius;
		}
		// A null corner type falls back to CornerType.ALL.
		if(cornerType != null && cornerType != DEFAULT_ROUNDED_CORNERTYPE){
			type = cornerType;
		}
		// The third argument is the corner margin, fixed here at 0.
		return new RoundedCornersTransformation(ctx, mRadius, 0, type);
	}

	/**
	 * 高斯模糊
	 */
	public static Transformation<Bitmap> BlurTransformation(Context ctx){
		// Radius 25 with the current value of DEFAULT_BLUR_SAMPLING.
		return BlurTransformation(ctx, DEFAULT_BLUR_RADIUS, DEFAULT_BLUR_SAMPLING);
	}

	/**
	 * 高斯模糊
	 */
	public static Transformation<Bitmap> BlurTransformation(Context ctx, int radius){
		// Only the radius is caller-chosen; sampling reads the mutable default at call time.
		return BlurTransformation(ctx, radius, DEFAULT_BLUR_SAMPLING);
	}

	/**
	 * 高斯模糊
	 */
	public static Transformation<Bitmap> BlurTransformation(Context ctx, int radius, int sampling){
		// Radius and sampling are passed straight through with no range checks.
		return new BlurTransformation(ctx, radius, sampling);
	}

}
