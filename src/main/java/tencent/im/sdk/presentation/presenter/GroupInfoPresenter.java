/*
 * Loads details for a list of group ids through the IM SDK and hands them to a GroupInfoView,
 * optionally followed by the member list of the first group. getGroupDetailInfo asks for full
 * details when isInGroup is true and for public info otherwise, with this object as the SDK
 * callback. onSuccess stores each group's face URL in AvatarCache, shows the list, and when
 * searchGroupMember is set asks TIMHelper for members with this as the listener. Member results
 * and failures are passed on to the IGroupMember given in the latest getGroupDetailInfo call.
 */
package tencent.im.sdk.presentation.presenter;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupMember;
import tencent.im.sdk.model.GroupMemberProfile;
import tencent.im.sdk.presentation.viewfeatures.GroupInfoView;

public class GroupInfoPresenter implements TIMValueCallBack<List<TIMGroupDetailInfo>>, IGroupMember{
    private GroupInfoView view;
    private List<String> groupIds;
    private boolean isInGroup;
    private boolean searchGroupMember;
    private IGroupMember iGroupMember;

    private List<GroupMemberProfile> memberProfiles;
    private Map<String, GroupMemberProfile> memberMap;

    public GroupInfoPresenter(GroupInfoView view, List<String> groupIds, boolean isInGroup){
        this.view = view;
        this.isInGroup = isInGroup;
        this.groupIds = groupIds;
    }
    /**
     * Each call replaces the member listener and clears memberProfiles, so a later call redirects
     * any member results still pending.
     */
    public void getGroupDetailInfo(boolean searchGroupMember, IGroupMember iGroupMember){
        memberProfiles = null;
        this.iGroupMember = iGroupMember;
        // Stored for both queries, so onSuccess fetches the members of a public group as well.
        this.searchGroupMember = searchGroupMember;

        if (isInGroup){
            TIMGroupManagerExt.getInstance().getGroupDetailInfo(groupIds, this);
        } else {
            TIMGroupManagerExt.getInstance().getGroupPublicInfo(groupIds, this);
        }
    }

    @Override
    public void onError(int code, String errStr) {
        // On failure the view still gets a call, with an empty list; the code and message only go
        // to standard output.
        view.showGroupInfo(new ArrayList<>());
        System.out.println("GroupInfoPresenter " + code + " " + errStr);
    }

    @Override
    public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfo) {
        for (TIMGroupDetailInfo groupDetailInfo : timGroupDetailInfo) {
            // The cache is filled before showGroupInfo runs, so the view already finds the new
            // face URLs there.
            AvatarCache.putGroupAvatar(groupDetailInfo.getGroupId(), groupDetailInfo.getFaceUrl());
        }
        view.showGroupInfo(timGroupDetailInfo);

        if (searchGroupMember){
            // Only the first group's members are requested, even when several ids were queried.
            TIMHelper.getInstance().getGroupMembers(timGroupDetailInfo.get(0).getGroupId(), this);
        }

    }

    @Override
    public void onGroupMember(List<GroupMemberProfile> memberProfiles) {
        // Without a listener, member results are dropped.
        if (iGroupMember != null)
            iGroupMember.onGroupMember(memberProfiles);
    }

    @Override
    public void onGroupMemberFail(String msg) {
        if (iGroupMember != null)
            iGroupMember.onGroupMemberFail(msg);
    }
}
