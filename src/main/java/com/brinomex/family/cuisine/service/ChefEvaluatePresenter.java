/*
 * Requests a chef's review summary from servicecomment/chefcommentedlist with a String parameter,
 * has the base presenter parse it into ChefEvaluateBean, and forwards success or failure to the
 * IChefEvaluateView. The view is set in the constructor and can be swapped with
 * setIChefEvaluateView; callbacks go to whichever view is set when they fire.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ChefEvaluatePresenter extends OkBasePresenter<String, ChefEvaluateBean> {
    private IChefEvaluateView mIChefEvaluateView;

    public void setIChefEvaluateView(IChefEvaluateView IChefEvaluateView) {
        mIChefEvaluateView = IChefEvaluateView;
    }

    public ChefEvaluatePresenter(IChefEvaluateView iChefEvaluateView) {
        super(iChefEvaluateView);
        mIChefEvaluateView = iChefEvaluateView;
    }

    @Override
    public Class<ChefEvaluateBean> transformationClass() {
        return ChefEvaluateBean.class;
    }

    @Override
    public OkBaseModel<String, ChefEvaluateBean> bindModel() {
        return new OkSimpleModel<>("servicecomment/chefcommentedlist", this);
    }

    @Override
    public void onOkSuccess(ChefEvaluateBean responseVo) {
        mIChefEvaluateView.getChefEvaluateSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mIChefEvaluateView.getChefEvaluateFailure(msg);
    }

    /**
     * The contract ChefEvaluateListFragment implements; extending OkBaseView lets the same object
     * be handed to the base presenter.
     */
    public interface IChefEvaluateView extends OkBaseView {
        void getChefEvaluateSuccess(ChefEvaluateBean chefEvaluateBean);

        void getChefEvaluateFailure(String error);
    }
}
