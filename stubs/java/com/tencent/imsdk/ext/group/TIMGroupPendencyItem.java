// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a request to join a group (only named as a type by the app; the stand-in's groups take members by invitation).
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
}
