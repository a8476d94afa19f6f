/*
 * Binds each system notice to a list row that shows its issue time, title and content, and opens a
 * web page screen for it when the row is tapped. A row is inflated only when there is no view to
 * recycle. The fields are looked up through SuperViewHolder and set again on every call, so a
 * recycled row shows the notice at its new position.
 */
package com.brinomex.mall.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.DateUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.WebShowUrlActivity;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.SystemNotice;
import com.brinomex.yw.R;

import java.util.List;

public class BulletinAdapter extends BaseBaseAdapter<SystemNotice> {

    public BulletinAdapter(Context context, List<SystemNotice> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_comment, parent, false);
        }

            LinearLayout mRoot = SuperViewHolder.get(convertView, R.id.messageRoot);
            TextView mTime = SuperViewHolder.get(convertView, R.id.messageTime);
            TextView mTitle = SuperViewHolder.get(convertView, R.id.messageTitle);
            TextView mContent = SuperViewHolder.get(convertView, R.id.messageContent);

            // This is final so the click listener below keeps the notice bound at this position,
            // and the listener is replaced each time the row is rebound.
            final SystemNotice data = mData.get(position);
            mTime.setText(DateUtils.formatYMDHM2(data.getIssueTime()));
            mTitle.setText(data.getTitle());
            mContent.setText(data.getContent());
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String location = data.getLocation();
                    // Passes the title, the content and the notice's location, under the key _url,
                    // to WebShowUrlActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("title",data.getTitle());
                    bundle.putString("web_content",data.getContent());
                    bundle.putString("_url",location);
                    UIUtils.openActivity(mContext, WebShowUrlActivity.class,bundle);
                }
            });

        return convertView;
    }
}
