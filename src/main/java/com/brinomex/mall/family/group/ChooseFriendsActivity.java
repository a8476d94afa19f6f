/*
 * Lets the user pick friends from the IM friend list and returns their identifiers to the screen
 * that opened it. initSuccessView reads "im_member", a comma-terminated list of ids that are
 * already members, and marks those friends as selected and unable, so taps cannot change them.
 * Taps on other friends toggle them in selectList. The confirm button sends back only the ids in
 * selectList, under "group_user_ids" with result code GROUP_USER_IDS. onSubDestroy clears the
 * selected and unable flags on every profile this screen changed.
 */
package com.brinomex.mall.family.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.family.friend.FriendsListAdapter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.FriendProfile;

public class ChooseFriendsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Friend profiles as returned by TIMHelper. The adapter shows these same objects, so flag
     * changes made here show up on the next notifyDataSetChanged.
     */
    private List<FriendProfile> mData;
    /**
     * Only friends picked on this screen go in here. Existing members never enter it, so the
     * result holds new ids only.
     */
    private List<FriendProfile> selectList;
    /**
     * Existing members that were locked. They are kept so that onSubDestroy can reset their flags.
     */
    private List<FriendProfile> existList;
    private boolean isEdit;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_add_group_user);
        selectList = new ArrayList<>();
        existList = new ArrayList<>();
        mData = TIMHelper.getInstance().getFriends();
        String unableMember = getIntent().getStringExtra("im_member");
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        // Example: with "a,b," the check builds ",a,b,", which contains ",b," and so matches id
        // "b", but it has no ",ab," and so skips id "ab".
        if (!TextUtils.isEmpty(unableMember)) {
            for (FriendProfile friendProfile : mData) {
                // im_member is a comma-terminated list of identifiers; match whole entries only
                if (("," + unableMember).contains("," + friendProfile.getIdentify() + ",")) {
                    System.out.println(unableMember + " - " + friendProfile.getIdentify());
                    // Unable makes onItemClick ignore the row; selected keeps it drawn as already
                    // chosen.
                    friendProfile.setUnable(true);
                    friendProfile.setIsSelected(true);
                    existList.add(friendProfile);
                }
            }
        }
        initRecycler();
        mRight.setText(tencent.im.sdk.R.string.des_confirm);
        mRight.setVisibility(View.VISIBLE);
        mRight.setTextColor(ResUtils.color(R.color.white));
    }

    private void initRecycler() {
        FriendsListAdapter mAdapter = new FriendsListAdapter(mData, true);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendProfile friend = (FriendProfile) adapter.getItem(position);
        // Null items and locked existing members are ignored, so taps can never add or remove
        // them.
        if (friend != null && !friend.isUnable()) {
            onSelect(friend);
            adapter.notifyDataSetChanged();
        }
    }

    private void onSelect(FriendProfile friend) {
        // The list is updated from the old flag before the flag is flipped, so list membership
        // always matches isSelected.
        if (!friend.isSelected()) {
            selectList.add(friend);
        } else {
            selectList.remove(friend);
        }
        friend.setIsSelected(!friend.isSelected());
    }

    @Event(R.id.title_right)
    private void onConfirm(View view) {
        // In edit mode, an empty pick just closes the page, since the group already exists. When
        // creating a group, at least one member is required, so the user sees a message and the
        // screen stays open.
        if (selectList.isEmpty()) {
            if (isEdit) {
                onBaseClosePage();
            } else {
                ShowInfo("至少选择一个组员");
            }
        } else {
            ArrayList<String> ids = new ArrayList<>();
            for (FriendProfile friendProfile : selectList) {
                ids.add(friendProfile.getIdentify());
            }
            Intent data = new Intent();
            data.putStringArrayListExtra("group_user_ids", ids);
            // Both CreateGroupActivity and GroupProfileActivity act on this result code.
            setResult(Constants.ReturnCode.GROUP_USER_IDS, data);
            onBaseClosePage();
        }
    }

    @Override
    public void onSubDestroy() {
        // Both lists are reset because existing members were flagged in initSuccessView without
        // entering selectList.
        for (FriendProfile friendProfile : selectList) {
            friendProfile.setIsSelected(false);
            friendProfile.setUnable(false);
        }
        for (FriendProfile friendProfile : existList) {
            friendProfile.setIsSelected(false);
            friendProfile.setUnable(false);
        }
    }
}
