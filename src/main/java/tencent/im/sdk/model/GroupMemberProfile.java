package tencent.im.sdk.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;

import java.io.Serializable;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.R;
import tencent.im.sdk.TIMHelper;

/**
 * 群成员的Model。Only plain values are kept, so it can be passed in an Intent.
 */
public class GroupMemberProfile implements ProfileSummary, Serializable {

    private String identify;
    private TIMGroupMemberRoleType role = TIMGroupMemberRoleType.NotMember;
    private String nickName;
    /**
     * 1 marks the "add member" cell of a member grid, which has no member (null info).
     */
    private int type;

    public GroupMemberProfile(TIMGroupMemberInfo info) {
        if (info != null) {
            identify = info.getUser();
            role = info.getRole();
        }
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    /**
     * Avatars are looked up in AvatarCache, which the member search fills.
     */
    @Override
    public String getAvatarUrl() {
        return identify == null ? null : AvatarCache.getUserAvatar(identify);
    }

    @Override
    public String getName() {
        return TextUtils.isEmpty(nickName) ? identify : nickName;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Opens the user profile screen given to TIMHelper.init, if any.
     */
    @Override
    public void onClick(Context context) {
        Class<?> profileActivity = TIMHelper.getInstance().getUserProfileActivity();
        if (profileActivity != null && identify != null) {
            Intent intent = new Intent(context, profileActivity);
            intent.putExtra("im_friend_id", identify);
            context.startActivity(intent);
        }
    }

    @Override
    public String getIdentify() {
        return identify;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
