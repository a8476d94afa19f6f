/*
 * Requests the current user's chef record from the chef/myinfo endpoint, parsed as ChefInfoBean.
 * The single result, or the failure message, is passed to an ICheckIsChefView, and raw-string list
 * results are ignored.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;

public class CheckIsChefPresenter extends OkBasePresenter<String, ChefInfoBean> {

    private ICheckIsChefView mIcheckIsChefView;

    public interface ICheckIsChefView extends OkBaseView {
        void getChefInfoSuccess(ChefInfoBean info);

        void getChefInfoFailure(String msg);

    }

    public CheckIsChefPresenter(ICheckIsChefView icheckIsChefView) {
        super(icheckIsChefView);
        mIcheckIsChefView = icheckIsChefView;
    }

    /**
     * Only redirects the callbacks in this class. The constructor also passed the original view to
     * the superclass, and this setter does not change that.
     */
    public void setIcheckIsChefView(ICheckIsChefView icheckIsChefView) {
        mIcheckIsChefView = icheckIsChefView;
    }


    @Override
    public void onOkSuccess(ChefInfoBean responseVo) {
        // responseVo is forwarded as is, including when it is null.
        mIcheckIsChefView.getChefInfoSuccess(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        mIcheckIsChefView.getChefInfoFailure(msg);
    }

    @Override
    public Class<ChefInfoBean> transformationClass() {
        return ChefInfoBean.class;
    }

    @Override
    public OkBaseModel<String, ChefInfoBean> bindModel() {
        return new OkSimpleModel<>("chef/myinfo", this);
    }
}
