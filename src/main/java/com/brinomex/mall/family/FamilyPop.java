/*
 * Dropdown popup offering add-friend and create-group actions. showPop builds the BasePopupWindow
 * on its first call and injects the click handler into this object; each call then measures the
 * content and shows it under the anchor view. viewClick dismisses the popup before opening the
 * chosen activity, which relies on showPop having already created pop.
 */
package com.brinomex.mall.family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.family.friend.AddFriendsActivity;
import com.brinomex.mall.family.group.CreateGroupActivity;
import com.brinomex.mall.view.BasePopupWindow;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 描述：亲友展开popwindow
 */
public class FamilyPop {
    private Context mContext;
    private BasePopupWindow pop;

    public FamilyPop(Context mContext) {
        this.mContext = mContext;
    }

    public void showPop(View targetView) {
        if (pop == null) {
            pop = new BasePopupWindow(mContext);
            pop.setBackgroundAlpha(0.9f);
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_family, null);
            x.view().inject(this, view);
            pop.setContentView(view);
            // Outside touches are enabled so the popup can close without a choice being made.
            pop.setOutsideTouchable(true);
        }
        // Measuring with UNSPECIFIED gives the content its natural size before it is shown.
        pop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The negative 8dp vertical offset pulls the popup up so it overlaps the bottom of the
        // anchor by 8dp.
        pop.showAsDropDown(targetView, 0, -UIUtils.dp2Px(8));
    }

    @Event({R.id.pop_add_friends, R.id.pop_create_group_chat})
    private void viewClick(View v) {
        pop.dismiss();
        switch (v.getId()) {
            case R.id.pop_add_friends:
                //打开添加好友
                UIUtils.openActivity(mContext, AddFriendsActivity.class);
                break;
            case R.id.pop_create_group_chat:
                UIUtils.openActivity(mContext, CreateGroupActivity.class);
                break;
        }

    }
}
