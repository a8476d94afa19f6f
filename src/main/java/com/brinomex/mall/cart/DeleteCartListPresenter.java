/*
 * Sends a String request to the goodscart/delete path and reports the reply to an IOkBaseView
 * through onResult, with a boolean that marks success or failure.
 */
package com.brinomex.mall.cart;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class DeleteCartListPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iBaseView;

    public DeleteCartListPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("goodscart/delete", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // On success the tag is the simple class name, "DeleteCartListPresenter", which lets a
        // shared view tell this reply apart from those of other presenters.
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(msg, msg, false);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
