/*
 * Loads one after-sale record: the String request goes to "orderformreturn/info" and the reply is
 * parsed into OrderformReturn for onRefundOrder. Failures reach onRefundOrderErr with their
 * message.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class GetAfterSaleInfoPresenter extends OkBasePresenter<String, OrderformReturn> {
    private IAfterSaleInfoView iAfterSaleInfoView;

    public GetAfterSaleInfoPresenter(IAfterSaleInfoView iAfterSaleInfoView) {
        super(iAfterSaleInfoView);
        this.iAfterSaleInfoView = iAfterSaleInfoView;
    }

    @Override
    public OkBaseModel<String, OrderformReturn> bindModel() {
        return new OkSimpleModel<>("orderformreturn/info", this);
    }

    /**
     * The returned class must match the second type argument, which is also the parameter type of
     * onOkSuccess.
     */
    @Override
    public Class<OrderformReturn> transformationClass() {
        return OrderformReturn.class;
    }

    @Override
    public void onOkSuccess(OrderformReturn responseVo) {
        iAfterSaleInfoView.onRefundOrder(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iAfterSaleInfoView.onRefundOrderErr(msg);
    }
}
