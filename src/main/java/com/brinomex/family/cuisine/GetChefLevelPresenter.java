/*
 * Posts a GetChefLevelRequest to "chef/oneLevel" through an OkSimpleModel. The base presenter
 * parses the response as ChefLevelBean, named by transformationClass. A successful result goes to
 * getChefLevelSuccess and a failure message to getChefLevelFailure on the current view.
 */
package com.brinomex.family.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class GetChefLevelPresenter extends OkBasePresenter<GetChefLevelRequest, ChefLevelBean> {
    private IGetChefLevelView mIGetChefLevelView;
    public GetChefLevelPresenter(IGetChefLevelView iGetChefLevelView) {
        super(iGetChefLevelView);
        mIGetChefLevelView = iGetChefLevelView;
    }

    /**
     * Changes which view gets the callbacks. The view given to the constructor is still the one
     * passed to super.
     */
    public void setIGetChefLevelView(IGetChefLevelView IGetChefLevelView) {
        mIGetChefLevelView = IGetChefLevelView;
    }

    @Override
    public Class<ChefLevelBean> transformationClass() {
        return ChefLevelBean.class;
    }




    @Override
    public OkBaseModel<GetChefLevelRequest, ChefLevelBean> bindModel() {
        return new OkSimpleModel<>("chef/oneLevel", this);
    }



    @Override
    public void onOkSuccess(ChefLevelBean responseVo) {
        mIGetChefLevelView.getChefLevelSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mIGetChefLevelView.getChefLevelFailure(msg);
    }

    public interface IGetChefLevelView extends OkBaseView {
        void getChefLevelSuccess(ChefLevelBean ad);
        void  getChefLevelFailure(String msg);
    }
}
