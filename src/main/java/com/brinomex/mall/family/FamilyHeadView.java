/*
 * Builds a standalone header view showing the user's avatar, with entries that open the friends
 * list and the groups list. getFamilyHead inflates the layout, injects the views and click handler
 * into this object with xUtils, then loads the avatar. refresh relies on that injection having set
 * mAvatar, so getFamilyHead must run first.
 */
package com.brinomex.mall.family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.family.friend.FriendsListActivity;
import com.brinomex.mall.family.group.GroupsListActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FamilyHeadView {


    public FamilyHeadView(Context ctx) {
        mContext = ctx;
    }

    private Context mContext;

    @ViewInject(R.id.family_avatar)
    private ImageView mAvatar;

    public View getFamilyHead() {
        // Inflated with no parent, so the caller is responsible for attaching the returned view.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_friends_head, null);
        x.view().inject(this, headView);
        refresh();
        return headView;
    }

    private void refresh() {
        // The avatar is drawn with the circular user style, using the head URL cached for the
        // current user.
        GlideHelper.displayImage(mContext, UserCache.getHeadUrl(), mAvatar, GlideOptionUtils.getCircleUserOption(mContext));
    }

    @Event({R.id.my_friends, R.id.my_groups})
    private void headClick(View v) {
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.my_friends:
                cls = FriendsListActivity.class;
                break;
            case R.id.my_groups:
                cls = GroupsListActivity.class;
                break;
        }
        // Any other id leaves cls null, and nothing is opened.
        if (cls != null)
            UIUtils.openActivity(mContext, cls);
    }
}
