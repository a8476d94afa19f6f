// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): log level.
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF
}
