package tencent.im.sdk.interfaces;

/**
 * 群组操作监听器
 */
public interface IGroupOperate {

    /**
     * Reports whether the operation named by operate succeeded, with msg as the message to show
     * (null after a successful group rename).
     */
    void onGroupOperateResult(boolean success,String operate,String msg);
}
