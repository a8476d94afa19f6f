/*
 * Posts a UserAddress to "useraddress/update", reads the reply as a plain String, and passes the
 * reply or the failure cause to the view's onResult with this class's simple name as tag and a
 * success flag.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.UserAddress;

public class UpdateAddressPresenter extends OkBasePresenter<UserAddress, String> {

    /**
     * Kept so both callbacks can reach onResult on the view.
     */
    private IOkBaseView iBaseView;

    public UpdateAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<UserAddress, String> bindModel() {
        return new OkSimpleModel<>("useraddress/update", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }


    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkFailed(String cause) {
        iBaseView.onResult(getClass().getSimpleName(), cause, false);
    }
}
