/*
 * Sends a GoodsCart through an OkSimpleModel bound to the goodscart/save path and passes the
 * outcome to an IAddGoodsToCartView: a String reply goes to onAddGoodsToCartSuccess and a failure
 * message goes to addToCartErr. The view is handed to the base class and also kept here as the
 * narrower interface, so its cart-specific callbacks can be called.
 */
package com.brinomex.mall.cart;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.GoodsCart;

public class AddGoodsToCartPresenter extends OkBasePresenter<GoodsCart, String> {

    private IAddGoodsToCartView iAddGoodsToCartView;

    public AddGoodsToCartPresenter(IAddGoodsToCartView iBaseView) {
        super(iBaseView);
        this.iAddGoodsToCartView = iBaseView;
    }

    @Override
    public OkBaseModel<GoodsCart, String> bindModel() {
        return new OkSimpleModel<>("goodscart/save", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iAddGoodsToCartView.onAddGoodsToCartSuccess(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iAddGoodsToCartView.addToCartErr(msg);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    public interface IAddGoodsToCartView extends OkBaseView {

        void onAddGoodsToCartSuccess(String msg);

        void addToCartErr(String err);
    }
}
