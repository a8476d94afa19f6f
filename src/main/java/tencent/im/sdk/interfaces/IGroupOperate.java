package tencent.im.sdk.interfaces;

/**
 * 群组操作监听器
 */
public interface IGroupOperate {

    /**
     * Reports whether the named operation on groupId succeeded.
     */
    void onGroupOperateResult(boolean success,String groupId,String operate);
}
