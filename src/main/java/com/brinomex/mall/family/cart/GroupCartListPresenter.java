/*
 * Loads the shared cart list for the cart view. The model built in bindModel queries the
 * goodscart/shareList path, and list results and failure messages go to the ICartListView given at
 * construction.
 */
package com.brinomex.mall.family.cart;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.ex.GoodsCartShow;
import com.brinomex.mall.cart.CartListPresenter;

import java.util.List;

public class GroupCartListPresenter extends OkBasePresenter<String, GoodsCartShow> {
    private CartListPresenter.ICartListView iCartListView;

    public GroupCartListPresenter(CartListPresenter.ICartListView iCartListView) {
        super(iCartListView);
        this.iCartListView = iCartListView;
    }

    @Override
    public void onOkSuccess(GoodsCartShow responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    /**
     * Only this list callback, which carries the API name, reaches the view; the single-object and
     * raw-string callbacks above do nothing.
     */
    @Override
    public void onOkList(String api, List<GoodsCartShow> listData) {
        iCartListView.onCartList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iCartListView.onCartListErr(msg);
    }

    @Override
    public Class<GoodsCartShow> transformationClass() {
        return GoodsCartShow.class;
    }

    @Override
    public OkBaseModel<String, GoodsCartShow> bindModel() {
        // bindModel builds a new model each time it is called and passes this presenter to it.
        return new OkSimpleModel<>("goodscart/shareList",this);
    }
}
