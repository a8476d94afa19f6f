/*
 * Asks the goodscart/goodsCount path for the number of items in the cart and passes it on to an
 * ICartCountView as a String.
 */
package com.brinomex.mall.cart;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class GetCartCountPresenter extends OkBasePresenter<String, String> {

    private ICartCountView iCartCountView;

    public GetCartCountPresenter(ICartCountView iBaseView) {
        super(iBaseView);
        this.iCartCountView = iBaseView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("goodscart/goodsCount", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        String carCount = responseVo;
        // A null reply and the literal text "null" both become "0", so the view never receives
        // null or "null". Any other text, such as "7", is passed on unchanged.
        if (carCount == null || "null".equals(responseVo)) {
            carCount = "0";
        }
        iCartCountView.onCartCount(carCount);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    public interface ICartCountView extends OkBaseView {
        void onCartCount(String count);
    }
}
