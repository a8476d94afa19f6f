/*
 * Fetches the family service list from the chefservice/serviceList endpoint and passes the outcome
 * to an IFamilyServiceListView. The base presenter gets its model from bindModel and its response
 * type, FamilyServicePage, from transformationClass. On success the page's list goes to
 * onFamilyServiceList; on failure the message goes to onFamilyServiceListFail.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyServicePage;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;

public class FamilyServiceListPresenter extends OkBasePresenter<FamilyServiceRequest, FamilyServicePage> {

    /**
     * Same object handed to the base constructor, kept with the list-specific type so its two
     * callbacks can be reached.
     */
    private IFamilyServiceListView iFamilyServiceListView;

    public FamilyServiceListPresenter(IFamilyServiceListView iOkBaseView) {
        super(iOkBaseView);
        iFamilyServiceListView = iOkBaseView;
    }

    @Override
    public Class<FamilyServicePage> transformationClass() {
        return FamilyServicePage.class;
    }

    @Override
    public OkBaseModel<FamilyServiceRequest, FamilyServicePage> bindModel() {
        return new OkSimpleModel<>("chefservice/serviceList", this);
    }

    @Override
    public void onOkSuccess(FamilyServicePage responseVo) {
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
