/*
 * Places a family service order by sending a FamilyServiceOrder to the order endpoint and reading
 * the reply as a plain string. It reports both outcomes through onResult with a null tag, so the
 * view can tell them apart only by the boolean flag.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class OrderFamilyServicePresenter extends OkBasePresenter<FamilyServiceOrder, String> {

    private IOkBaseView iOkBaseView;

    public OrderFamilyServicePresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<FamilyServiceOrder, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/order", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The raw server string is passed as the message shown to the user.
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null, msg, false);
    }
}
