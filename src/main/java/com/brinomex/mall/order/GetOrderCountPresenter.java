/*
 * Fetches order counts per state from orderform/orderCount with a String request type, parses the
 * reply as OrderStateCount, and passes a successful result to the OrderCountView given to the
 * constructor. That view is also handed to the base presenter.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.OrderStateCount;

public class GetOrderCountPresenter extends OkBasePresenter<String, OrderStateCount> {

    private OrderCountView iOrderCountView;

    public GetOrderCountPresenter(OrderCountView iOrderCountView) {
        super(iOrderCountView);
        this.iOrderCountView = iOrderCountView;
    }

    @Override
    public OkBaseModel<String, OrderStateCount> bindModel() {
        return new OkSimpleModel<>("orderform/orderCount", this);
    }

    @Override
    public Class<OrderStateCount> transformationClass() {
        return OrderStateCount.class;
    }

    @Override
    public void onOkSuccess(OrderStateCount responseVo) {
        iOrderCountView.onOrderCount(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {

    }

    /**
     * Implemented by a screen that shows the counts; it has one callback, which receives the
     * parsed OrderStateCount.
     */
    public interface OrderCountView extends OkBaseView {
        void onOrderCount(OrderStateCount orderStateCount);
    }
}
