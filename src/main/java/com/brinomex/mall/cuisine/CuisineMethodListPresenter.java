/*
 * Fetches the cooking method list for the content fragment and passes the list from the
 * CuisineMethodPage response to its view; a failure passes the message to onCuisineMethodListFail
 * instead.
 */
package com.brinomex.mall.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CuisineMethodPage;
import com.brinomex.mall.bean.page.request.PageRequest;

import java.util.List;

/**
 * <p>菜系做法请求
 */

public class CuisineMethodListPresenter extends OkBasePresenter<PageRequest, CuisineMethodPage> {

    private ICuisineMethodListView iCuisineListView;

    public CuisineMethodListPresenter(ICuisineMethodListView iCuisineListView) {
        super(iCuisineListView);
        this.iCuisineListView = iCuisineListView;
    }

    @Override
    public Class<CuisineMethodPage> transformationClass() {
        // CuisineMethodPage is the response type this presenter is parameterised with.
        return CuisineMethodPage.class;
    }

    @Override
    public OkBaseModel<PageRequest, CuisineMethodPage> bindModel() {
        // Endpoint path for the cooking method list, used with the caller's PageRequest.
        return new OkSimpleModel<PageRequest, CuisineMethodPage>("localcuisine/listLocalCuisineMethod", this);
    }

    @Override
    public void onOkSuccess(CuisineMethodPage responseVo) {
        // Only the page's list is handed on; the fragment turns it into menu labels after a "所有"
        // entry.
        iCuisineListView.onCuisineMethodList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCuisineListView.onCuisineMethodListFail(msg);
    }

    /**
     * Callbacks the content fragment implements as the last step of its setup chain.
     */
    public interface ICuisineMethodListView extends OkBaseView {

        void onCuisineMethodList(List<CuisineMethod> cuisineMethods);

        void onCuisineMethodListFail(String msg);
    }
}
