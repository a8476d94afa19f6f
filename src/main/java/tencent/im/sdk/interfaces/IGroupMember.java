/*
 * Receives a loaded group member list, or a failure message if loading fails.
 */
package tencent.im.sdk.interfaces;

import java.util.List;

import tencent.im.sdk.model.GroupMemberProfile;

/**
 * 群成员取得监听器
 */
public interface IGroupMember {

    void onGroupMember(List<GroupMemberProfile> members);

    void onGroupMemberFail(String msg);
}
