/*
 * Presenter that posts an OrderPageRequest to the "orderform/shareAppList" endpoint and parses the
 * reply as an OrderPage. On success it passes the page's order list to the IOrderListView. On
 * failure it passes the message. Both callbacks carry the order state given to the constructor, so
 * a view that runs several presenters can tell the replies apart.
 */
package com.brinomex.mall.family.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.OrderPage;
import com.brinomex.mall.bean.page.request.OrderPageRequest;
import com.brinomex.mall.order.IOrderListView;

/**
 * @Describe 群组分享的订单列表Presenter
 */
public class ShareOrderListPresenter extends OkBasePresenter<OrderPageRequest, OrderPage> {

    /**
     * Not used to build the request; it is only echoed back to the view in both callbacks.
     */
    private int mOrderState;

    private IOrderListView iOrderListView;

    public ShareOrderListPresenter(IOrderListView iOrderListView, int orderState) {
        super(iOrderListView);
        this.iOrderListView = iOrderListView;
        this.mOrderState = orderState;
    }

    @Override
    public OkBaseModel<OrderPageRequest, OrderPage> bindModel() {
        return new OkSimpleModel<>("orderform/shareAppList", this);
    }

    @Override
    public Class<OrderPage> transformationClass() {
        // Tells the base presenter which class to deserialize the response body into before
        // onOkSuccess is called.
        return OrderPage.class;
    }

    @Override
    public void onOkSuccess(OrderPage responseVo) {
        // Passes the page's list on as is. Any null or empty handling is left to the view's
        // onOrderList.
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
