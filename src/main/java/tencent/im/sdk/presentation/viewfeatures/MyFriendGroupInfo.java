/*
 * Friend-group contract: shows the list of friend groups, then the profiles of one named group.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendGroup;

import java.util.List;

public interface MyFriendGroupInfo extends MvpView {
    void showMyGroupList(List<TIMFriendGroup> timFriendGroups);

    void showGroupMember(String groupName, List<TIMUserProfile> timUserProfiles);
}
