/*
 * Loads the cart through the goodscart/list path and gives the view a list of GoodsCartShow groups
 * or an error message. Of the presenter callbacks, only the two-argument onOkList and onOkFailed
 * reach ICartListView. onOkSuccess and the single-string onOkList do nothing.
 */
package com.brinomex.mall.cart;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.ex.GoodsCartShow;

import java.util.List;

public class CartListPresenter extends OkBasePresenter<String, GoodsCartShow> {

    private ICartListView iCartListView;

    public CartListPresenter(ICartListView iBaseView) {
        super(iBaseView);
        this.iCartListView = iBaseView;
    }

    @Override
    public Class<GoodsCartShow> transformationClass() {
        // GoodsCartShow.class matches the second type argument, which is also the element type of
        // the list handed to onOkList.
        return GoodsCartShow.class;
    }

    @Override
    public OkBaseModel<String, GoodsCartShow> bindModel() {
        return new OkSimpleModel<>("goodscart/list", this);
    }

    @Override
    public void onOkSuccess(GoodsCartShow responseVo) {
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkList(String api, List<GoodsCartShow> listData) {
        iCartListView.onCartList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iCartListView.onCartListErr(msg);
    }

    public interface ICartListView extends OkBaseView {
        void onCartList(List<GoodsCartShow> listData);

        void onCartListErr(String error);
    }
}
