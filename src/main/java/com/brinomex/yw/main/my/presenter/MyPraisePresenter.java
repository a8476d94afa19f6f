/*
 * Loads the chef's praise list from chef/listPraiser as PraiseBean items. As in the attention
 * presenter, data reaches the view only through onOkList, while onOkSuccess has an empty body.
 * Errors go to getMyPraiseFailure.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.my.bean.PraiseBean;

import java.util.List;

/**
 * 我的点赞
 */
public class MyPraisePresenter extends OkBasePresenter<String, PraiseBean> {
    private IMyPraiseView mIMyPraiseView;

    public MyPraisePresenter(IMyPraiseView iBaseView) {
        super(iBaseView);
        mIMyPraiseView = iBaseView;
    }



    @Override
    public Class<PraiseBean> transformationClass() {
        return PraiseBean.class;
    }

    @Override
    public OkBaseModel<String, PraiseBean> bindModel() {
        return new OkSimpleModel<>("chef/listPraiser", this);
    }

    @Override
    public void onOkSuccess(PraiseBean responseVo) {

    }

    @Override
    public void onOkList(String api, List<PraiseBean> listData) {
        // The base onOkList runs before the view is handed the same list.
        super.onOkList(api, listData);
        mIMyPraiseView.getMyPraiseSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        mIMyPraiseView.getMyPraiseFailure(msg);
    }

    /**
     * These are the callbacks the praise page implements; the success callback receives the full
     * list delivered to onOkList.
     */
    public interface IMyPraiseView extends OkBaseView {
        void getMyPraiseSuccess(List<PraiseBean> listData);
        void getMyPraiseFailure(String msg);

    }
}
