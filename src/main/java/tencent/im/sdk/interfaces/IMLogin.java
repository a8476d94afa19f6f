/*
 * Receives the outcome of an IM login as success or failure.
 */
package tencent.im.sdk.interfaces;

/**
 * IM登录监听器
 */
public interface IMLogin {

    void imLoginSuccess();
    void imLoginFail();
}
