/*
 * Presenter that posts a PageRequest to "goods/goodsCollectList" and parses the reply as a
 * FavoriteGoodsPage. It passes that page's goods list to the IGoodsFavoriteView on success, or the
 * error text on failure. Paging and empty handling are left to the view.
 */
package com.brinomex.mall.favorite;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.FavoriteGoodsPage;
import com.brinomex.mall.bean.page.request.PageRequest;

import java.util.List;

/**
 * @Describe 收藏商品列表Presenter
 */
public class GoodsFavoriteListPresenter extends OkBasePresenter<PageRequest, FavoriteGoodsPage> {

    private IGoodsFavoriteView iGoodsFavoriteView;

    public GoodsFavoriteListPresenter(IGoodsFavoriteView iGoodsFavoriteView) {
        super(iGoodsFavoriteView);
        this.iGoodsFavoriteView = iGoodsFavoriteView;
    }

    @Override
    public OkBaseModel<PageRequest, FavoriteGoodsPage> bindModel() {
        return new OkSimpleModel<>("goods/goodsCollectList", GoodsFavoriteListPresenter.this);
    }

    @Override
    public Class<FavoriteGoodsPage> transformationClass() {
        return FavoriteGoodsPage.class;
    }

    @Override
    public void onOkSuccess(FavoriteGoodsPage responseVo) {
        // Passes the list as received, without checking it; the view decides what an empty or null
        // list means.
        iGoodsFavoriteView.onGoodsFavoriteList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iGoodsFavoriteView.onGoodsFavoriteListErr(msg);
    }

    /**
     * Callbacks a goods-favorite view must implement; extending OkBaseView lets the same object be
     * handed to the base presenter constructor.
     */
    public interface IGoodsFavoriteView extends OkBaseView {
        void onGoodsFavoriteList(List<GoodsCollectList> data);

        void onGoodsFavoriteListErr(String msg);
    }
}
