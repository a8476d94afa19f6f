/*
 * RecyclerView adapter on BaseQuickAdapter that shows each UserCommunity name in an only_tv row
 * with a white background.
 */
package com.brinomex.mall.address;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<UserCommunity,BaseViewHolder> {
    public CommunityAdapter(@Nullable List<UserCommunity> data) {
        super(R.layout.only_tv,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommunity item) {
        helper.setText(R.id.only_tv,item.getName());
        // The background is set on every bind, so each row is white whatever the layout's default.
        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
    }
}
