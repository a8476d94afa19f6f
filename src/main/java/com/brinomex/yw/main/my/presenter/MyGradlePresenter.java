/*
 * Fetches the chef's level information from integral/chefMyLevelInfo as a single MyGradleBean and
 * passes it unchanged to the view. The base presenter runs the call with a String request type.
 * This class only maps the success and failure hooks onto the two view callbacks below.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.my.bean.MyGradleBean;

/**
 * 我的等级
 */
public class MyGradlePresenter extends OkBasePresenter<String, MyGradleBean> {

    private IMyGradleView mIMyGradleView;

    public MyGradlePresenter(IMyGradleView iBaseView) {
        super(iBaseView);
        mIMyGradleView = iBaseView;
    }

    @Override
    public Class<MyGradleBean> transformationClass() {
        return MyGradleBean.class;
    }

    @Override
    public OkBaseModel<String, MyGradleBean> bindModel() {
        return new OkSimpleModel<>("integral/chefMyLevelInfo", this);
    }

    @Override
    public void onOkSuccess(MyGradleBean responseVo) {
        // The whole bean is forwarded; nothing is unwrapped or checked here.
        mIMyGradleView.getMyGradleInfoSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        // The failure message goes straight to the view without changes.
        mIMyGradleView.getMyGradleInfoFailure(msg);
    }

    public interface IMyGradleView extends OkBaseView {
        void getMyGradleInfoSuccess(MyGradleBean bean);
        void getMyGradleInfoFailure(String msg);
    }


}
