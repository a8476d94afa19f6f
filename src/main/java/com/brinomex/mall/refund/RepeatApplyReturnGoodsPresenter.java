/*
 * Sends an UploadOrderRefund to "order/repeat_apply_order_return_goods" and reports the outcome to
 * an IOkBaseView through onResult, with a success flag. Because the result is tagged with this
 * class's simple name, a view using both repeat-apply presenters can tell the two results apart.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.UploadOrderRefund;

public class RepeatApplyReturnGoodsPresenter extends OkBasePresenter<UploadOrderRefund, String> {
    private IOkBaseView iBaseView;

    public RepeatApplyReturnGoodsPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<UploadOrderRefund, String> bindModel() {
        return new OkSimpleModel<>("order/repeat_apply_order_return_goods", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // Failures reach the view under the same tag as successes, with the flag false and the
        // error text.
        iBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
