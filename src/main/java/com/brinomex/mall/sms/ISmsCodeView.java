package com.brinomex.mall.sms;

import com.android.xutils.mvp.okhttp.OkBaseView;

public interface ISmsCodeView extends OkBaseView {
    /**
     * b is true on success with an empty msg, or false with the error text.
     */
    void onSmsCode(boolean b, String msg);
}
