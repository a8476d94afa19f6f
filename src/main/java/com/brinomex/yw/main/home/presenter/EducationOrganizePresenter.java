/*
 * Fetches a page of education organizations from education/list using an EducateOrganizeRequest,
 * and passes only the page's list to an IEducationOrganizeListView. Failures pass the message text
 * through. HouseKeepingPresenter uses the same view contract and the same types against a
 * different endpoint.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.EducateOrganizePage;
import com.brinomex.yw.main.home.bean.EducateOrganizeRequest;

public class EducationOrganizePresenter extends OkBasePresenter<EducateOrganizeRequest, EducateOrganizePage> {
    private IEducationOrganizeListView mOrganizeListView;

    public EducationOrganizePresenter(IEducationOrganizeListView iBaseView) {
        super(iBaseView);
        mOrganizeListView = iBaseView;
    }

    @Override
    public Class<EducateOrganizePage> transformationClass() {
        return EducateOrganizePage.class;
    }

    @Override
    public OkBaseModel<EducateOrganizeRequest, EducateOrganizePage> bindModel() {
        return new OkSimpleModel<>("education/list", this);
    }

    @Override
    public void onOkSuccess(EducateOrganizePage responseVo) {
        // Unwraps the page so the view sees only its entries; nothing else on the page object is
        // forwarded.
        mOrganizeListView.getEducationOrganizeListSuccess(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        mOrganizeListView.getEducationOrganizeListFailure(msg);
    }
}
