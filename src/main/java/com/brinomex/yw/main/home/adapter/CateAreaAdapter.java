package com.brinomex.yw.main.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.yw.R;

import java.util.List;

public class CateAreaAdapter extends BaseQuickAdapter<ChefCookbook, BaseViewHolder> {

    public CateAreaAdapter(@Nullable List<ChefCookbook> data) {
        super(R.layout.item_cate_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefCookbook item) {
        helper.setText(R.id.tv_name, item.getName());
        // Only the first photo is shown. For a null or empty list the load is skipped and the
        // image view is cleared.
        if (item.getPhotoUrl() != null && item.getPhotoUrl().size() > 0)
            GlideHelper.displayImage(mContext, item.getPhotoUrl().get(0), (ImageView) helper.getView(R.id.iv_head));
        else
            ((ImageView) helper.getView(R.id.iv_head)).setImageDrawable(null);
    }
}
