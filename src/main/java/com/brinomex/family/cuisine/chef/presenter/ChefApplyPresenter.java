/*
 * Submits a ChefApplyRequest to the chef/register endpoint and reports the outcome through the
 * generic IOkBaseView.onResult callback. Each call is tagged with this class's simple name.
 * Success passes the response string with true, and failure passes the error message with false.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.ChefApplyRequest;

public class ChefApplyPresenter extends OkBasePresenter<ChefApplyRequest, String> {
    private IOkBaseView mIOkBaseView;

    public ChefApplyPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        mIOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<ChefApplyRequest, String> bindModel() {
        return new OkSimpleModel<>("chef/register", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // getClass() gives the runtime class, so a subclass would report its own name as the tag.
        mIOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
