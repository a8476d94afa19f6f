/*
 * Posts an OrderformComment to orderformcomment/saveGoodsComment and reports the reply to the
 * view's onResult. Each report is tagged with this class's simple name, and passes the response
 * with true on success or the message with false on failure. The reply is read as a plain String,
 * and list replies are ignored.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class InsertEvaluatePresenter extends OkBasePresenter<OrderformComment, String> {
    private IOkBaseView iBaseView;

    public InsertEvaluatePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<OrderformComment, String> bindModel() {
        return new OkSimpleModel<>("orderformcomment/saveGoodsComment", this);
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
