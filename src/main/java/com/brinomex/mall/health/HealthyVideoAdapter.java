/*
 * Binds HealthyVideo items to item_healthy_video rows and shows only a thumbnail for each row.
 */
package com.brinomex.mall.health;

import android.support.annotation.Nullable;

import com.android.common.utils.video.VideoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.cuisine.CuisineVideo;
import com.brinomex.mall.view.SelectableRoundedImageView;
import com.brinomex.yw.R;

import java.util.List;

public class HealthyVideoAdapter extends BaseQuickAdapter<HealthyVideo, BaseViewHolder> {
    public HealthyVideoAdapter(@Nullable List<HealthyVideo> data) {
        super(R.layout.item_healthy_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyVideo item) {
        CuisineVideo video = item.getLocalCuisineVideo();
        //显示封面图片
        SelectableRoundedImageView videoFace = helper.getView(R.id.video_face);
        // The thumbnail comes from the cuisine video's play URL, so each item's
        // getLocalCuisineVideo must be non-null.
        VideoUtils.showVideoThumbnail(video.getPlayUrl(), videoFace);
    }
}
