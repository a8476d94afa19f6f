/*
 * Posts a GoodsPage as the request body to goods/querygoodslist, parses the reply as a GoodsPage,
 * and hands the whole page or the error message to the IGoodsListView given at construction.
 */
package com.brinomex.mall.goods;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.GoodsPage;

public class GoodsListNotFloorPresenter extends OkBasePresenter<GoodsPage, GoodsPage> {

    private IGoodsListView iGoodsListView;

    public GoodsListNotFloorPresenter(IGoodsListView view) {
        super(view);
        iGoodsListView = view;
    }

    @Override
    public OkBaseModel<GoodsPage, GoodsPage> bindModel() {
        return new OkSimpleModel<>("goods/querygoodslist", this);
    }

    @Override
    public Class<GoodsPage> transformationClass() {
        return GoodsPage.class;
    }

    @Override
    public void onOkSuccess(GoodsPage responseVo) {
        iGoodsListView.onGoodsList(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String mg) {
        iGoodsListView.onGoodsListErr(mg);
    }
}
