package com.brinomex.mall.share;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.AppShareConfig;

/**
 * Receives AppSharePresenter's result: the config or an error text.
 */
public interface IShareView extends OkBaseView {
    void onShareInfo(AppShareConfig info);
    void onShareErr(String msg);
}
