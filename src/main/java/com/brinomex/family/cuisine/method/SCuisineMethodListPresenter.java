/*
 * Fetches the cuisine method list from chefservice/chefCuisineMethodList and hands the result to
 * its view. The base presenter runs the request through the model from bindModel and parses
 * replies as CuisineMethod. Only the list and failure callbacks reach the view.
 */
package com.brinomex.family.cuisine.method;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.cuisine.CuisineMethod;

import java.util.List;

public class SCuisineMethodListPresenter extends OkBasePresenter<CuisineMethod, CuisineMethod> {

    /**
     * The two callbacks a screen implements; SChoosePracticeActivity uses them to fill and page
     * its list.
     */
    public interface ICuisineMethodListView extends OkBaseView {
        void onCuisineMethodList(List<CuisineMethod> cuisineMethods);
        void onCuisineMethodListFail(String msg);
    }

    private ICuisineMethodListView iCuisineListView;

    public SCuisineMethodListPresenter(ICuisineMethodListView iCuisineListView) {
        super(iCuisineListView);
        this.iCuisineListView = iCuisineListView;
    }

    @Override
    public Class<CuisineMethod> transformationClass() {
        return CuisineMethod.class;
    }

    @Override
    public OkBaseModel<CuisineMethod, CuisineMethod> bindModel() {
        return new OkSimpleModel<>("chefservice/chefCuisineMethodList", this);
    }

    @Override
    public void onOkSuccess(CuisineMethod responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    /**
     * Passes the list through unchanged, so the view must handle null or empty lists itself.
     */
    @Override
    public void onOkList(String api, List<CuisineMethod> listData) {
        iCuisineListView.onCuisineMethodList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iCuisineListView.onCuisineMethodListFail(msg);
    }
}
