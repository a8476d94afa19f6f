/*
 * Posts an order-cancel request to the "orderform/cancel/user" path and reports the outcome to an
 * IOrderOperateView. Success and failure both call onOrderOperateResult with this class's simple
 * name as a tag, the order state given at construction, a success flag, and either the server text
 * or the error message.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 取消订单
 */
public class CancelOrderPresenter extends OkBasePresenter<String,String>{
    private IOrderOperateView iOrderOperateView;
    /**
     * Echoed unchanged into every result callback; nothing in this class reads or changes it
     * otherwise.
     */
    private int mOrderState;

    public CancelOrderPresenter(IOrderOperateView iView,int orderState){
        super(iView);
        iOrderOperateView = iView;
        mOrderState = orderState;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("orderform/cancel/user",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String s) {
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
