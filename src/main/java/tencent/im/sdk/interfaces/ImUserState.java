/*
 * Is notified when the user is forced offline or the user signature expires.
 */
package tencent.im.sdk.interfaces;

/**
 * 用户状态变化监听器
 */
public interface ImUserState {
    void onForceOffline();
    void onUserSigExpired();
}
