/*
 * Binds comment entries to the same row layout as the area details screen and adds a visible
 * overall-score line. The name slot shows the comment id, the time goes through the zero-date
 * replacement, and the first photo becomes a circular avatar.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsCommentBean;

import java.util.List;

public class PersonCenterCommentAdapter extends BaseQuickAdapter<CateAreaDetailsCommentBean, BaseViewHolder> {

    public PersonCenterCommentAdapter(@Nullable List<CateAreaDetailsCommentBean> data) {
        super(R.layout.item_cate_area_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateAreaDetailsCommentBean item) {
        // The overall-score line is made visible and always set to zero after its label.
        helper.setText(R.id.tv_comment_name, item.getId() + "")
                .setText(R.id.tv_comment_time, getServiceEndTime(item.getAddTime()))
                .setVisible(R.id.tv_all_mark, true)
                .setText(R.id.tv_all_mark,"综合评分：" + "0")
                .setText(R.id.tv_content, item.getCommentContent());
        // Only the first photo is shown as a circular avatar. A null or empty list clears the image.
        if (item.getPhotoUrl() != null && item.getPhotoUrl().size() > 0)
            GlideHelper.displayImage(mContext, item.getPhotoUrl().get(0), (ImageView) helper.getView(R.id.iv_comment_head), GlideOptionUtils.getCircleUserOption(mContext));
        else
            ((ImageView) helper.getView(R.id.iv_comment_head)).setImageDrawable(null);
    }

    /**
     * Replaces each "0000-00-00" with a fixed label and leaves the rest as is, so "0000-00-00
     * 10:00" keeps its time part. Time must not be null.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00"))
            return time.replace("0000-00-00", "每天");
        return time;
    }
}
