/*
 * Renders each VideoComment as a row with nickname, time, content and a circular avatar loaded by
 * Glide. Rows reuse convertView when one is given and inflate item_video_comment only when none
 * exists.
 */
package com.brinomex.mall.video.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

public class CommentListAdapter extends BaseBaseAdapter<VideoComment> {

    public CommentListAdapter(Context context, List<VideoComment> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent but passes false, so the list attaches the row rather than
            // this call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false);
        }
        TextView nickName = SuperViewHolder.get(convertView, R.id.comment_nick_name);
        TextView time = SuperViewHolder.get(convertView, R.id.comment_time);
        TextView content = SuperViewHolder.get(convertView, R.id.comment_content);
        ImageView avatar = SuperViewHolder.get(convertView, R.id.comment_avatar);
        // Resets a recycled row's avatar to the default image first, so the previous comment's
        // photo does not show while the new one loads.
        avatar.setImageResource(R.drawable.default_img);
        VideoComment item = getItem(position);
        nickName.setText(item.getNickName());
        time.setText(item.getAddTime());
        content.setText(item.getContent());
        GlideHelper.displayImage(mContext, item.getHeadPhoto(), avatar, GlideOptionUtils.getCircleUserOption(mContext));
        return convertView;
    }
}
