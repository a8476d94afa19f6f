/*
 * Fetches the local cuisine list for the content fragment and passes the list from the CuisinePage
 * response to its view; a failure passes the message to onCuisineListFail instead.
 */
package com.brinomex.mall.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CuisinePage;
import com.brinomex.mall.bean.page.request.PageRequest;

import java.util.List;

/**
 * <p>菜系请求
 */

public class CuisineListPresenter extends OkBasePresenter<PageRequest, CuisinePage> {

    private ICuisineListView iCuisineListView;
    public CuisineListPresenter(ICuisineListView iCuisineListView) {
        super(iCuisineListView);
        this.iCuisineListView = iCuisineListView;
    }

    @Override
    public Class<CuisinePage> transformationClass() {
        // CuisinePage is the response type this presenter is parameterised with.
        return CuisinePage.class;
    }

    @Override
    public OkBaseModel<PageRequest, CuisinePage> bindModel() {
        // Endpoint path the request goes to, used with the PageRequest that the caller supplies.
        return new OkSimpleModel<PageRequest, CuisinePage>("localcuisine/listLocalCuisine",this);
    }

    @Override
    public void onOkSuccess(CuisinePage responseVo) {
        // Only the page's list reaches the view, not the page object itself.
        iCuisineListView.onCuisineList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCuisineListView.onCuisineListFail(msg);
    }

    /**
     * Success and failure callbacks, implemented by the content fragment.
     */
    public interface ICuisineListView extends OkBaseView {

        void onCuisineList(List<Cuisine> cuisines);

        void onCuisineListFail(String msg);
    }
}
