/*
 * Posts a PageRequest to the "orderformcomment/unvaluedOrder" endpoint through OkSimpleModel and
 * parses the reply as an OrderPage. The result is forwarded to an IOrderListView: the page's list
 * goes to onOrderList on success, and the message goes to onOrderErr on failure.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.OrderPage;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.order.IOrderListView;
import com.brinomex.mall.order.OrderStates;

/**
 * 描述：商品待评价
 */
public class ServiceEvaluatePresenter extends OkBasePresenter<PageRequest, OrderPage> {

    private IOrderListView iBeEvaluateView;

    public ServiceEvaluatePresenter(IOrderListView iBeEvaluateView) {
        super(iBeEvaluateView);
        this.iBeEvaluateView = iBeEvaluateView;
    }

    @Override
    public Class<OrderPage> transformationClass() {
        // The response body is parsed into this class before onOkSuccess receives it.
        return OrderPage.class;
    }

    @Override
    public OkBaseModel<PageRequest, OrderPage> bindModel() {
        return new OkSimpleModel<>("orderformcomment/unvaluedOrder", this);
    }

    @Override
    public void onOkSuccess(OrderPage responseVo) {
        // SERVICE_STATE is reported on success and failure alike, the same value the fragment
        // gives its adapter.
        iBeEvaluateView.onOrderList(OrderStates.SERVICE_STATE, responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkFailed(String msg) {
        iBeEvaluateView.onOrderErr(OrderStates.SERVICE_STATE, msg);
    }
}
