/*
 * Loads the customer-side order list from "chefserviceRequird/serviceMessageList" and parses each
 * item as FamilyOrder. It routes results just as the chef-side presenter does: a list goes to
 * onFamilyOrderList and a failure message to onFamilyOrderListFail. The only difference between
 * the two is the endpoint.
 */
package com.brinomex.family.cuisine.request;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.IFamilyOrderListView;

import java.util.List;

/**
 * 用户请求服务者的订单列表
 */

public class CustomerGetMsgListPresenter extends OkBasePresenter<String, FamilyOrder> {

    /**
     * Kept as the list-view type so the callbacks can reach onFamilyOrderList and
     * onFamilyOrderListFail.
     */
    private IFamilyOrderListView iFamilyOrderListView;

    public CustomerGetMsgListPresenter(IFamilyOrderListView iFamilyOrderListView) {
        super(iFamilyOrderListView);
        this.iFamilyOrderListView = iFamilyOrderListView;
    }

    @Override
    public Class<FamilyOrder> transformationClass() {
        return FamilyOrder.class;
    }

    @Override
    public OkBaseModel<String, FamilyOrder> bindModel() {
        // Customer-side order list. The activity picks this presenter only when its identify extra
        // is ServiceIdentify.CUSTOMER.
        return new OkSimpleModel<>("chefserviceRequird/serviceMessageList", this);
    }

    /**
     * A single-object response is ignored, and the view gets no callback for it.
     */
    @Override
    public void onOkSuccess(FamilyOrder responseVo) {

    }

    @Override
    public void onOkList(String api, List<FamilyOrder> listData) {
        iFamilyOrderListView.onFamilyOrderList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iFamilyOrderListView.onFamilyOrderListFail(msg);
    }
}
