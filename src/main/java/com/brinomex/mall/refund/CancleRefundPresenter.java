/*
 * Posts an OrderRefund to "order/buyer_withdrawal_apply". It reads the reply as a plain String and
 * forwards the outcome to the view's onResult.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.OrderRefund;

public class CancleRefundPresenter extends OkBasePresenter<OrderRefund, String> {

    private IOkBaseView iBaseView;

    public CancleRefundPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<OrderRefund, String> bindModel() {
        return new OkSimpleModel<>("order/buyer_withdrawal_apply", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // A view listening to several presenters can match this tag, "CancleRefundPresenter"; a
        // failure passes its message as both tag and text.
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(msg, msg, false);
    }
}
