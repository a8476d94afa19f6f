/*
 * Shows one group member's avatar and name; the member's profile, the group id, the group type and
 * an is_manager flag arrive as intent extras. TIMHelper supplies the current user's role in the
 * group, and canManage compares it with the member's role to decide whether the mute setting and
 * kick button appear. Kicking calls TIMHelper with this activity as the callback, and a successful
 * result sets the Kick result code and closes the screen. The orders entry opens
 * CheckFamilyOrderActivity for the member's numeric id.
 */
package com.brinomex.mall.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.family.order.CheckFamilyOrderActivity;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupOperate;
import tencent.im.sdk.model.GroupMemberProfile;

/**
 * 描述：群组成员个人信息详情
 */
public class GroupUserProfileActivity extends BaseActivity implements IGroupOperate {

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_user_profile;
    }

    @ViewInject(R.id.avatar)
    private ImageView mAvatar;
    @ViewInject(R.id.nick_name)
    private TextView mNickName;
    @ViewInject(R.id.sc_setting_disable_send_msg)
    private SettingCenterItem mScSettingDisableSendMsg;
    @ViewInject(R.id.kick_group_user)
    private TextView mKickUser;

    private String groupId;
    private String groupType;
    private TIMGroupMemberRoleType currentUserRole;


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_group_member_profile);
        isManager = getIntent().getBooleanExtra("is_manager", false);
        mMemberProfile = (GroupMemberProfile) getIntent().getSerializableExtra("profile");
        groupId = getIntent().getStringExtra("group_id");
        groupType = getIntent().getStringExtra("group_type");
        // The role must be loaded before canManage is called below, because canManage reads it.
        currentUserRole = TIMHelper.getInstance().getRole(groupId);

        // Both rows are hidden for "Private" groups whatever the roles. The two conditions are
        // equivalent, so the mute setting and the kick button are always visible together.
        mScSettingDisableSendMsg.setVisibility(canManage() && !groupType.equals("Private") ? View.VISIBLE : View.GONE);
        mKickUser.setVisibility(!canManage() || groupType.equals("Private") ? View.GONE : View.VISIBLE);
        GlideHelper.displayImage(this, mMemberProfile.getAvatarUrl(), mAvatar);
        mNickName.setText(mMemberProfile.getName());

    }

    private boolean isManager;
    private GroupMemberProfile mMemberProfile;

    @Event(R.id.kick_group_user)
    private void delUser(View v) {
        // The kick also requires the is_manager extra, which is separate from the role check that
        // decides the button's visibility.
        if (isManager) {
            TIMHelper.getInstance().kickGroupMember(groupId, mMemberProfile.getIdentify(), this);
        }
    }

    @Event(R.id.sc_setting_disable_send_msg)
    private void settingDisableSendMsg(View v) {

    }

    @Event(R.id.check_orders)
    private void checkOrders(View v) {
        if (mMemberProfile != null) {
            // Every "ID" substring is removed and the rest is parsed as a long; for example,
            // "ID1024" becomes 1024.
            String id = mMemberProfile.getIdentify().replace("ID","");
            Bundle bundle = new Bundle();
            bundle.putLong("id", Long.parseLong(id));
            bundle.putString("title", mMemberProfile.getName() + "的订单");
            UIUtils.openActivity(this, CheckFamilyOrderActivity.class, bundle);
        }
    }

    private boolean canManage() {
        // An owner may manage anyone except another owner, while an admin may manage only normal
        // members; for example, an admin viewing another admin gets false.
        return (currentUserRole == TIMGroupMemberRoleType.Owner && mMemberProfile.getRole() != TIMGroupMemberRoleType.Owner)
                || (currentUserRole == TIMGroupMemberRoleType.Admin && mMemberProfile.getRole() == TIMGroupMemberRoleType.Normal);
    }

    @Override
    public void onGroupOperateResult(boolean isSuccess, String operate, String msg) {
        ShowInfo(msg);
        if (isSuccess) {
            // Kick is set only on success, so the caller knows the member changed.
            setResult(Constants.ReturnCode.Kick);
            finish();
        }
    }
}
