/*
 * Adapter for the video picker grid, where each cell is a thumbnail drawn from the Video's file
 * path.
 */
package com.brinomex.mall.video.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.utils.video.Video;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.utils.FFVideoUtils;
import com.brinomex.yw.R;

import java.util.List;

public class ChooseVideoAdapter extends BaseBaseAdapter<Video> {

    public ChooseVideoAdapter(Context context, List<Video> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        // Inflates the cell layout only when no recycled view is offered; a recycled view is
        // reused as is.
        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_video, parent, false);
        }
        ImageView face = SuperViewHolder.get(convertView, R.id.item_video);
        // The thumbnail is set on every call, not just on inflation, so a recycled cell does not
        // keep the previous video's image.
        FFVideoUtils.showVideoThumbnail(getItem(position).getPath(), face);
        return convertView;
    }

}
