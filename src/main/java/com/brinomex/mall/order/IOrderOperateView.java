/*
 * Reports the outcome of an order operation, tagged with a call name and an operation code.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseView;

public interface IOrderOperateView extends OkBaseView {

	void onOrderOperateResult(String whichCall, int operate, boolean success, String msg);
}
