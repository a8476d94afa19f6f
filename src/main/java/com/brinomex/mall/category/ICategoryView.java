/*
 * Receives goods-class results or failure messages, each tagged with the request's level flag.
 */
package com.brinomex.mall.category;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface ICategoryView extends OkBaseView {
    void onCategoryList(List<GoodsClass> data, boolean isLevel);
    void onCategoryMsg(String msg, boolean isLevel);
}
