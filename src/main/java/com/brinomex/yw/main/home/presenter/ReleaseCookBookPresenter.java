/*
 * Submits a ChefCookbook to cookbook/save and reports through onResult, passing the server
 * response on success or the error text on failure as the message.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;

public class ReleaseCookBookPresenter extends OkBasePresenter<ChefCookbook, String> {
    private IOkBaseView mIOkBaseView;

    public ReleaseCookBookPresenter(IOkBaseView iOBaseView) {
        super(iOBaseView);
        mIOkBaseView = iOBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<ChefCookbook, String> bindModel() {
        return new OkSimpleModel<>("cookbook/save", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is null for both outcomes, so a view serving several presenters must identify
        // this one by other means, and any tag comparison there must tolerate null.
        mIOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(null, msg, false);
    }
}
