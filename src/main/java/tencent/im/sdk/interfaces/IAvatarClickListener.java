/*
 * Receives avatar taps on the left or right side, with the user identifier.
 */
package tencent.im.sdk.interfaces;

/**
 * 用户头像点击监听器
 */
public interface IAvatarClickListener {

    void onLeftAvatarClickListener(String identify);
    void onRightAvatarClickListener(String identify);
}
