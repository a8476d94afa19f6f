/*
 * Fetches one goods record from the "goods/info" endpoint and hands it to a view. bindModel
 * supplies the model, and transformationClass tells the base class to map the response into Goods.
 * The success and failure callbacks pass the result or the message to the IGoodsDetailView given
 * at construction.
 */
package com.brinomex.mall.goods.details;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.Goods;

public class GetGoodsDetailPresenter extends OkBasePresenter<String, Goods> {

    /**
     * Kept alongside the base class's view so callbacks can reach the detail-specific methods.
     */
    private IGoodsDetailView iGoodsDetailView;

    public GetGoodsDetailPresenter(IGoodsDetailView iGoodsDetailView) {
        super(iGoodsDetailView);
        this.iGoodsDetailView = iGoodsDetailView;
    }

    @Override
    public OkBaseModel<String, Goods> bindModel() {
        return new OkSimpleModel<>("goods/info", this);
    }

    @Override
    public Class<Goods> transformationClass() {
        return Goods.class;
    }

    @Override
    public void onOkSuccess(Goods responseVo) {
        iGoodsDetailView.onGoodsDetail(responseVo);
    }

    /**
     * Left empty because this request yields a single record, not a list.
     */
    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkFailed(String msg) {
        iGoodsDetailView.onGoodsDetailErr(msg);
    }

    public interface IGoodsDetailView extends OkBaseView {
        void onGoodsDetail(Goods goods);

        void onGoodsDetailErr(String msg);
    }
}
