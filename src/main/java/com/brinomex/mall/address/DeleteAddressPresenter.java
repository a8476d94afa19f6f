/*
 * Calls "useraddress/delete" with a string parameter and reports to an IOkBaseView via onResult,
 * tagged with this class's simple name. AddressActivity treats any successful tag other than the
 * update presenter's as a delete, so a success here removes the row there.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class DeleteAddressPresenter extends OkBasePresenter<String,String> {
    private IOkBaseView iBaseView;

    public DeleteAddressPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView=iBaseView;
    }

    @Override
    public OkBaseModel<String,String> bindModel() {
        return new OkSimpleModel<>("useraddress/delete",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is "DeleteAddressPresenter", with the server message and true.
        iBaseView.onResult(getClass().getSimpleName(),responseVo,true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // Failure sends the server message with false, which leaves the view's rows unchanged.
        iBaseView.onResult(getClass().getSimpleName(),msg,false);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
