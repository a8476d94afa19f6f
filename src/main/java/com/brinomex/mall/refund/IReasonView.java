/*
 * Holds the view callback that receives the selectable reason options.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface IReasonView extends OkBaseView {

    //原因选项
    void onReason(List<RefundReason> reasons);

}
