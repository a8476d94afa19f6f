/*
 * Loads the user's collected cookbooks from cookbook/listEnshrine, sending a PageRequest and
 * getting a MyCollectionPage back. Unlike the attention and praise presenters, it takes the result
 * through onOkSuccess. It unwraps the page's list of ChefCookbook before calling the view, so the
 * page wrapper itself never reaches the view.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.yw.main.my.bean.MyCollectionPage;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionPresenter extends OkBasePresenter<PageRequest, MyCollectionPage> {

    /**
     * This is the same view passed to super, held with its own interface type for the collection
     * callbacks.
     */
    private IMyCollectionView mIMyCollectionView;

    public MyCollectionPresenter(IMyCollectionView iBaseView) {
        super(iBaseView);
        mIMyCollectionView = iBaseView;
    }

    @Override
    public Class<MyCollectionPage> transformationClass() {
        return MyCollectionPage.class;
    }

    @Override
    public OkBaseModel<PageRequest, MyCollectionPage> bindModel() {
        return new OkSimpleModel<>("cookbook/listEnshrine", this);
    }

    @Override
    public void onOkSuccess(MyCollectionPage responseVo) {
        // Only getList() is forwarded; any other data carried on MyCollectionPage is dropped here.
        mIMyCollectionView.getMyCollectionSuccess(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        mIMyCollectionView.getMyCollectionFailure(msg);
    }

    public interface IMyCollectionView extends OkBaseView {
        /**
         * Receives the cookbooks from the page just loaded.
         */
        void getMyCollectionSuccess(List<ChefCookbook> cookbooks);

        void getMyCollectionFailure(String msg);
    }


}
