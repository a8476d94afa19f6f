package com.brinomex.mall.store;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.StoreCategory;

import java.util.List;

/**
 * Receives a store's category list or an error text.
 */
public interface IQueryGoodsClassView extends OkBaseView {
    void onQueryGoodsClassResult(List<StoreCategory> classes);
    void onQueryErr(String msg);
}
