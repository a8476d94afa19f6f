/*
 * Posts an AfterSalePageRequest to "orderformreturn/list" and parses the reply as OrderPage. It
 * passes the page's list to IOrderListView, tagging each result with the state given at
 * construction.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.OrderPage;
import com.brinomex.mall.bean.page.request.AfterSalePageRequest;
import com.brinomex.mall.order.IOrderListView;

public class InTheAfterSaleOrderPresenter extends OkBasePresenter<AfterSalePageRequest, OrderPage> {

    private IOrderListView iOrderListView;

    /**
     * Only echoed back in both callbacks; the request itself carries its type separately.
     */
    private int mOrderState;


    public InTheAfterSaleOrderPresenter(IOrderListView iOrderListView, int orderState) {
        super(iOrderListView);
        this.iOrderListView = iOrderListView;
        this.mOrderState = orderState;
    }

    @Override
    public OkBaseModel<AfterSalePageRequest, OrderPage> bindModel() {
        return new OkSimpleModel<>("orderformreturn/list", this);
    }

    @Override
    public Class<OrderPage> transformationClass() {
        return OrderPage.class;
    }

    @Override
    public void onOkSuccess(OrderPage responseVo) {
        // getList is passed on as it is, so the view must handle a null or empty list.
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
