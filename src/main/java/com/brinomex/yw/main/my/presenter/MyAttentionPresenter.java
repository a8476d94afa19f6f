/*
 * Loads the list of followed chefs from chef/listCelebrity, using a String request and MyFansBean
 * items. Results reach the view through the base presenter's onOkList hook, while onOkSuccess has
 * an empty body. Failures go to the view's failure callback.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.MyFansBean;

import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionPresenter extends OkBasePresenter<String, MyFansBean> {
    /**
     * This is the same view handed to super, kept with its interface type so the attention
     * callbacks can be called.
     */
    private IMyAttentionView mIMyAttentionView;

    public MyAttentionPresenter(IMyAttentionView iBaseView) {
        super(iBaseView);
        mIMyAttentionView = iBaseView;
    }

    @Override
    public Class<MyFansBean> transformationClass() {
        return MyFansBean.class;
    }

    @Override
    public OkBaseModel<String, MyFansBean> bindModel() {
        return new OkSimpleModel<>("chef/listCelebrity", this);
    }

    @Override
    public void onOkSuccess(MyFansBean responseVo) {

    }

    @Override
    public void onOkList(String api, List<MyFansBean> listData) {
        // The base handling runs first, and then the same list, as delivered, goes to the view.
        super.onOkList(api, listData);
        mIMyAttentionView.getMyAttentionSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        mIMyAttentionView.getMyAttentionFailure(msg);
    }

    public interface IMyAttentionView extends OkBaseView {
        void getMyAttentionSuccess(List<MyFansBean> listData);

        void getMyAttentionFailure(String msg);
    }


}
