/*
 * Group management view with no methods yet, only a type.
 */
package tencent.im.sdk.presentation.viewfeatures;

public interface GroupManageView {
}
