/*
 * Fetches the service method list through an OkSimpleModel bound to the
 * "chefservice/serviceTypeList" path and hands the results to an IServiceMethodListView. A list
 * response arrives at onOkList(api, list) and is passed to onServiceMethodList. A failure message
 * is passed to onServiceMethodListFail. The single-object and raw-string callbacks are empty, so
 * only list responses and failures reach the view.
 */
package com.brinomex.family.cuisine.service.method;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class ServiceMethodListPresenter extends OkBasePresenter<String, ServiceMethod> {
    private IServiceMethodListView iServiceListView;

    public ServiceMethodListPresenter(IServiceMethodListView iServiceListView) {
        super(iServiceListView);
        this.iServiceListView = iServiceListView;
    }

    @Override
    public Class<ServiceMethod> transformationClass() {
        return ServiceMethod.class;
    }

    @Override
    public OkBaseModel<String, ServiceMethod> bindModel() {
        return new OkSimpleModel<>("chefservice/serviceTypeList", this);
    }

    @Override
    public void onOkSuccess(ServiceMethod responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkList(String api, List<ServiceMethod> listData) {
        iServiceListView.onServiceMethodList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iServiceListView.onServiceMethodListFail(msg);
    }

    /**
     * Callbacks that a screen implements to receive the fetched list or the error text.
     */
    public interface IServiceMethodListView extends OkBaseView {
        void onServiceMethodList(List<ServiceMethod> serviceMethods);

        void onServiceMethodListFail(String msg);
    }
}
