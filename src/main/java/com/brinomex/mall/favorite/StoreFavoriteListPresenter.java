/*
 * Loads the user's favorited stores one page at a time and hands the result to a view. The model
 * from bindModel requests the store collect list endpoint, and the reply is parsed as
 * FavoriteStorePage. Success or failure then goes to the IStoreFavoriteView given to the
 * constructor.
 */
package com.brinomex.mall.favorite;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.FavoriteStorePage;
import com.brinomex.mall.bean.page.request.PageRequest;

import java.util.List;

public class StoreFavoriteListPresenter extends OkBasePresenter<PageRequest, FavoriteStorePage> {

    /**
     * Same object passed to super, kept under its own type so the store-specific callbacks can be
     * called.
     */
    private IStoreFavoriteView iStoreFavoriteView;

    public StoreFavoriteListPresenter(IStoreFavoriteView view) {
        super(view);
        this.iStoreFavoriteView = view;
    }

    @Override
    public OkBaseModel<PageRequest, FavoriteStorePage> bindModel() {
        return new OkSimpleModel<>("sellerstore/storecollectlist", this);
    }

    @Override
    public Class<FavoriteStorePage> transformationClass() {
        return FavoriteStorePage.class;
    }

    @Override
    public void onOkSuccess(FavoriteStorePage responseVo) {
        //显示数据
        iStoreFavoriteView.onStoreFavoriteList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iStoreFavoriteView.onStoreFavoriteListErr(msg);
    }

    public interface IStoreFavoriteView extends OkBaseView {
        /**
         * Receives the list taken from the parsed page.
         */
        void onStoreFavoriteList(List<SellerStoreList> dataList);

        /**
         * 获取收藏店铺列表失败
         */
        void onStoreFavoriteListErr(String msg);

    }
}
