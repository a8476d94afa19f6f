// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): an element of app-defined data (no members
// are called; its type alone marks a custom message).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
}
