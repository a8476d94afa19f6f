/*
 * Loads a menu from servicecomment/menulist and delivers it as a list of FamilyOrder.ItemsBean to
 * an IVegPresenterView. Results arrive through the list callback that also carries the API name.
 * The single-object and raw-string callbacks do nothing.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.order.FamilyOrder.ItemsBean;

import java.util.List;

public class VegPresenter extends OkBasePresenter<String, ItemsBean> {
    private IVegPresenterView mIVegPresenterView;

    /**
     * Redirects later success and failure callbacks to another view; the view given to the
     * constructor stays with the superclass.
     */
    public void setIVegPresenterView(IVegPresenterView iVegPresenterView) {
        mIVegPresenterView = iVegPresenterView;
    }

    public VegPresenter(IVegPresenterView iVegPresenterView){
        super(iVegPresenterView);
        mIVegPresenterView =iVegPresenterView;
    }

    public interface IVegPresenterView extends OkBaseView {
        void getVegListSuccess(List<ItemsBean> items);

        void getVegListFailure(String msg);

    }
    @Override
    public Class<ItemsBean> transformationClass() {
        return ItemsBean.class;
    }

    @Override
    public OkBaseModel<String, ItemsBean> bindModel() {
        return new OkSimpleModel<>("servicecomment/menulist",this);
    }

    @Override
    public void onOkSuccess(ItemsBean responseVo) {

    }

    @Override
    public void onOkList(String api, List<ItemsBean> listData) {
        // The superclass handling runs first, then the list is forwarded unchanged, even if it is
        // null or empty.
        super.onOkList(api, listData);
        mIVegPresenterView.getVegListSuccess(listData);


    }

    @Override
    public void onOkList(String listData) {

    }



    @Override
    public void onOkFailed(String msg) {
        mIVegPresenterView.getVegListFailure(msg);
    }
}
