/*
 * Receives the outcome of an IM logout as success or failure.
 */
package tencent.im.sdk.interfaces;

/**
 * IM登出监听器
 */
public interface IMLogout {

    void imLogoutSuccess();
    void imLogoutFail();
}
