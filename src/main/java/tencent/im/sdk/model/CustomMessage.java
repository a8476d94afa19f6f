package tencent.im.sdk.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 自定义消息：app data, not shown to the user.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
