/*
 * Loads food zone and sort entries from ywsystem/listFoodZoneAndSort and hands the resulting
 * CuisineClassBean list to an ICuisineClassView. Data reaches the view only through the
 * two-argument list callback, and errors are forwarded as message text.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.CuisineClassBean;

import java.util.List;

public class CuisineClassPresenter extends OkBasePresenter<String, CuisineClassBean> {
    private ICuisineClassView mICuisineClassView;

    public CuisineClassPresenter(ICuisineClassView iBaseView) {
        super(iBaseView);
        mICuisineClassView = iBaseView;
    }

    @Override
    public Class<CuisineClassBean> transformationClass() {
        return CuisineClassBean.class;
    }

    @Override
    public OkBaseModel<String, CuisineClassBean> bindModel() {
        return new OkSimpleModel<>("ywsystem/listFoodZoneAndSort", this);
    }

    /**
     * The body is empty, so a single-object response reaches no view method; only onOkList
     * delivers data.
     */
    @Override
    public void onOkSuccess(CuisineClassBean responseVo) {}

    @Override
    public void onOkList(String api, List<CuisineClassBean> listData) {
        // The base list handling runs first, and then the same list instance goes to the view
        // unchanged.
        super.onOkList(api, listData);
        mICuisineClassView.getCuisineClassSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        mICuisineClassView.getCuisineClassFailure(msg);
    }

    /**
     * The screen that creates this presenter implements this contract: the success method receives
     * the parsed list and the failure method the error text.
     */
    public interface ICuisineClassView extends OkBaseView {
        void getCuisineClassSuccess(List<CuisineClassBean> cuisineClasses);
        void getCuisineClassFailure(String msg);
    }
}
