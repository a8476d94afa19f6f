/*
 * Shows one friend's profile from the IM identifier passed as "im_friend_id", and lets the user
 * edit the remark, delete the friend or open a chat. Details come from the server through
 * UserInfoByIdPresenter into onUserInfo, while the remark comes from the FriendProfile cached by
 * TIMHelper. Remark edits go out to SimpleEditActivity, return in onActivityResult and are sent to
 * TIMHelper. Delete and remark results both come back in onFriendOperateResult, told apart by the
 * operation name.
 */
package com.brinomex.mall.family.friend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.Constants;
import com.brinomex.mall.activity.SimpleEditActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.family.UserInfoByIdPresenter;
import com.brinomex.mall.login.IUserInfoView;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.Operate;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IFriendOperate;
import tencent.im.sdk.model.FriendProfile;

public class ProfileActivity extends BaseActivity implements IFriendOperate, IUserInfoView {
    @ViewInject(R.id.avatar)
    private ImageView mAvatar;
    @ViewInject(R.id.nick_name)
    private TextView mNickName;
    @ViewInject(R.id.sc_phone)
    private SettingCenterItem mScPhone;
    @ViewInject(R.id.sc_remark)
    private SettingCenterItem mScRemark;
    @ViewInject(R.id.friend_info_del)
    private TextView mFriend_info_del;

    private String friendIdentify;
    /**
     * Null when TIMHelper has no profile for this identifier; remark display and editing are then
     * skipped.
     */
    private FriendProfile friendProfile;
    /**
     * Remark sent in the pending request, shown once the remark operation reports success.
     */
    private String remark;

    @Override
    public int onLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_friend_info);
        friendIdentify = getIntent().getStringExtra("im_friend_id");
        friendProfile = TIMHelper.getInstance().getFriendProfile(friendIdentify);
        // Every "ID" is removed to get the numeric id for the server lookup, e.g. "ID42" gives
        // "42".
        searchUserInfo(friendIdentify.replace("ID", ""));
        initView();
    }

    private void initView() {
        long userId = UserCache.getUserId();
        // Drops the first two characters, the "ID" prefix, so the identifier needs at least two
        // characters. On one's own profile, the delete and remark entries are hidden.
        String friend_id = friendIdentify.substring(2);
        log.e("friendIdentify:" + friendIdentify + ",userId:" + userId);
        if (friend_id.equals(String.valueOf(userId))) {
            mFriend_info_del.setVisibility(View.GONE);
            mScRemark.setVisibility(View.GONE);
        }
    }

    private void searchUserInfo(String id) {
        showLoading();
        new UserInfoByIdPresenter(this).GET(getClass(), id, true);
    }

    @Override
    public void onUserInfo(User user) {
        hideLoading();
        GlideHelper.displayImage(this, user.getHeadPhoto(), mAvatar);
        mScPhone.setInfo(user.getUserName());
        mNickName.setText(user.getNickName());
        // Without a cached profile, the remark row stays empty.
        if (friendProfile != null) {
            mScRemark.setInfo(friendProfile.getRemark());
        }
    }

    @Override
    public void onUserInfoErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Event({R.id.friend_info_del, R.id.friend_info_send, R.id.sc_remark})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.sc_remark:
                // The edited text comes back in onActivityResult.
                if (friendProfile != null)
                    SimpleEditActivity.openEdit(this, "修改备注", "备注", friendProfile.getRemark(),
                            Constants.ReturnCode.EDIT_REMARK);
                break;
            case R.id.friend_info_del:
                DialogUtils dialogUtils = new DialogUtils(this);
                dialogUtils.createDialog("删除好友", "是否删除该好友？");
                dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(DialogInterface dialog, int which) {
                        // Deletion runs only after confirmation; its result returns in
                        // onFriendOperateResult as Operate.DELETE.
                        TIMHelper.getInstance().delFriend(ProfileActivity.this, friendIdentify);
                    }
                });
                break;
            case R.id.friend_info_send:
                TIMHelper.getInstance().openC2CChat(this, friendIdentify, 3);
                // The profile page closes once the chat is opened.
                onBaseClosePage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited text is read from the "simple_text" extra; a null intent leaves the remark
        // unchanged.
        if (data != null) {
            remark = data.getStringExtra("simple_text");
            TIMHelper.getInstance().setFriendRemark(friendIdentify, remark, this);
        }
    }

    @Override
    public void onFriendOperateResult(boolean isSuccess, String operate, String msg) {
        // The message is shown for every result; only a successful remark or delete operation
        // changes the screen.
        ShowInfo(msg);
        if ("remark".equals(operate)) {
            if (isSuccess) {
                // Shows the remark kept in the field rather than reading the profile again.
                mScRemark.setInfo(remark);
            }
        } else if (Operate.DELETE.equals(operate)) {
            if (isSuccess) {
                onBaseClosePage();
            }
        }
    }
}
