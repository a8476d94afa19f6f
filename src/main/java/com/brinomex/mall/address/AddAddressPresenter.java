/*
 * Posts a UserAddress to "useraddress/save" and reports the outcome to an IOkBaseView through
 * onResult. Success and failure both use this class's simple name as the tag, plus the server
 * message and a true or false flag, so one view can tell several presenters apart.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.UserAddress;

public class AddAddressPresenter extends OkBasePresenter<UserAddress,String> {
    private IOkBaseView iBaseView;

    public AddAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView=iBaseView;
    }

    @Override
    public OkBaseModel<UserAddress,String> bindModel() {
        return new OkSimpleModel<>("useraddress/save",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is "AddAddressPresenter", the string the view compares against.
        iBaseView.onResult(getClass().getSimpleName(),responseVo,true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(getClass().getSimpleName(),msg,false);
    }


    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
