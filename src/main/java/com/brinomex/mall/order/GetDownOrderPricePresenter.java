/*
 * Requests an order price from the orderform/orderPriceNew endpoint and sends the outcome to an
 * IGetDownOrderPriceView. The request type is ToOrderForm, and the reply is parsed as
 * FillOrderPrice, the class that transformationClass names. onOkSuccess forwards the parsed price
 * and onOkFailed forwards the error text to the view passed to the constructor, which is also
 * handed to the base presenter.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.ToOrderForm;

public class GetDownOrderPricePresenter extends OkBasePresenter<ToOrderForm, FillOrderPrice> {
    private IGetDownOrderPriceView iGetDownOrderPriceView;

    public GetDownOrderPricePresenter(IGetDownOrderPriceView iGetDownOrderPriceView) {
        super(iGetDownOrderPriceView);
        this.iGetDownOrderPriceView = iGetDownOrderPriceView;
    }

    @Override
    public OkBaseModel<ToOrderForm, FillOrderPrice> bindModel() {
        return new OkSimpleModel<>("orderform/orderPriceNew", this);
    }

    @Override
    public Class<FillOrderPrice> transformationClass() {
        return FillOrderPrice.class;
    }

    @Override
    public void onOkSuccess(FillOrderPrice responseVo) {
        iGetDownOrderPriceView.onDownOrderPriceSuccess(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iGetDownOrderPriceView.onDownOrderPriceFail(msg);
    }

    /**
     * Callbacks the hosting screen implements: one receives the price, the other receives an error
     * text.
     */
    public interface IGetDownOrderPriceView extends OkBaseView {
        void onDownOrderPriceSuccess(FillOrderPrice orderPrice);

        void onDownOrderPriceFail(String msg);
    }
}
