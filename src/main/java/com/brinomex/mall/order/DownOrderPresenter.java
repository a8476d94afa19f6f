/*
 * Submits a ToOrderForm to the "orderform/save" path and reports the result through the nested
 * IDownOrderView. On success the response string goes to onDownOrderSuccess as the pay id. On
 * failure the error text goes to onDownOrderFail; list results are ignored.
 */
package com.brinomex.mall.order;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.ToOrderForm;

/**
 * 结算下单
 */
public class DownOrderPresenter extends OkBasePresenter<ToOrderForm,String>{
    private IDownOrderView iDownOrderView;
    public DownOrderPresenter(IDownOrderView iv){
        super(iv);
        iDownOrderView = iv;
    }
    @Override
    public OkBaseModel<ToOrderForm, String> bindModel() {
        return new OkSimpleModel<>("orderform/save", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String s) {
        iDownOrderView.onDownOrderSuccess(s);
    }

    @Override
    public void onOkList(String s) {

    }

    @Override
    public void onOkFailed(String errorStr) {
        iDownOrderView.onDownOrderFail(errorStr);
    }

    /**
     * The view contract for this presenter; FillOrderActivity implements it and treats an empty
     * pay id as a failed order.
     */
    public interface IDownOrderView extends OkBaseView{
        void onDownOrderSuccess(String payId);
        void onDownOrderFail(String msg);
    }
}
