// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): result for one user of an invite or removal (only named as a type by the app).
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
}
