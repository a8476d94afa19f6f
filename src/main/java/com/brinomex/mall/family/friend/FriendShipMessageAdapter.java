/*
 * Binds each friend-request row: the avatar and name, then either the refuse/agree buttons or a
 * status text. Which one is chosen by the value FriendShipStatus.statusDescription returns for the
 * item's type.
 */
package com.brinomex.mall.family.friend;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

import tencent.im.sdk.FriendShipStatus;
import tencent.im.sdk.model.FriendFuture;

public class FriendShipMessageAdapter extends BaseQuickAdapter<FriendFuture, BaseViewHolder> {
    public FriendShipMessageAdapter(@Nullable List<FriendFuture> data) {
        super(R.layout.item_friend_ship, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendFuture item) {
        ImageView avatar = helper.getView(R.id.friend_ship_avatar);
        GlideHelper.displayImage(mContext, item.getAvatarUrl(), avatar);
        helper.setText(R.id.friend_ship_name, item.getName());
        int type = FriendShipStatus.statusDescription(item.getType());
        // A value of -1 leaves the buttons and the status view as they are.
        if (type != -1) {
            if (type == 1) {
                // setGone with true shows the view, so a value of 1 shows both buttons and hides
                // the status text.
                helper.setGone(R.id.friend_ship_refuse, true);
                helper.setGone(R.id.friend_ship_agree, true);
                helper.setGone(R.id.friend_ship_status, false);
                // Taps on these buttons reach the OnItemChildClickListener, which is
                // FriendShipMessageActivity; rows that show a status register no clicks.
                helper.addOnClickListener(R.id.friend_ship_refuse);
                helper.addOnClickListener(R.id.friend_ship_agree);
            } else {
                helper.setGone(R.id.friend_ship_refuse, false);
                helper.setGone(R.id.friend_ship_agree, false);
                helper.setGone(R.id.friend_ship_status, true);
                // Any other value is used as a string resource id for the status text.
                helper.setText(R.id.friend_ship_status, type);
            }
        }
    }
}
