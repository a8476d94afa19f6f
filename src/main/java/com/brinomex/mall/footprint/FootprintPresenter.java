/*
 * Connects the browsing-history endpoint to a view. It posts a FootprintPageRequest to
 * goods/goodsbrowsehistory, has the reply parsed as a FavoriteGoodsPage, and passes either its
 * list or the error message to the IFootprintView given at construction.
 */
package com.brinomex.mall.footprint;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.FavoriteGoodsPage;
import com.brinomex.mall.bean.page.request.FootprintPageRequest;
import com.brinomex.mall.favorite.GoodsCollectList;

import java.util.List;

public class FootprintPresenter extends OkBasePresenter<FootprintPageRequest, FavoriteGoodsPage> {

    IFootprintView iFootprintView;

    public FootprintPresenter(IFootprintView iFootprintView) {
        super(iFootprintView);
        this.iFootprintView = iFootprintView;
    }

    @Override
    public Class<FavoriteGoodsPage> transformationClass() {
        return FavoriteGoodsPage.class;
    }

    @Override
    public OkBaseModel<FootprintPageRequest, FavoriteGoodsPage> bindModel() {
        return new OkSimpleModel<>("goods/goodsbrowsehistory", this);
    }


    @Override
    public void onOkSuccess(FavoriteGoodsPage responseVo) {
        // Only the list is forwarded; the other fields of the page object are not passed on.
        iFootprintView.onFootprint(responseVo.getList());
    }


    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String mg) {
        iFootprintView.onFootprintErr(mg);
    }

    public interface IFootprintView extends OkBaseView {
        void onFootprint(List<GoodsCollectList> data);
        void onFootprintErr(String msg);
    }
}
