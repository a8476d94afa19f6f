/*
 * Sends an OrderformReturn to "orderformreturn/updateShipCode" and passes the raw string outcome
 * to an IOkBaseView through onResult. The result is tagged with this class's simple name and a
 * true or false success flag. List responses are ignored.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class SetShipPresenter extends OkBasePresenter<OrderformReturn,String> {
    private IOkBaseView iBaseView;
    public SetShipPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<OrderformReturn, String> bindModel() {
        return new OkSimpleModel<>("orderformreturn/updateShipCode",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The view tells this result apart from others by the "SetShipPresenter" tag.
        iBaseView.onResult(getClass().getSimpleName(),responseVo,true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(getClass().getSimpleName(),msg,false);
    }


}
