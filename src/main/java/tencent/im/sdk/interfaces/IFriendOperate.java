package tencent.im.sdk.interfaces;

/**
 * 联系人操作监听器
 */
public interface IFriendOperate {

    /**
     * Reports whether the named operation on the contact identify succeeded.
     */
    void onFriendOperateResult(boolean success,String identify,String operate);
}
