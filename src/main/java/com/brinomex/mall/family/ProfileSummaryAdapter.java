/*
 * Binds ProfileSummary items to the item_friend row, showing each friend's name and a circular
 * avatar loaded from the item's URL.
 */
package com.brinomex.mall.family;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

import tencent.im.sdk.model.ProfileSummary;

public class ProfileSummaryAdapter extends BaseQuickAdapter<ProfileSummary, BaseViewHolder> {

    public ProfileSummaryAdapter(@Nullable List<ProfileSummary> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileSummary item) {
        ImageView avatar = helper.getView(R.id.friend_avatar);
        // The placeholder is set before the asynchronous load, so a recycled row does not show the
        // previous friend's avatar while the new one loads.
        avatar.setImageResource(R.drawable.head_group);
        GlideHelper.displayImage(mContext, item.getAvatarUrl(), avatar, GlideOptionUtils.getCircleUserOption(mContext, R.drawable.head_group));
        // The name is written directly from the summary, with no fallback for a missing value.
        helper.setText(R.id.friend_name, item.getName());
    }
}
