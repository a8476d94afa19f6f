package com.brinomex.mall.store;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * Loads one store from "sellerstore/info" and passes the SellerStore or the error text to
 * IGetStoreInfoView.
 */
public class GetStoreInfoPresenter extends OkBasePresenter<String, SellerStore> {
    public interface IGetStoreInfoView extends OkBaseView {
        void onStoreInfo(SellerStore store);
        void onStoreInfoErr(String msg);
    }

    private IGetStoreInfoView iGetStoreInfoView;

    public GetStoreInfoPresenter(IGetStoreInfoView iGetStoreInfoView) {
        super(iGetStoreInfoView);
        this.iGetStoreInfoView = iGetStoreInfoView;


    }

    @Override
    public OkBaseModel<String, SellerStore> bindModel() {
        return new OkSimpleModel<>("sellerstore/info", this);
    }

    @Override
    public Class<SellerStore> transformationClass() {
        return SellerStore.class;
    }

    @Override
    public void onOkSuccess(SellerStore responseVo) {
        iGetStoreInfoView.onStoreInfo(responseVo);
    }

    /**
     * List responses are ignored; only a single store reaches the view.
     */
    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iGetStoreInfoView.onStoreInfoErr(msg);
    }
}
