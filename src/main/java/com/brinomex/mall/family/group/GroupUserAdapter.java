/*
 * Builds each cell of the member grid and reuses convertView when one is passed in. Entries of
 * type 1 show a plus icon with no name, and every other entry shows the member's avatar and name.
 * Both branches set the image and the name's visibility, so a recycled cell never keeps the other
 * kind's state.
 */
package com.brinomex.mall.family.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

import tencent.im.sdk.model.GroupMemberProfile;

public class GroupUserAdapter extends BaseBaseAdapter<GroupMemberProfile> {

    public GroupUserAdapter(Context context, List<GroupMemberProfile> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_user, parent, false);
        }
        ImageView avatar = SuperViewHolder.get(convertView, R.id.avatar);
        TextView nickName = SuperViewHolder.get(convertView, R.id.nick_name);
        GroupMemberProfile profile = mData.get(position);
        if (profile.getType() == 1) {   //最后一个增加用户图像
            GlideHelper.displayDrawable(mContext, R.drawable.ic_plus, avatar);
            // The name is cleared and hidden because a reused view may still hold a member's name.
            nickName.setText(null);
            nickName.setVisibility(View.GONE);
        } else {
            // The default head image is set first, so a recycled cell does not show the previous
            // member's avatar while the new one loads.
            avatar.setImageResource(tencent.im.sdk.R.drawable.head_me);
            GlideHelper.displayImage(mContext, profile.getAvatarUrl(), avatar);
            nickName.setText(profile.getName());
            nickName.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
