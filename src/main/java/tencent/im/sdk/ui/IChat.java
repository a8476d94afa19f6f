/*
 * Callbacks a chat fragment uses to change its host activity's title bar.
 */
package tencent.im.sdk.ui;

public interface IChat {
    void onSetTitle(String title);

    void reSetTitle();

    void showMoreImg();
}
