/*
 * Fetches the cuisine list from the "chefservice/chefCuisineList" endpoint through the OkHttp MVP
 * base classes. It forwards list results and failures to the ICuisineListView given to the
 * constructor. Only the list callback that carries an api name and the failure callback reach the
 * view, while the single-object and raw-string callbacks do nothing.
 */
package com.brinomex.family.cuisine.category;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.cuisine.Cuisine;

import java.util.List;

public class SCuisineListPresenter extends OkBasePresenter<Cuisine, Cuisine> {
    private ICuisineListView iCuisineListView;

    public SCuisineListPresenter(ICuisineListView iCuisineListView) {
        super(iCuisineListView);
        this.iCuisineListView = iCuisineListView;
    }

    @Override
    public Class<Cuisine> transformationClass() {
        return Cuisine.class;
    }

    @Override
    public OkBaseModel<Cuisine, Cuisine> bindModel() {
        return new OkSimpleModel<>("chefservice/chefCuisineList",this);
    }


    @Override
    public void onOkSuccess(Cuisine responseVo) {

    }

    @Override
    public void onOkList(String api, List<Cuisine> listData) {
        iCuisineListView.onCuisineList(listData);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCuisineListView.onCuisineListFail(msg);
    }

    /**
     * The screen implements these callbacks, and it should handle a null or empty list as the end
     * of the data, as SChooseCuisineActivity does.
     */
    public interface ICuisineListView extends OkBaseView {
        void onCuisineList(List<Cuisine> cuisines);
        void onCuisineListFail(String msg);
    }
}
