/*
 * Binds comment entries to rows that show the comment id in the name slot, the comment text, a
 * formatted time, and the first photo as a circular image.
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

public class CateAreaDetailsAdapter extends BaseQuickAdapter<CateAreaDetailsCommentBean, BaseViewHolder> {

    public CateAreaDetailsAdapter(@Nullable List<CateAreaDetailsCommentBean> data) {
        super(R.layout.item_cate_area_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateAreaDetailsCommentBean item) {
        helper.setText(R.id.tv_comment_name, item.getId() + "")
                .setText(R.id.tv_content, item.getCommentContent())
                .setText(R.id.tv_comment_time, getServiceEndTime(item.getAddTime()));
        // Only the first photo URL is used. A null or empty list clears the view, so a recycled
        // row does not keep the previous comment's image.
        if (item.getPhotoUrl() != null && item.getPhotoUrl().size() > 0)
            GlideHelper.displayImage(mContext, item.getPhotoUrl().get(0), (ImageView) helper.getView(R.id.iv_comment_head), GlideOptionUtils.getCircleUserOption(mContext));
        else
            ((ImageView) helper.getView(R.id.iv_comment_head)).setImageDrawable(null);
    }

    /**
     * Replaces each "0000-00-00" with a fixed label and returns other times unchanged. Time must
     * not be null, because contains is called on it directly.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00"))
            return time.replace("0000-00-00", "每天");
        return time;
    }
}
