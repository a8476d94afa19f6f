// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a message draft (only named as a type by the app).
package com.tencent.imsdk.ext.message;

public class TIMMessageDraft {
}
