/*
 * Callbacks the order-list presenter uses to deliver a page of orders or a failure message.
 */
package com.brinomex.family.cuisine.order;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface IFamilyOrderListView extends OkBaseView {

    void onFamilyOrderList(List<FamilyOrder> familyOrders);

    void onFamilyOrderListFail(String msg);
}
