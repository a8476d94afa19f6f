/* Stand-in for the old WeChat SDK (not served): the app's line to the WeChat app. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler);
}
