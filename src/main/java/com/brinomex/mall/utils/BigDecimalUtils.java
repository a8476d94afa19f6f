/*
 * Static helpers wrap BigDecimal comparison, arithmetic, division and rounding, checking operands
 * for null first so a missing value fails with IllegalArgumentException rather than a
 * NullPointerException. Division and the named rounding shortcuts fix the scale at DEF_SCALE, two
 * decimal places.
 */
package com.brinomex.mall.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

	/**
	 * Scale used by divideRoundDown and the Round* shortcuts. At two places, 1.005 rounds half-up
	 * to 1.01.
	 */
	private static final int DEF_SCALE = 2;

	/**
	 * Compares by value and ignores scale, so 2.0 against 2.00 gives 0.
	 */
	public static int compareTo(BigDecimal v1, BigDecimal v2) {
		checkNULL(v1, v2);
		return v1.compareTo(v2);
	}

	/**
	 * BigDecimal.compareTo returns exactly -1, 0 or 1, so matching 1 is a strict greater-than.
	 */
	public static boolean V1GreaterThanV2(BigDecimal v1, BigDecimal v2) {
		return compareTo(v1, v2) == 1;
	}

	public static boolean V1LessThanV2(BigDecimal v1, BigDecimal v2) {
		return compareTo(v1, v2) == -1;
	}

	public static boolean V1EqualToV2(BigDecimal v1, BigDecimal v2) {
		return compareTo(v1, v2) == 0;
	}

	public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
		checkNULL(v1, v2);
		return v1.add(v2);
	}

	public static BigDecimal sub(BigDecimal v1, BigDecimal v2) {
		checkNULL(v1, v2);
		return v1.subtract(v2);
	}

	public static BigDecimal multiply(BigDecimal v1, BigDecimal v2) {
		checkNULL(v1, v2);
		return v1.multiply(v2);
	}

	/**
	 * Both strings must be non-empty before parsing. A non-numeric string still makes the
	 * BigDecimal constructor throw NumberFormatException.
	 */
	public static BigDecimal multiply(String v1, String v2) {
		checkNULL(v1, v2);
		return multiply(new BigDecimal(v1), new BigDecimal(v2));
	}

	public static BigDecimal divide(BigDecimal v1, BigDecimal v2, int scale, int roundingMode) {
		checkNULL(v1, v2);
		return v1.divide(v2, scale, roundingMode);
	}

	/**
	 * Truncates toward zero at two places: 10 / 3 gives 3.33 and -10 / 3 gives -3.33. A zero
	 * divisor throws ArithmeticException.
	 */
	public static BigDecimal divideRoundDown(BigDecimal v1, BigDecimal v2) {
		return divide(v1, v2, DEF_SCALE, BigDecimal.ROUND_DOWN);
	}

	/**
	 * checkScale rejects a negative scale before setScale sees it. Raising the scale pads with
	 * zeros, so 1.5 at scale 2 becomes 1.50.
	 */
	public static BigDecimal round(BigDecimal value, int scale, int roundingMode) {
		checkNULL(value);
		checkScale(scale);
		return value.setScale(scale, roundingMode);
	}

	public static BigDecimal RoundHalfUp(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Half-down differs from half-up only on an exact tie: 2.345 becomes 2.34 here but 2.35 with
	 * RoundHalfUp.
	 */
	public static BigDecimal RoundHalfDown(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_HALF_DOWN);
	}

	public static BigDecimal RoundDown(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_DOWN);
	}

	/**
	 * Rounds away from zero whenever digits are dropped: 2.341 becomes 2.35 and -2.341 becomes
	 * -2.35.
	 */
	public static BigDecimal RoundUp(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_UP);
	}

	private static void checkNULL(BigDecimal value) {
		if (value == null)
			throw new IllegalArgumentException("数值不能为null");
	}

	private static void checkNULL(BigDecimal v1, BigDecimal v2) {
		if (v1 == null || v2 == null)
			throw new IllegalArgumentException("数值不能为null");
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", so either one counts as missing.
	 */
	private static void checkNULL(String v1, String v2) {
		if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2))
			throw new IllegalArgumentException("数值不能为null");
	}

	private static void checkScale(int scale) {
		if (scale < 0)
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
	}
}
