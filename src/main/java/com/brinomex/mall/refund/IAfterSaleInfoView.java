/*
 * Callbacks for loading one after-sale record: the record on success, the message on failure.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.OkBaseView;

public interface IAfterSaleInfoView extends OkBaseView {
    void onRefundOrder(OrderformReturn refundOrder);

    void onRefundOrderErr(String msg);
}
