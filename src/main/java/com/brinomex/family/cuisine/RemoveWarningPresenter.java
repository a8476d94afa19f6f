/*
 * Sends the release-alarm request to "alarm/releaseAlarm" through OkSimpleModel and passes the raw
 * String reply, or the failure message, to the IRemoveWarningView given to the constructor.
 */
package com.brinomex.family.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 解除警报
 */

public class RemoveWarningPresenter extends OkBasePresenter<String, String> {

    private IRemoveWarningView mIRemoveWarningView;

    public RemoveWarningPresenter(IRemoveWarningView iRemoveWarningView) {
        super(iRemoveWarningView);
        mIRemoveWarningView = iRemoveWarningView;
    }

    @Override
    public Class<String> transformationClass() {
        // The reply is left as a plain String, with no parsing into a bean.
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        // The endpoint path used for the release-alarm call.
        return new OkSimpleModel<>("alarm/releaseAlarm", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIRemoveWarningView.onRemoveWarningSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mIRemoveWarningView.onRemoveWarningFailure(msg);
    }

    /**
     * Package-private, so only views in this package can receive the release result.
     */
    interface IRemoveWarningView extends OkBaseView{
        public void onRemoveWarningSuccess(String result);
        public void onRemoveWarningFailure(String msg);
    }
}
