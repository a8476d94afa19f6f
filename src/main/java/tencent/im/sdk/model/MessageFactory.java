package tencent.im.sdk.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息工厂：wraps an SDK message in the Model of its kind.
 */
public class MessageFactory {

    /**
     * Null for a null message; a message with a custom element is a CustomMessage.
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null) {
            return null;
        }
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMCustomElem) {
                return new CustomMessage(message);
            }
        }
        return new Message(message);
    }
}
