// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): base of a message element.
package com.tencent.imsdk;

public abstract class TIMElem {
}
