/*
 * Loads the chef-side order list from "chefservice/serviceMessageList" and parses each item as
 * FamilyOrder, as transformationClass directs. A list response goes to the view's
 * onFamilyOrderList, and a failure message goes to onFamilyOrderListFail. Single-object responses
 * reach onOkSuccess, which does nothing.
 */
package com.brinomex.family.cuisine.request;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.IFamilyOrderListView;

import java.util.List;

/**
 * 请求家厨的订单列表
 */

public class ChefGetMsgListPresenter extends OkBasePresenter<String, FamilyOrder> {

    /**
     * Kept as the list-view type because the base class receives it only as a general view, and
     * the callbacks need the list-specific methods.
     */
    private IFamilyOrderListView iFamilyOrderListView;

    public ChefGetMsgListPresenter(IFamilyOrderListView iFamilyOrderListView) {
        super(iFamilyOrderListView);
        this.iFamilyOrderListView = iFamilyOrderListView;
    }

    @Override
    public Class<FamilyOrder> transformationClass() {
        return FamilyOrder.class;
    }

    @Override
    public OkBaseModel<String, FamilyOrder> bindModel() {
        return new OkSimpleModel<>("chefservice/serviceMessageList", this);
    }

    /**
     * A non-list response is dropped, so the view only hears about lists and failures.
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
