package com.brinomex.mall.share;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppShareConfig;

/**
 * Fetches the share configuration from "user/userShare" and passes either the parsed
 * AppShareConfig or the error text to the IShareView.
 */
public class AppSharePresenter extends OkBasePresenter<String,AppShareConfig> {
    private IShareView iShareView;

    public AppSharePresenter(IShareView iShareView) {
        super(iShareView);
        this.iShareView = iShareView;
    }

    @Override
    public OkBaseModel<String, AppShareConfig> bindModel() {
        return new OkSimpleModel<>("user/userShare",this);
    }

    @Override
    public Class<AppShareConfig> transformationClass() {
        return AppShareConfig.class;
    }

    @Override
    public void onOkSuccess(AppShareConfig responseVo) {
        iShareView.onShareInfo(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iShareView.onShareErr(msg);
    }
}
