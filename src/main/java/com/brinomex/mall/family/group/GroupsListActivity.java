/*
 * Shows the signed-in user's default chat groups in a list with a header holding a create button,
 * and keeps the list current. initSuccessView builds the list from TIMHelper's default groups,
 * then registers with the GroupInfo singleton so onGroupListRefresh can reload the same source
 * into the adapter. Tapping a row opens that group's chat; the header button opens
 * CreateGroupActivity.
 */
package com.brinomex.mall.family.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.family.ProfileSummaryAdapter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.GroupInfo;
import tencent.im.sdk.model.GroupProfile;
import tencent.im.sdk.model.ProfileSummary;

public class GroupsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, GroupInfo.GroupInfoChange {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    ProfileSummaryAdapter mAdapter;

    List<ProfileSummary> mData;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("亲情组");
        initRecycler();
        // Registered only after initRecycler, because onGroupListRefresh calls mAdapter.setNewData
        // and needs the adapter to exist.
        GroupInfo.getInstance().setGroupInfoListener(this);
    }


    private void initRecycler() {
        mData = TIMHelper.getInstance().getDefaultGroups();
        mAdapter = new ProfileSummaryAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The header is inflated without a parent and then handed to the adapter, which places it
        // above the group rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_group_head, null);
        mAdapter.addHeaderView(headView);
        // The xUtils injection must run on the header view, after it is inflated, so that the
        // @Event on btn_create binds to the button inside the header.
        x.view().inject(this, headView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to GroupProfile and null-checked before use; a null item opens nothing.
        GroupProfile group = (GroupProfile) adapter.getItem(position);
        if (group != null) {
            TIMHelper.getInstance().openGroupChat(this, group.getIdentify(), 3);
        }
    }

    @Event(value = R.id.btn_create)
    private void headClick(View v) {
        UIUtils.openActivity(this, CreateGroupActivity.class);
    }

    @Override
    public void onGroupListRefresh() {
        mData = TIMHelper.getInstance().getDefaultGroups();
        mAdapter.setNewData(mData);
    }
}
