/*
 * Loads send-time data from selecttime/list and reports it to an IGetSendTImeData view. The reply
 * is parsed into SendTimeBean, the class that transformationClass names. onOkSuccess passes that
 * bean to onGetSendTImeDataSuccess, and onOkFailed passes the error text to onGetSendTImeDataFail.
 * The view is stored here and also handed to OkBasePresenter.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class GetSendTimeDataPresenter extends OkBasePresenter<String, SendTimeBean> {
    private IGetSendTImeData iGetSendTImeData;

    public GetSendTimeDataPresenter(IGetSendTImeData iGetSendTImeData) {
        super(iGetSendTImeData);
        this.iGetSendTImeData = iGetSendTImeData;
    }

    @Override
    public Class<SendTimeBean> transformationClass() {
        return SendTimeBean.class;
    }

    @Override
    public OkBaseModel<String, SendTimeBean> bindModel() {
        return new OkSimpleModel<>("selecttime/list", this);
    }

    @Override
    public void onOkSuccess(SendTimeBean responseVo) {
        iGetSendTImeData.onGetSendTImeDataSuccess(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iGetSendTImeData.onGetSendTImeDataFail(msg);
    }

    /**
     * The screen using this presenter implements both callbacks, one for each outcome.
     */
    public interface IGetSendTImeData extends OkBaseView {
        void onGetSendTImeDataSuccess(SendTimeBean sendTimeBean);

        void onGetSendTImeDataFail(String msg);
    }
}
