/*
 * Fetches the current user's IM login details from user/imLoginInfo and caches them in IMCache. It
 * then forwards them to the IMView that created it, or forwards the failure message instead.
 */
package com.brinomex.mall.im;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.cache.IMCache;

/**
 * get IM user info from server
 */

public class SelfIMInfoPresenter extends OkBasePresenter<String, IMInfo> {

    /**
     * Kept as the narrower IMView type so the callbacks can reach onIMInfo and onIMInfoFail.
     */
    private IMView imView;

    public SelfIMInfoPresenter(IMView vew) {
        super(vew);
        imView = vew;
    }

    public interface IMView extends OkBaseView {
        void onIMInfo(IMInfo data);

        void onIMInfoFail(String msg);
    }

    @Override
    public Class<IMInfo> transformationClass() {
        return IMInfo.class;
    }

    @Override
    public OkBaseModel<String, IMInfo> bindModel() {
        return new OkSimpleModel<>("user/imLoginInfo", this);
    }

    @Override
    public void onOkSuccess(IMInfo responseVo) {
        // The data is cached before the view is notified, so a view that reads IMCache inside
        // onIMInfo already sees the new values.
        IMCache.saveIMInfo(responseVo);
        imView.onIMInfo(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        imView.onIMInfoFail(msg);
    }
}
