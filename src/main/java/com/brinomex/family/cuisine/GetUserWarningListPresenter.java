/*
 * Posts a GetUserWarningInfoRequest to "alarm/alarmList", with responses parsed as
 * UserWarningInfoBean. Results reach the view only through onOkList, which forwards the whole list
 * to getUserWarningListSuccess. Failures go to getUserWarningListFailure. FamilyHomeFragment sends
 * it with status 0 and turns each item into a warning marker.
 */
package com.brinomex.family.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class GetUserWarningListPresenter extends OkBasePresenter<GetUserWarningInfoRequest, UserWarningInfoBean> {
    /**
     * View that receives the list and failure callbacks. It is assigned from the constructor
     * argument.
     */
    public IUserWarningListView mIUserWarningListView;
    public GetUserWarningListPresenter(IUserWarningListView iUserWarningListView) {
        super(iUserWarningListView);
        mIUserWarningListView = iUserWarningListView;
    }

    @Override
    public Class<UserWarningInfoBean> transformationClass() {
        return UserWarningInfoBean.class;
    }

    @Override
    public OkBaseModel<GetUserWarningInfoRequest, UserWarningInfoBean> bindModel() {
        return new OkSimpleModel<>("alarm/alarmList", this);
    }



    /**
     * Single-object success does nothing, so a caller of this presenter only hears about list
     * responses and failures.
     */
    @Override
    public void onOkSuccess(UserWarningInfoBean responseVo) {
    }

    /**
     * Calls the base handler first, then hands the full list to the view.
     */
    @Override
    public void onOkList(String api, List<UserWarningInfoBean> listData) {
        super.onOkList(api, listData);
        mIUserWarningListView.getUserWarningListSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        mIUserWarningListView.getUserWarningListFailure(msg);
    }

    public interface IUserWarningListView extends OkBaseView {
        void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList);
        void getUserWarningListFailure(String error);
    }
}
