/*
 * Binds each follower to a row of the collection layout with nickname, formatted add time, a sex
 * icon and a circular avatar. The right arrow and follow text are shown and the display image is
 * hidden. Taps on the avatar are reported as child clicks.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.MyFansBean;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFansBean, BaseViewHolder> {

    public MyFansAdapter(@Nullable List<MyFansBean> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansBean item) {
        // Only the exact string "女" picks the women icon. Any other value, including null, picks
        // the man icon.
        helper.setText(R.id.tv_name, item.getNickName())
                .setVisible(R.id.iv_right, true)
                .setVisible(R.id.tv_attention, true)
                .setText(R.id.tv_time, getServiceEndTime(item.getAddTime()))
                .setVisible(R.id.iv_display, false)
                .addOnClickListener(R.id.iv_head)
                .setImageResource(R.id.iv_sex, "女".equals(item.getSex()) ? R.drawable.women : R.drawable.man);
        GlideHelper.displayImage(mContext, item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
    }

    /**
     * Turns each "0000-00-00" into a fixed label and leaves other times unchanged. Time must be
     * non-null.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00"))
            return time.replace("0000-00-00", "每天");
        return time;
    }
}
