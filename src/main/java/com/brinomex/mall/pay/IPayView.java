/*
 * Lists the callbacks PayPresenter calls: onPayCode with the returned payment code, and onPayMsg
 * with a failure message.
 */
package com.brinomex.mall.pay;

import com.android.xutils.mvp.okhttp.OkBaseView;

public interface IPayView extends OkBaseView {

    void onPayCode(String code);

    void onPayMsg(String msg);

}
