/*
 * Sends a GoodsCart to the goodscart/update path and reports both outcomes to a generic
 * IOkBaseView through onResult.
 */
package com.brinomex.mall.cart;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.GoodsCart;

public class CartUpdatePresenter extends OkBasePresenter<GoodsCart, String> {

    private IOkBaseView iBaseView;

    public CartUpdatePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<GoodsCart, String> bindModel() {
        return new OkSimpleModel<>("goodscart/update", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is this class's simple name, "CartUpdatePresenter", so a view serving several
        // presenters can tell which one answered. The boolean is true here and false in
        // onOkFailed.
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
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
