/*
 * Requests a store's customer-service list from sellerstore/storeServiceList and hands the parsed
 * list to an IServiceListView. Only the api-and-list callback and the failure callback reach the
 * view; the single-object and raw-string callbacks do nothing.
 */
package com.brinomex.mall.im;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class StoreServicePresenter extends OkBasePresenter<String, StoreService> {

    IServiceListView iServiceListView;

    public StoreServicePresenter(IServiceListView view) {
        super(view);
        this.iServiceListView = view;
    }

    @Override
    public Class<StoreService> transformationClass() {
        return StoreService.class;
    }

    @Override
    public OkBaseModel<String, StoreService> bindModel() {
        return new OkSimpleModel<>("sellerstore/storeServiceList", this);
    }

    @Override
    public void onOkSuccess(StoreService responseVo) {
    }

    @Override
    public void onOkList(String listData) {
    }

    /**
     * The api argument is ignored, and the parsed list goes to the view unchanged.
     */
    @Override
    public void onOkList(String api, List<StoreService> listData) {
        iServiceListView.onServiceList(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iServiceListView.onServiceListFail(msg);
    }

    /**
     * Implemented by CheckChatServiceActivity, which receives either the parsed list or an error
     * message to display.
     */
    public interface IServiceListView extends OkBaseView {
        void onServiceList(List<StoreService> data);

        void onServiceListFail(String msg);
    }
}
