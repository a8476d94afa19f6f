/*
 * Is notified, with no arguments, when displayed avatars should be refreshed.
 */
package tencent.im.sdk.interfaces;

/**
 * 头像刷新监听器
 */
public interface IRefreshAvatar {

    void onRefreshAvatar();
}
