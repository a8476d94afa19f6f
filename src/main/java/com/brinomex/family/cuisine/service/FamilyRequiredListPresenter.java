/*
 * Fetches a page of service requirements from chefserviceRequird/requirdList with a
 * FamilyServiceRequest, parses it as FamilyServicePage, and passes the page's list to an
 * IFamilyServiceListView. It reuses the same view contract as the service list, so a screen shows
 * requirements through onFamilyServiceList and onFamilyServiceListFail.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyServicePage;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;

/**
 * 服务需求列表
 */
public class FamilyRequiredListPresenter extends OkBasePresenter<FamilyServiceRequest, FamilyServicePage> {
    private IFamilyServiceListView iFamilyServiceListView;

    public FamilyRequiredListPresenter(IFamilyServiceListView iFamilyServiceListView) {
        super(iFamilyServiceListView);
        this.iFamilyServiceListView = iFamilyServiceListView;
    }

    @Override
    public Class<FamilyServicePage> transformationClass() {
        return FamilyServicePage.class;
    }

    @Override
    public OkBaseModel<FamilyServiceRequest, FamilyServicePage> bindModel() {
        return new OkSimpleModel<>("chefserviceRequird/requirdList", this);
    }

    @Override
    public void onOkSuccess(FamilyServicePage responseVo) {
        // Only the list is forwarded; the rest of the page object is not passed on.
        iFamilyServiceListView.onFamilyServiceList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iFamilyServiceListView.onFamilyServiceListFail(msg);
    }
}
