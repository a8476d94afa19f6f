package tencent.im.sdk.model;

import android.content.Context;

import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import tencent.im.sdk.R;
import tencent.im.sdk.TIMHelper;

/**
 * 群资料的Model：a group of the logged-in user and the user's role in it.
 */
public class GroupProfile implements ProfileSummary {

    private TIMGroupDetailInfo profile;
    private TIMGroupMemberRoleType role;

    public GroupProfile(TIMGroupCacheInfo info) {
        profile = info.getGroupInfo();
        role = info.getSelfInfo().getRole();
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_group;
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public String getName() {
        return profile.getGroupName();
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Opens the group chat.
     */
    @Override
    public void onClick(Context context) {
        TIMHelper.getInstance().openGroupChat(context, getIdentify(), 3);
    }

    @Override
    public String getIdentify() {
        return profile.getGroupId();
    }

    public String getType() {
        return profile.getGroupType();
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }
}
