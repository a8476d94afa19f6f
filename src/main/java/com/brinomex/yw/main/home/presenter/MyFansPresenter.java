/*
 * Loads the fan list from chef/listFans and forwards it to an IMyFansView, with errors going to
 * the failure method as text. Data arrives only through the two-argument list callback, which runs
 * the base list handling before notifying the view.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.MyFansBean;

import java.util.List;

public class MyFansPresenter extends OkBasePresenter<String, MyFansBean> {
    private IMyFansView mIMyFansView;

    public MyFansPresenter(IMyFansView iBaseView) {
        super(iBaseView);
        mIMyFansView = iBaseView;
    }

    @Override
    public Class<MyFansBean> transformationClass() {
        return MyFansBean.class;
    }

    @Override
    public OkBaseModel<String, MyFansBean> bindModel() {
        return new OkSimpleModel<>("chef/listFans", this);
    }

    /**
     * The body is empty, so a single-object response is never shown to the view.
     */
    @Override
    public void onOkSuccess(MyFansBean responseVo) {}

    @Override
    public void onOkList(String api, List<MyFansBean> listData) {
        super.onOkList(api, listData);
        mIMyFansView.getMyFansSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        mIMyFansView.getMyFansFailure(msg);
    }

    /**
     * The screen that owns this presenter implements this, and the fan list is passed through
     * exactly as received.
     */
    public interface IMyFansView extends OkBaseView {
        void getMyFansSuccess(List<MyFansBean> fans);
        void getMyFansFailure(String msg);
    }
}
