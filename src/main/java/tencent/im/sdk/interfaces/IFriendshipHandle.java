package tencent.im.sdk.interfaces;

/**
 * 加好友监听器
 */
public interface IFriendshipHandle {
    /**
     * 处理成功
     */
    void onFriendShipHandle(boolean success);

    /**
     * 处理失败
     */
    void onFriendShipHandleFail(boolean fail);
}
