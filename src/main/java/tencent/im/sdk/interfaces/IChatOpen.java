/*
 * Is asked to open a conversation, given its identifier and type.
 */
package tencent.im.sdk.interfaces;

import com.tencent.imsdk.TIMConversationType;

/**
 * 会话打开
 */
public interface IChatOpen {

    void chatOpen(String identify, TIMConversationType type);
}
