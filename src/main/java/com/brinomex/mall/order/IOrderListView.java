/*
 * Callbacks for an order-list load; each one carries the orderState that the list or error belongs
 * to.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.Orderform;

import java.util.List;

public interface IOrderListView extends OkBaseView {

    void onOrderList(int orderState, List<Orderform> orderList);

    void onOrderErr(int orderState, String msg);
}
