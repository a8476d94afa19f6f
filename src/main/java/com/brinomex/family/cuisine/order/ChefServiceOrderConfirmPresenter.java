/*
 * Marks a service order complete through chefServiceOrder/accomplishOrder and reports the outcome
 * back through the view's onResult.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * @Description: 服务订单 确认完成
 */
public class ChefServiceOrderConfirmPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public ChefServiceOrderConfirmPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/accomplishOrder", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Success is tagged "reward" so the view can route this reply; failures carry a null tag,
        // the same as ChefOrderPaidPresenter.
        iOkBaseView.onResult("reward", responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The failure message goes in the second argument, the same slot that holds the reply on
        // success.
        iOkBaseView.onResult(null, msg, false);
    }
}
