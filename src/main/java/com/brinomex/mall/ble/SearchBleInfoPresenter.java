/*
 * Fetches Bluetooth info from the orderform/getBluetoothInfo endpoint and passes the outcome to an
 * IBleInfo view. bindModel supplies an OkSimpleModel for that path, transformationClass names
 * Bluetooth as the response type, and onOkSuccess or onOkFailed forward the object or error
 * message to the view.
 */
package com.brinomex.mall.ble;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 搜索蓝牙信息
 */
public class SearchBleInfoPresenter extends OkBasePresenter<String, Bluetooth> {

    private IBleInfo iBleInfo;

    public SearchBleInfoPresenter(IBleInfo iBleInfo) {
        super(iBleInfo);
        this.iBleInfo = iBleInfo;
    }

    @Override
    public Class<Bluetooth> transformationClass() {
        return Bluetooth.class;
    }

    @Override
    public OkBaseModel<String, Bluetooth> bindModel() {
        return new OkSimpleModel<>("orderform/getBluetoothInfo", this);
    }

    @Override
    public void onOkSuccess(Bluetooth responseVo) {
        iBleInfo.bleInfo(responseVo);
    }

    /**
     * List responses are ignored here; only the single-object and failure callbacks reach the
     * view.
     */
    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBleInfo.bleInfoFail(msg);
    }


    public interface IBleInfo extends OkBaseView {
        void bleInfo(Bluetooth bluetooth);

        void bleInfoFail(String msg);
    }
}
