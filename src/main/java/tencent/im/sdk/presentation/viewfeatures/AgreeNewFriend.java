/*
 * MVP view with one navigation callback, used when a friend request is accepted.
 */
package tencent.im.sdk.presentation.viewfeatures;

/**
 * 同意好友的时候需要跳转到用户的资料页面*/
public interface AgreeNewFriend extends MvpView {
    void jumpIntoProfileActicity();
}
