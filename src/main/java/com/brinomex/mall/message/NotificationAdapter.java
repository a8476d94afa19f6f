/*
 * Binds each UserMessage to the same item layout the bulletin list uses, filling in its title, add
 * time and content text.
 */
package com.brinomex.mall.message;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<UserMessage,BaseViewHolder> {

    public NotificationAdapter(@Nullable List<UserMessage> data) {
        super(R.layout.item_message_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessage item) {
        helper.setText(R.id.messageTitle,item.getTitle());
        // The add time is shown as given, without the date formatting that BulletinAdapter
        // applies.
        helper.setText(R.id.messageTime,item.getAddTime());
        helper.setText(R.id.messageContent,item.getContext());
    }
}
