/*
 * Callbacks through which the goods-list presenters deliver a parsed page or an error message.
 */
package com.brinomex.mall.goods;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.page.GoodsPage;

public interface IGoodsListView extends OkBaseView {

    void onGoodsList(GoodsPage goodsPage);

    void onGoodsListErr(String msg);
}
