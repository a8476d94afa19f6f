/*
 * Posts an OrderformStorecomment to orderformcomment/saveStoreComment and passes the String reply
 * to the view's onResult. The result is tagged with this class's simple name, with true and the
 * response on success, or false and the message on failure. List replies are ignored.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class InsertServiceEvaluatePresenter extends OkBasePresenter<OrderformStorecomment, String> {
    private IOkBaseView iBaseView;

    public InsertServiceEvaluatePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<OrderformStorecomment, String> bindModel() {
        return new OkSimpleModel<>("orderformcomment/saveStoreComment", this);
    }

    @Override
    public void onOkSuccess(String response) {
        iBaseView.onResult(getClass().getSimpleName(), response, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(getClass().getSimpleName(), msg, false);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
