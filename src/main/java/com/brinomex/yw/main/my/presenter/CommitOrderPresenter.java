/*
 * Submits a ChefServiceOrder as the request body to chefServiceOrder/order and reports the String
 * reply through the view's single onResult callback, tagged with this presenter's class name.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.my.bean.ChefServiceOrder;

/**
 * 提交订单数据
 */
public class CommitOrderPresenter extends OkBasePresenter<ChefServiceOrder, String> {

    private IOkBaseView mIOkBaseView;

    public CommitOrderPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<ChefServiceOrder, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/order", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Passes the simple class name, "CommitOrderPresenter", as the first argument where the
        // cancel presenters pass null. A view that receives results from several presenters can
        // then tell this one apart, and the flag marks success.
        mIOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The same tag is sent on failure, with the error message in place of the body.
        mIOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
