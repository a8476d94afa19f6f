/*
 * Requests the users linked to services from chefservice/serviceUserList, sending a
 * FamilyServiceRequest and taking a ServiceChefPage back. It relays the result to an
 * IServiceChefView: onOkSuccess passes the page's Chef list, onOkFailed passes the message, and
 * onOkList does nothing.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.page.ServiceChefPage;

public class ServiceChefListPresenter extends OkBasePresenter<FamilyServiceRequest, ServiceChefPage> {

    /**
     * The same view given to the base constructor, typed so the chef list callbacks can be called.
     */
    private IServiceChefView iServiceChefView;

    public ServiceChefListPresenter(IServiceChefView iOkBaseView) {
        super(iOkBaseView);
        iServiceChefView = iOkBaseView;
    }

    @Override
    public Class<ServiceChefPage> transformationClass() {
        return ServiceChefPage.class;
    }

    @Override
    public OkBaseModel<FamilyServiceRequest, ServiceChefPage> bindModel() {
        return new OkSimpleModel<>("chefservice/serviceUserList", this);
    }

    @Override
    public void onOkSuccess(ServiceChefPage responseVo) {
        iServiceChefView.onServiceChefList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iServiceChefView.onServiceChefListFail(msg);
    }
}
