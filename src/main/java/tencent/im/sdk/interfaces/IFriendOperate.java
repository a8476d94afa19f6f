package tencent.im.sdk.interfaces;

/**
 * 联系人操作监听器
 */
public interface IFriendOperate {

    /**
     * Reports whether the operation named by operate succeeded, with msg as the message to show.
     */
    void onFriendOperateResult(boolean success,String operate,String msg);
}
