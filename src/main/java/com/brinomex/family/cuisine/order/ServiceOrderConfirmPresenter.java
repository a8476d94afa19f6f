/*
 * Sends a buyer's completion confirmation for an order to the buyer-confirm endpoint and reads the
 * reply as a plain string. The caller chooses the request method and supplies the order number as
 * the payload. Success is reported with the tag "reward"; failure is reported with a null tag.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ServiceOrderConfirmPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public ServiceOrderConfirmPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/buyerConfirm", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult("reward", responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null, msg, false);
    }
}
