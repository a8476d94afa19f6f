/*
 * Fetches a page of housekeeping entries from ywhousekeeping/list and reports them through
 * IEducationOrganizeListView. EducationOrganizePresenter uses the same contract, so a screen
 * implementing it cannot tell from the callback alone which presenter answered. The request and
 * page types are shared as well.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.EducateOrganizePage;
import com.brinomex.yw.main.home.bean.EducateOrganizeRequest;

public class HouseKeepingPresenter extends OkBasePresenter<EducateOrganizeRequest, EducateOrganizePage> {
    private IEducationOrganizeListView mOrganizeListView;

    public HouseKeepingPresenter(IEducationOrganizeListView iBaseView) {
        super(iBaseView);
        mOrganizeListView = iBaseView;
    }

    @Override
    public Class<EducateOrganizePage> transformationClass() {
        return EducateOrganizePage.class;
    }

    @Override
    public OkBaseModel<EducateOrganizeRequest, EducateOrganizePage> bindModel() {
        return new OkSimpleModel<>("ywhousekeeping/list", this);
    }

    @Override
    public void onOkSuccess(EducateOrganizePage responseVo) {
        // Only the page's list goes to the view, and the page object itself is dropped.
        mOrganizeListView.getEducationOrganizeListSuccess(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        mOrganizeListView.getEducationOrganizeListFailure(msg);
    }
}
