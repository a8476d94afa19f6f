/*
 * Returns the first entry of a comma-separated photo list, or "" when the list is null or empty.
 */
package com.brinomex.mall.utils;

import android.text.TextUtils;

import com.android.common.utils.SplitUtils;

public class GoodsPhotoSplit {

	public static String getFirstPhoto(String photos) {
		String first = "";
		
		if (!TextUtils.isEmpty(photos)) {
			first = SplitUtils.split(photos, ",")[0];
		}
		
		return first;
	}
}
