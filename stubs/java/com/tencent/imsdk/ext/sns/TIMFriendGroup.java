// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a friend group (only named as a type by the app; the stand-in keeps no friend groups).
package com.tencent.imsdk.ext.sns;

public class TIMFriendGroup {
}
