/*
 * Row adapter for nearby entries that shows each entry's name, its distance in metres and an image
 * taken from its business-license URL, loaded with the circle option.
 */
package com.brinomex.yw.main.chef;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.EducateOrganizeBean;

import java.util.List;

public class NearByRecommendAdapter extends BaseQuickAdapter<EducateOrganizeBean,BaseViewHolder> {
    public NearByRecommendAdapter(@Nullable List<EducateOrganizeBean> data) {
        super(R.layout.item_near_by_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducateOrganizeBean item) {
        // The text is built by joining strings, so a distance of 350 is shown as "距离350米".
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_distance,"距离"+item.getDistance()+"米");

        GlideHelper.displayImage(mContext,item.getBusinessLicense(),(ImageView) helper.getView(R.id.iv_head),GlideOptionUtils.getCircleOption(mContext));
    }
}
