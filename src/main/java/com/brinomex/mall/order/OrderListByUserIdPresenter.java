/*
 * Requests a page of orders from the orderform/applistByUserId endpoint through the library's base
 * presenter and hands the list to an order-list view. The order state given at construction is
 * passed back with each success or failure, so a view that made several presenters for different
 * states can tell their replies apart.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.OrderPage;
import com.brinomex.mall.bean.page.request.OrderPageRequest;

/**
 * OrderListByUserIdPresenter
 */
public class OrderListByUserIdPresenter extends OkBasePresenter<OrderPageRequest, OrderPage> {

    private IOrderListView iOrderListView;
    /**
     * Passed unchanged to each view callback; the presenter itself never reads it in any other
     * way.
     */
    private int mOrderState;

    public OrderListByUserIdPresenter(IOrderListView iOrderListView, int orderState) {
        super(iOrderListView);
        this.iOrderListView = iOrderListView;
        this.mOrderState = orderState;
    }

    @Override
    public OkBaseModel<OrderPageRequest, OrderPage> bindModel() {
        return new OkSimpleModel<>("orderform/applistByUserId", this);
    }

    @Override
    public Class<OrderPage> transformationClass() {
        return OrderPage.class;
    }

    @Override
    public void onOkSuccess(OrderPage responseVo) {
        iOrderListView.onOrderList(mOrderState, responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkFailed(String msg) {
        iOrderListView.onOrderErr(mOrderState, msg);
    }
}
