/*
 * Sends an order payment request to chefServiceOrder/paidOrder and reports the outcome through the
 * view's onResult, passing a null tag, the reply or error text, and a success flag.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * @Description: 厨师订单 付款
 */
public class ChefOrderPaidPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public ChefOrderPaidPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/paidOrder", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // Both this and ChefServiceOrderConfirmPresenter pass a null tag on failure, so a view
        // that uses both cannot tell their failures apart by tag.
        iOkBaseView.onResult(null, msg, false);
    }
}
