/*
 * Fetches version and patch information from the "system/version" endpoint and passes it to an
 * INewPatchView. Requests are typed as String and the reply as AppPatch. A success or a failure is
 * forwarded to onAppPatch or onAppErr on the view given at construction.
 */
package com.brinomex.mall.version;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppPatch;

public class AppPatchPresenter extends OkBasePresenter<String, AppPatch> {

    private INewPatchView iNewPatchView;

    public AppPatchPresenter(INewPatchView iBaseDataView) {
        super(iBaseDataView);
        iNewPatchView = iBaseDataView;
    }

    @Override
    public OkBaseModel<String, AppPatch> bindModel() {
        return new OkSimpleModel<>("system/version", this);
    }

    @Override
    public Class<AppPatch> transformationClass() {
        return AppPatch.class;
    }

    @Override
    public void onOkSuccess(AppPatch responseVo) {
        iNewPatchView.onAppPatch(responseVo);
    }

    /**
     * List replies are ignored, so only the single AppPatch object reaches the view.
     */
    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iNewPatchView.onAppErr(msg);
    }
}
