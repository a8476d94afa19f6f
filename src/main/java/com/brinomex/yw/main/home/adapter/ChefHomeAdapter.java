/*
 * Binds each CateAreaBean to a home row with its name, description and cover photo.
 */
package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.CateAreaBean;

import java.util.List;

public class ChefHomeAdapter  extends BaseQuickAdapter<CateAreaBean, BaseViewHolder> {

    public ChefHomeAdapter(@Nullable List<CateAreaBean> data) {
        super(R.layout.item_chef_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateAreaBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_content,item.getDescription());
        // Unlike the avatars in the other adapters, no GlideOptionUtils option is passed here, so
        // the cover loads with GlideHelper's plain call.
        GlideHelper.displayImage(mContext, item.getCoverPhotoUrl(), (ImageView) helper.getView(R.id.iv_head));
    }
}
