/*
 * Shows a group's profile: its name with the member count, a grid of members and actions to
 * rename, leave or dissolve the group, and invite friends. initGroup reads the group id, whether
 * the user is a member and the user's role, then asks TIMHelper for the details and members.
 * showGroupInfo and onGroupMember fill the view. Results from the rename, member-profile and
 * chooser screens, and successful group operations, fetch the data again. currentGroupInfo is set
 * only by showGroupInfo, and the rename and leave actions do nothing while it is null.
 */
package com.brinomex.mall.family.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.brinomex.mall.Constants;
import com.brinomex.mall.activity.SimpleEditActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.family.GroupUserProfileActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.Operate;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupMember;
import tencent.im.sdk.interfaces.IGroupOperate;
import tencent.im.sdk.interfaces.IRefreshAvatar;
import tencent.im.sdk.model.GroupMemberProfile;
import tencent.im.sdk.model.UserInfo;
import tencent.im.sdk.presentation.viewfeatures.GroupInfoView;

public class GroupProfileActivity extends BaseActivity implements GroupInfoView, IGroupMember, IRefreshAvatar, IGroupOperate, DialogUtils.OnConfirmListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.drop_out_group)
    private TextView mDropOutGroup;
    @ViewInject(R.id.group_users)
    private ScrollGridView mGroupUsers;
    @ViewInject(R.id.group_name)
    private TextView mGroupName;
    @ViewInject(R.id.check_more_member)
    private LinearLayout mCheckMoreMember;
    @ViewInject(R.id.sc_group_name)
    private SettingCenterItem mScGroupName;
    /**
     * Grid items. For the owner, the last item is the plus entry from getAddTypeView, not a real
     * member.
     */
    private List<GroupMemberProfile> mData;
    private GroupUserAdapter mAdapter;
    private String groupIdentify;
    /**
     * Taken from the details. Passed to dismissGroup and to the member profile screen.
     */
    private String groupType;
    private TIMHelper timHelper;
    /**
     * Null until details arrive, or after a query that returned nothing.
     */
    private TIMGroupDetailInfo currentGroupInfo;
    /**
     * Grid size limit. The owner sees 49 members plus the add cell, and others see 50 members, so
     * both grids hold 50 cells.
     */
    private final int SHOW_MAX_MEMBER = 49;
    /**
     * Set by onGroupMember. showGroupInfo uses whatever value is current, which is 0 if the
     * details arrive before the members.
     */
    private int memberCount;
    /**
     * Decides between dissolving and quitting, and whether the add cell is shown.
     */
    private boolean isGroupOwner;
    private boolean isInGroup;
    private TIMGroupMemberRoleType roleType = TIMGroupMemberRoleType.NotMember;

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_profile;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        mData = new ArrayList<>();
        mAdapter = new GroupUserAdapter(this, mData);
        mGroupUsers.setAdapter(mAdapter);
        mGroupUsers.setFocusable(false);
        mGroupUsers.setOnItemClickListener(this);
        initGroup();
    }

    private void initGroup() {
        timHelper = TIMHelper.getInstance();
        groupIdentify = getIntent().getStringExtra("identify");
        isInGroup = timHelper.isInGroup(groupIdentify);
        roleType = timHelper.getGroupRole(groupIdentify);
        // true asks for the member list along with the details.
        getGroupInfo(true);
    }

    private void getGroupInfo(boolean isSearchMember) {
        timHelper.getGroupDetailInfo(this, groupIdentify, isInGroup, isSearchMember, this);
    }

    @Event(R.id.close_page)
    private void closePage(View view) {
        onBaseClosePage();
    }

    @Event(R.id.drop_out_group)
    private void dropOutGroup(View view) {
        // Ownership is unknown until the details load, so the dialog is not offered before then.
        if (currentGroupInfo != null) {
            String title;
            if (isGroupOwner) {
                title = "解散群组";
            } else {
                title = "退出群组";
            }
            String msg = isGroupOwner ? "确认解散群组？" : "确认退出群组？";
            dialogUtils.createDialog(title, msg);
            dialogUtils.setOnConfirmClickListener(this);
        }
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // The owner dissolves the group, which needs groupType, and anyone else quits it.
        if (isGroupOwner) {
            timHelper.dismissGroup(groupIdentify, groupType, this);
        } else {
            timHelper.quitGroup(groupIdentify, this);
        }
    }

    @Event(R.id.check_more_member)
    private void checkMoreMember(View view) {
    }

    @Event(R.id.sc_group_name)
    private void editGroupName(View view) {
        // The edited name comes back under "simple_text" with result code GroupName.
        if (currentGroupInfo == null) return;
        if (timHelper.isGroupManager(roleType)) {
            SimpleEditActivity.openEdit(this, getString(tencent.im.sdk.R.string.chat_setting_change_group_name), "请输入群组名称",
                    currentGroupInfo.getGroupName(), Constants.ReturnCode.GroupName);
        } else {
            ShowInfo(R.string.promote_you_are_not_manager);
        }
    }

    @Override
    public void showGroupInfo(List<TIMGroupDetailInfo> groupInfo) {
        if (groupInfo == null || groupInfo.isEmpty()) {
            currentGroupInfo = null;
            ShowInfo(R.string.promote_group_infomation_query_failed);
            return;
        }
        currentGroupInfo = groupInfo.get(0);
        // The owner is the current user only when the group owner id equals UserInfo's id.
        isGroupOwner = currentGroupInfo.getGroupOwner().equals(UserInfo.getInstance().getId());
        groupType = currentGroupInfo.getGroupType();
        mGroupName.setText(currentGroupInfo.getGroupName() + "（" + String.valueOf(memberCount) + "人）");
        mScGroupName.setInfo(currentGroupInfo.getGroupName());
        mDropOutGroup.setText(isGroupOwner ? tencent.im.sdk.R.string.chat_setting_dismiss : tencent.im.sdk.R.string.chat_setting_quit);
    }

    //添加一个加号项
    private GroupMemberProfile getAddTypeView() {
        // Type 1 marks the add cell. Its null identify keeps it out of the im_member list, and
        // GroupUserAdapter draws it as a plus icon.
        GroupMemberProfile profile_add = new GroupMemberProfile(null);
        profile_add.setType(1);
        return profile_add;
    }

    @Override
    public void onGroupMember(List<GroupMemberProfile> memberProfiles) {
        if (memberProfiles != null) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            memberCount = memberProfiles.size();
            mGroupName.setText(currentGroupInfo.getGroupName() + "（" + String.valueOf(memberCount) + "人）");
            // Example: with 60 members, the owner gets maxMember 49, so the first 49 plus the add
            // cell make 50 cells. A non-owner gets the first 50 members.
            final int maxMember = isGroupOwner ? SHOW_MAX_MEMBER : SHOW_MAX_MEMBER + 1;
            if (memberCount > maxMember) {
                memberProfiles = memberProfiles.subList(0, maxMember);
                // Shown only when members were cut off from the grid.
                mCheckMoreMember.setVisibility(View.VISIBLE);
            }
            if (isGroupOwner) memberProfiles.add(getAddTypeView());
            mData.addAll(memberProfiles);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGroupMemberFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void onRefreshAvatar() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes: GroupName carries a new name, Kick reloads info with members, and
        // GROUP_USER_IDS carries picked friends to invite.
        if (Constants.ReturnCode.GroupName == resultCode && data != null) {
            String newGroupName = data.getStringExtra("simple_text");
            // Rename only opens when currentGroupInfo is set, so its group id is available here.
            timHelper.modifyGroupName(currentGroupInfo.getGroupId(), newGroupName, this);
        } else if (Constants.ReturnCode.Kick == resultCode) {
            getGroupInfo(true);
        }else if (Constants.ReturnCode.GROUP_USER_IDS == resultCode && data != null) {  //添加组员
            TIMHelper.getInstance().inviteFriendsInGroup(groupIdentify, data.getStringArrayListExtra("group_user_ids"), this);
        }
    }

    @Override
    public void onGroupOperateResult(boolean isSuccess, String operate, String msg) {
        ShowInfo(msg);
        if (isSuccess) {
            // After dissolving or quitting, the user returns to the main screen, since this group
            // is no longer open to them.
            if (Operate.DELETE.equals(operate) || Operate.QUIT.equals(operate)) {
                UIUtils.openActivity(this, MainUI.class);
            } else if ("invite".equals(operate)) {
                getGroupInfo(true);
            } else {
                getGroupInfo(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last cell is the add cell only for the owner. For anyone else it is an ordinary
        // member.
        if (isGroupOwner && position == parent.getCount() - 1) {    //添加组员
            // Builds a comma-terminated list such as "a,b,", the format ChooseFriendsActivity
            // parses to lock existing members. The add cell is skipped because its identify is
            // empty.
            StringBuilder exist = new StringBuilder();
            for (GroupMemberProfile profile : mData) {
                if (!TextUtils.isEmpty(profile.getIdentify())) {
                    exist.append(profile.getIdentify() + ",");
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("im_member", exist.toString());
            bundle.putBoolean("is_edit", true);
            UIUtils.openActivityForResult(this, ChooseFriendsActivity.class, bundle);
        } else {    //查看、编辑组员信息
            // The profile screen gets the member, the manager flag and the group id and type. Its
            // Kick result is handled in onActivityResult.
            GroupMemberProfile profile = (GroupMemberProfile) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", profile);
            bundle.putBoolean("is_manager", timHelper.isGroupManager(roleType));
            bundle.putString("group_id", groupIdentify);
            bundle.putString("group_type", groupType);
            UIUtils.openActivityForResult(this, GroupUserProfileActivity.class, bundle);
        }
    }
}
