/*
 * Empty base type that ChatView, ConversationView and other views extend.
 */
package tencent.im.sdk.presentation.viewfeatures;

public interface MvpView {
}
