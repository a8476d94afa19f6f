/*
 * Asks "useraddress/defaultAddress" for the user's default address and passes it to an
 * IDefaultAddressView. The reply is parsed into a UserAddress. On failure the view is called with
 * null, so it must treat null as no default address.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.UserAddress;

public class DefaultAddressPresenter extends OkBasePresenter<String,UserAddress> {
    private IDefaultAddressView iDefaultAddressView;

    public DefaultAddressPresenter(IDefaultAddressView iBaseView) {
        super(iBaseView);
        iDefaultAddressView=iBaseView;
    }

    @Override
    public OkBaseModel<String,UserAddress> bindModel() {
        return new OkSimpleModel<>("useraddress/defaultAddress",this);
    }

    @Override
    public void onOkSuccess(UserAddress responseVo) {
        iDefaultAddressView.onDefaultAddress(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // Null stands for any failure; the view gets no error message.
        iDefaultAddressView.onDefaultAddress(null);
    }

    @Override
    public Class<UserAddress> transformationClass() {
        return UserAddress.class;
    }

    public interface IDefaultAddressView extends OkBaseView{
        void onDefaultAddress(UserAddress userAddress);
    }
}
