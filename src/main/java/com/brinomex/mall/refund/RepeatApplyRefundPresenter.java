/*
 * Sends an UploadOrderRefund to "order/repeat_apply_order_refund" and reports the outcome to an
 * IOkBaseView through onResult. Each call passes this class's simple name, the raw response or
 * error text, and a success flag. List responses arrive in onOkList and are ignored.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.UploadOrderRefund;

public class RepeatApplyRefundPresenter extends OkBasePresenter<UploadOrderRefund, String> {
    private IOkBaseView iBaseView;
    public RepeatApplyRefundPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<UploadOrderRefund, String> bindModel() {
        return new OkSimpleModel<>("order/repeat_apply_order_refund", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // On success the raw response text goes to the view with the flag true; no parsing happens
        // here.
        iBaseView.onResult(getClass().getSimpleName(), responseVo,true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // The simple class name tags the failure, so view code matching on the name sees it as
        // this request's failure.
        iBaseView.onResult(getClass().getSimpleName(), msg,false);
    }
}
