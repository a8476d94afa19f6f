/* Stand-in for the old WeChat SDK (not served): a result that WeChat hands back to the app. */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
