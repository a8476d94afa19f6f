/*
 * Lists the members of the group whose id is passed as the "identify" argument, and opens a
 * member's order page when tapped. refresh clears the list and asks TIMHelper for the members each
 * time the fragment resumes or its hidden state changes. onGroupMember then replaces the list
 * contents. mData is the same list the adapter holds, so it is cleared and refilled in place and
 * never reassigned.
 */
package com.brinomex.mall.family.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.family.ProfileSummaryAdapter;
import com.brinomex.mall.family.order.CheckFamilyOrderActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupMember;
import tencent.im.sdk.model.GroupMemberProfile;
import tencent.im.sdk.model.ProfileSummary;

/***
 * 群成员列表
 */
public class GroupMemberListFragment extends BaseFragment implements IGroupMember, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private ProfileSummaryAdapter mAdapter;
    private List<ProfileSummary> mData;
    /**
     * Read from the arguments set in newInstance. Without that factory, getArguments() has no
     * "identify" entry.
     */
    private String groupId;

    public static GroupMemberListFragment newInstance(String identify) {
        Bundle args = new Bundle();
        args.putString("identify", identify);
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        groupId = getArguments().getString("identify");
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refresh();
    }

    private void refresh() {
        // Nothing is loaded while the fragment is hidden. Clearing the list first keeps stale
        // members from showing while the new request is pending.
        if (!hidden) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            TIMHelper.getInstance().getGroupMembers(groupId, this);
        }
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ProfileSummaryAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(mContext, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onGroupMember(List<GroupMemberProfile> memberProfiles) {
        // Clears again because several refreshes can be in flight, and each response should
        // replace the list, not add to it.
        mData.clear();
        mData.addAll(memberProfiles);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupMemberFail(String msg) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupMemberProfile profile = (GroupMemberProfile) adapter.getItem(position);
        if (profile != null) {
            // Removes every "ID" from the identify and parses the rest as a long. For example,
            // "ID1024" becomes 1024. An identify that still holds non-digits makes Long.parseLong
            // throw NumberFormatException.
            String id = profile.getIdentify().replace("ID", "");
            Bundle bundle = new Bundle();
            bundle.putLong("id", Long.parseLong(id));
            // The page title is the member's name followed by "的订单".
            bundle.putString("title", profile.getName() + "的订单");
            UIUtils.openActivity(mContext, CheckFamilyOrderActivity.class, bundle);
        }
    }
}
