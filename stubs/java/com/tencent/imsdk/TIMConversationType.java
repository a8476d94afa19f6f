// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): conversation kind.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
