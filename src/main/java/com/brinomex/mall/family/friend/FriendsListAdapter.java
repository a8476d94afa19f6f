/*
 * Binds each friend row's avatar and name. When the adapter is selectable, it also shows a check
 * icon for the friend's selection state.
 */
package com.brinomex.mall.family.friend;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

import tencent.im.sdk.model.FriendProfile;

public class FriendsListAdapter extends BaseQuickAdapter<FriendProfile, BaseViewHolder> {

    /**
     * Fixed at construction; when false, the check icon is hidden on every row.
     */
    private boolean selectable;//可选的


    public FriendsListAdapter(@Nullable List<FriendProfile> data, boolean selectable) {
        super(R.layout.item_friend, data);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendProfile item) {
        ImageView selectTag = helper.getView(R.id.isSelected);
        ImageView avatar = helper.getView(R.id.friend_avatar);
        GlideHelper.displayImage(mContext, item.getAvatarUrl(), avatar);
        helper.setText(R.id.friend_name, item.getName());

        selectTag.setVisibility(selectable ? View.VISIBLE : View.GONE);

        // The icon follows the state: not selected gives the normal circle, selected and unable
        // gives the unable circle, and selected and able gives the checked circle. Unable without
        // selected looks the same as normal.
        if (selectTag.getVisibility() == View.VISIBLE) {
            selectTag.setImageResource(item.isSelected() ? (item.isUnable() ? R.drawable.cb_circle_unable
                    : R.drawable.cb_circle_checked)
                    : R.drawable.cb_circle_normal);

        }


    }
}
