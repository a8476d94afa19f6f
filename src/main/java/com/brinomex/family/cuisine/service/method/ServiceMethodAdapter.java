/*
 * Adapter that shows each ServiceMethod as a single text row with a white background; the caller
 * passes the row list, which may be null.
 */
package com.brinomex.family.cuisine.service.method;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * 服务方式
 */
public class ServiceMethodAdapter extends BaseQuickAdapter<ServiceMethod, BaseViewHolder> {

    public ServiceMethodAdapter(@Nullable List<ServiceMethod> data) {
        // Rows inflate R.layout.only_tv, whose only_tv view convert fills with the method name.
        super(R.layout.only_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMethod item) {
        //TextView的相关设置
        helper.setText(R.id.only_tv, item.getName());
        //背景颜色
        helper.setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white));
    }
}
