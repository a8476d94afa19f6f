/*
 * Lists praise entries from PraiseBean in the my-collection row: nickname, time as given, sex
 * icon, the dish's first photo and a round avatar. Avatar taps are reported to the host as child
 * clicks.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.bean.PraiseBean;

import java.util.List;

public class MyPraiseAdapter extends BaseQuickAdapter<PraiseBean, BaseViewHolder> {

    public MyPraiseAdapter(@Nullable List<PraiseBean> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean item) {
        // The time is shown unchanged, with no 每天 replacement, and only the exact string 女 picks
        // the women icon.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getAddTime())
                .addOnClickListener(R.id.iv_head)
                .setImageResource(R.id.iv_sex, "女".equals(item.getSex()) ? R.drawable.women : R.drawable.man);

        // Only the first photo is loaded, and a null or empty list clears iv_display so a recycled
        // row drops its old image.
        if (item.getCookbookPhoto() != null && item.getCookbookPhoto().size() > 0) {
            GlideHelper.displayImage(mContext, item.getCookbookPhoto().get(0), (ImageView) helper.getView(R.id.iv_display));
        } else {
            ((ImageView) helper.getView(R.id.iv_display)).setImageDrawable(null);
        }
        GlideHelper.displayImage(mContext, item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
    }
}
