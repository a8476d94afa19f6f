/*
 * Fetches one page of family orders by posting a FamilyOrderRequest to the order-list endpoint,
 * with the response parsed into a FamilyOrderPage. On success it hands only the page's list to the
 * view; on failure it passes the message to the view.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyOrderPage;
import com.brinomex.family.cuisine.page.FamilyOrderRequest;

public class FamilyOrderListPresenter extends OkBasePresenter<FamilyOrderRequest, FamilyOrderPage> {

    private IFamilyOrderListView iFamilyOrderListView;

    public FamilyOrderListPresenter(IFamilyOrderListView iFamilyOrderListView) {
        super(iFamilyOrderListView);
        this.iFamilyOrderListView = iFamilyOrderListView;
    }

    @Override
    public Class<FamilyOrderPage> transformationClass() {
        return FamilyOrderPage.class;
    }

    @Override
    public OkBaseModel<FamilyOrderRequest, FamilyOrderPage> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/orderList", this);
    }

    /**
     * Only the list is forwarded, so any other paging data in the response is dropped here.
     */
    @Override
    public void onOkSuccess(FamilyOrderPage responseVo) {
        iFamilyOrderListView.onFamilyOrderList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iFamilyOrderListView.onFamilyOrderListFail(msg);
    }
}
