/*
 * Requests a page of orders from the orderform/applist endpoint and passes the result, or the
 * error message, to an order-list view. The order state given at construction goes back with each
 * callback, so one view can route replies from presenters made for different states.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.OrderPage;
import com.brinomex.mall.bean.page.request.OrderPageRequest;

/**
 * OrderListPresenter
 */
public class OrderListPresenter extends OkBasePresenter<OrderPageRequest, OrderPage> {

    private IOrderListView iOrderListView;
    private int mOrderState;

    public OrderListPresenter(IOrderListView iOrderListView,int orderState) {
        super(iOrderListView);
        this.iOrderListView = iOrderListView;
        this.mOrderState = orderState;
    }

    @Override
    public OkBaseModel<OrderPageRequest, OrderPage> bindModel() {
        // Only this endpoint path differs from the by-user-id presenter; the request and response
        // types are the same.
        return new OkSimpleModel<>("orderform/applist", this);
    }

    @Override
    public Class<OrderPage> transformationClass() {
        return OrderPage.class;
    }

    @Override
    public void onOkSuccess(OrderPage responseVo) {
        iOrderListView.onOrderList(mOrderState,responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkFailed(String msg) {
        iOrderListView.onOrderErr(mOrderState, msg);
    }
}
