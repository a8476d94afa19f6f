/*
 * Fetches the user's addresses from "useraddress/list" and passes them to an IAddressListView. The
 * list arrives as raw JSON text in onOkList, and Gson turns it into a List<UserAddress>. The
 * success and failure callbacks are empty, so a failed request never reaches the view.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinomex.mall.bean.UserAddress;

import java.lang.reflect.Type;
import java.util.List;

public class AddressListPresenter extends OkBasePresenter<String,String> {
    private IAddressListView iAddressListView;

    public AddressListPresenter(IAddressListView iBaseView) {
        super(iBaseView);
        iAddressListView=iBaseView;
    }

    @Override
    public OkBaseModel<String,String> bindModel() {
        return new OkSimpleModel<>("useraddress/list",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {

    }

    @Override
    public void onOkList(String listData) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds UserAddress
        // objects rather than generic maps.
        Type type=new TypeToken<List<UserAddress>>(){}.getType();
        List<UserAddress> cartList=new Gson().fromJson(listData, type);
        // Gson returns null for null or empty text, and AddressActivity skips a null list.
        iAddressListView.showAddressListResult(cartList);
    }

    @Override
    public void onOkFailed(String msg) {

    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    public interface IAddressListView extends OkBaseView{
        void showAddressListResult(List<UserAddress> addresses);
    }
}
