/*
 * Loads the list of shipping companies from shipcompany/list and passes it to its nested
 * ILogisticsView, which ChooseLogisticsActivity implements. Only two callbacks reach the view: the
 * list callback that carries an api name, and the failure callback. Single-item and raw-string
 * results are ignored.
 */
package com.brinomex.mall.logistic;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class LogisticsPresenter extends OkBasePresenter<String, ShipCompany> {

    ILogisticsView iLogisticsView;

    public LogisticsPresenter(ILogisticsView iOkBaseExtendView) {
        super(iOkBaseExtendView);
        iLogisticsView = iOkBaseExtendView;
    }

    @Override
    public Class<ShipCompany> transformationClass() {
        return ShipCompany.class;
    }

    @Override
    public OkBaseModel<String, ShipCompany> bindModel() {
        return new OkSimpleModel<>("shipcompany/list", this);
    }

    @Override
    public void onOkSuccess(ShipCompany responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    /**
     * The list arrives as ShipCompany items, the class named by transformationClass, and is handed
     * over unchanged.
     */
    @Override
    public void onOkList(String api, List<ShipCompany> listData) {
        iLogisticsView.onLogisticsList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iLogisticsView.onLogisticsFail(msg);
    }

    /**
     * This nested interface is distinct from the top-level ILogisticsView in the same package.
     * Code outside this class must name it as LogisticsPresenter.ILogisticsView or import it
     * explicitly.
     */
    public interface ILogisticsView extends OkBaseView {

        void onLogisticsList(List<ShipCompany> data);
        void onLogisticsFail(String msg);
    }
}
