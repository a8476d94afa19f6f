/*
 * Submits a RegisterCompanyOrgRequest to education/save and reports the result through the generic
 * onResult. The server's response string on success, or the error message on failure, is used
 * directly as the message. Both outcomes carry the same tag, the simple class name
 * RegisterEducateOrganizationPresenter.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.RegisterCompanyOrgRequest;

public class RegisterEducateOrganizationPresenter extends OkBasePresenter<RegisterCompanyOrgRequest, String> {
    private IOkBaseView mIOkBaseView;

    public RegisterEducateOrganizationPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<RegisterCompanyOrgRequest, String> bindModel() {
        return new OkSimpleModel<>("education/save", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // Because both calls share one tag, the boolean flag is the only thing that tells the view
        // which outcome happened.
        mIOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
