package tencent.im.sdk.presentation.viewfeatures;

/**
 * 消息发送状态
 */
public interface MessageView {

    /**
     * Sending state of a message: SENDING while in flight, then NORMAL or ERROR.
     */
    enum Status{
        NORMAL , //正常
        SENDING , //发送中
        ERROR //发送失败
    }

    /**
     * 消息发送状态改变时回调
     * */
    void onStatusChange(Status status);
}
