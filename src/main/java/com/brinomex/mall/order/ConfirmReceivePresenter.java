/*
 * Posts a confirm-receipt request to the "orderform/receipt/user" path and forwards the result to
 * an IOrderOperateView. It uses the same callback shape as the cancel presenter: class simple
 * name, the order state passed in, a success flag, and the response or error text.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 确认收货
 */
public class ConfirmReceivePresenter extends OkBasePresenter<String,String> {
    private IOrderOperateView iOrderOperateView;
    private int mOrderState;

    public ConfirmReceivePresenter(IOrderOperateView iView,int orderState){
        super(iView);
        iOrderOperateView = iView;
        mOrderState = orderState;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("orderform/receipt/user",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String s) {
        // getSimpleName() yields "ConfirmReceivePresenter" here and "CancelOrderPresenter" in the
        // cancel presenter, so the shared callback gets a distinct tag for each operation.
        iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(),mOrderState,true,s);
    }

    @Override
    public void onOkList(String s) {

    }

    @Override
    public void onOkFailed(String errorStr) {
        iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(),mOrderState,false,errorStr);
    }
}
