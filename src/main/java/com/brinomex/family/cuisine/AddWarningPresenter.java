/*
 * Sends an add-warning request to the "alarm/addAlarm" endpoint through the shared OkHttp
 * presenter base and relays the outcome to the view it was built with. The model and the String
 * response type are supplied to the base class by the two overrides, and the base class routes the
 * reply to onOkSuccess or onOkFailed.
 */
package com.brinomex.family.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class AddWarningPresenter extends OkBasePresenter<AddWarningRequest, String> {
    interface IAddWarningView extends OkBaseView {
        void onAddWarningSuccess(String response);

        void onAddWarningFailure(String msg);
    }

    private IAddWarningView mIAddWarningView;

    public AddWarningPresenter(IAddWarningView iAddWarningView) {
        super(iAddWarningView);
        mIAddWarningView = iAddWarningView;
    }

    @Override
    public Class<String> transformationClass() {
        // The reply is delivered as a raw String, so the view gets the unparsed body text.
        return String.class;
    }

    @Override
    public OkBaseModel<AddWarningRequest, String> bindModel() {
        return new OkSimpleModel<>("alarm/addAlarm", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIAddWarningView.onAddWarningSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mIAddWarningView.onAddWarningFailure(msg);
    }
}
