package com.brinomex.mall.badge;

import android.graphics.Paint;
import android.text.TextPaint;

import com.android.common.utils.UIUtils;

public class BadgeViewUtils {

	/**
	 * 补正角标的位置
	 *
	 * @param textPaint  角标上字的画笔
	 * @param toHeight	想要调整的View高度
	 * @param toWidth  想要调整的View的宽度
	 * @param text 角标上的字
	 * @param badgeView 角标View
	 * @param externalFixTop 调节偏移量
	 * @param externalFixRight 调节偏移量
	 */
	public static void fixMargin(TextPaint textPaint, int toHeight, int toWidth, String text, BadgeView badgeView, int externalFixTop, int externalFixRight){
		Paint.FontMetrics fm = textPaint.getFontMetrics();

		int textPaintWidth = Math.round(textPaint.measureText(text));
		double textPaintHeigh = Math.ceil((fm.descent - fm.ascent));

		// Centres the text in the target view: half the leftover space becomes each margin, in
		// pixels. Example: toHeight 40 and text height 20 give a top margin of 10.
		int topDipMargin = (toHeight - (int)Math.round(textPaintHeigh))/2;
		int rightDipMargin = (toWidth - textPaintWidth)/2;

		// The badge is measured unconstrained so half its own size can be subtracted, which
		// centres the badge instead of its corner. The sums are converted with px2Dp before
		// setBadgeMargin.
		badgeView.measure(0, 0);

		int fixRight =  badgeView.getMeasuredWidth()/2;
		int fixTop = badgeView.getMeasuredHeight()/2;

		rightDipMargin = UIUtils.px2Dp(rightDipMargin - fixRight + externalFixRight);
		topDipMargin = UIUtils.px2Dp(topDipMargin - fixTop +externalFixTop);

		badgeView.setBadgeMargin(0, topDipMargin, rightDipMargin, 0);
	}
}
