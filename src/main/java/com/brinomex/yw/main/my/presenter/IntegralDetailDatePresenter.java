/*
 * Fetches a user's integral records from integral/listIntegralInfo, sending an
 * IntegralDetailDateRequest and receiving an IntegralDetailDateList wrapper. The base presenter
 * runs the request through the model from bindModel and then calls onOkSuccess or onOkFailed. This
 * class unwraps the list and forwards it to the typed view interface declared below, so the page
 * never handles the wrapper.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.my.bean.IntegralDetailDate;
import com.brinomex.yw.main.my.bean.IntegralDetailDateList;
import com.brinomex.yw.main.my.bean.IntegralDetailDateRequest;

import java.util.List;

/**
 * 用户工分数据
 */
public class IntegralDetailDatePresenter extends OkBasePresenter<IntegralDetailDateRequest, IntegralDetailDateList> {

    /**
     * This is the same object given to super, kept with its narrower type so the integral-specific
     * callbacks can be reached.
     */
    private IIntegralDetailDateView mIIntegralDetailDateView;

    public IntegralDetailDatePresenter(IIntegralDetailDateView iBaseView) {
        super(iBaseView);
        mIIntegralDetailDateView = iBaseView;
    }

    @Override
    public Class<IntegralDetailDateList> transformationClass() {
        return IntegralDetailDateList.class;
    }

    @Override
    public OkBaseModel<IntegralDetailDateRequest, IntegralDetailDateList> bindModel() {
        return new OkSimpleModel<>("integral/listIntegralInfo", this);
    }

    @Override
    public void onOkSuccess(IntegralDetailDateList responseVo) {
        // Only the wrapper's list is passed on; any other fields of IntegralDetailDateList stop
        // here.
        mIIntegralDetailDateView.getIntegralDetailSuccess(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        mIIntegralDetailDateView.getIntegralDetailFailure(msg);
    }

    /**
     * 页面回调接口
     */
    public interface IIntegralDetailDateView extends OkBaseView {
        /**
         * Receives the unwrapped records on success, or the failure message from onOkFailed.
         */
        void getIntegralDetailSuccess(List<IntegralDetailDate> listData);

        void getIntegralDetailFailure(String msg);
    }
}
