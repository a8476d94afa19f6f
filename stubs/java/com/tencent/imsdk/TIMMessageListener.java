// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): told of messages that arrive for the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the messages were handled. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
