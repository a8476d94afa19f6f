/*
 * Binds each CuisineVideo to an item_video row: author name, time and description as text, like
 * and comment counts, a green or plain like icon chosen from the zan flag, the avatar and the
 * video thumbnail. Fixed placeholders are set before each image load, so a recycled row does not
 * show the previous video's images while the new ones load. The child click ids registered at the
 * end are the ids the fragment's onItemChildClick switches on.
 */
package com.brinomex.mall.cuisine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.common.utils.video.VideoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.view.SelectableRoundedImageView;
import com.brinomex.yw.R;

import java.util.List;

public class CuisineVideoAdapter extends BaseQuickAdapter<CuisineVideo, BaseViewHolder> {


    public CuisineVideoAdapter(@Nullable List<CuisineVideo> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuisineVideo item) {
        helper.setText(R.id.video_nick_name, item.getNickName());
        helper.setText(R.id.video_time, item.getAddTime());
        helper.setText(R.id.video_description, item.getDescription());
        helper.setText(R.id.video_nick_name, item.getNickName());
        helper.setText(R.id.video_zan, String.valueOf(item.getLikeCount()));
        // Liked videos get the green icon; the fragment sets zan after a successful like and
        // redraws the row.
        helper.setImageResource(R.id.zan_img, item.getZan() ? R.drawable.ic_zan_green : R.drawable.ic_zan);
        helper.setText(R.id.video_comments, String.valueOf(item.getCommentCount()));

        ImageView avatar = helper.getView(R.id.video_avatar);
        // Placeholder set first, since the row view may have been recycled from another video.
        avatar.setImageResource(R.drawable.default_img);
        SelectableRoundedImageView videoFace = helper.getView(R.id.video_face);

        //配置用户头像
        GlideHelper.displayImage(mContext, item.getHeadPhoto(), avatar, GlideOptionUtils.getCircleUserOption(mContext));
        //配置视频封面
        videoFace.setImageResource(R.drawable.default_banner_img);
        // The thumbnail is taken from the play URL, replacing the banner placeholder set just
        // before.
        VideoUtils.showVideoThumbnail(item.getPlayUrl(), videoFace);
        // Play and like taps go to the adapter's child click listener, which the fragment sets to
        // itself.
        helper.addOnClickListener(R.id.play_video_layout);
        //对点赞设置点击
        helper.addOnClickListener(R.id.zan_layout);
        //评论
        helper.addOnClickListener(R.id.video_comments);
    }
}
