/*
 * Sends a FamilyService to chefservice/addService and hands the raw string reply back to the view.
 * Both outcomes go through onResult with this class's simple name as tag and a success flag. The
 * tag keeps it apart from the required-order presenter, which posts the same body type to another
 * path. onOkList does nothing.
 */
package com.brinomex.family.cuisine.service.release;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.service.FamilyService;

public class ReleaseServicePresenter extends OkBasePresenter<FamilyService, String> {
    private IOkBaseView iOkBaseView;

    public ReleaseServicePresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<FamilyService, String> bindModel() {
        // The model binds the path to this presenter; the body type is FamilyService and the reply
        // is read as String, matching transformationClass.
        return new OkSimpleModel<>("chefservice/addService", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkFailed(String msg) {
        // On failure the message, not a reply body, goes into the result and the flag is false.
        iOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
