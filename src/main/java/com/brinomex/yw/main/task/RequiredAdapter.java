/*
 * Fills each item_required row from a FamilyService with its name, its slash-joined dish names,
 * its end time and its two price-formatted fees.
 */
package com.brinomex.yw.main.task;

import android.support.annotation.Nullable;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.yw.R;

import java.util.List;

public class RequiredAdapter extends BaseQuickAdapter<FamilyService, BaseViewHolder> {

    public RequiredAdapter(@Nullable List<FamilyService> data) {
        super(R.layout.item_required, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyService item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_cuisines_name, getDishes(item.getServiceMenus()));
        helper.setText(R.id.tv_time, getServiceEndTime(item.getServiceEndTime()));
        // Both fees must be non-null, because toString is called on them; each is formatted with
        // param_price and the two are joined by a comma.
        helper.setText(R.id.tv_price, StringFormatUtils.xmlStrFormat(item.getServiceFee().toString(), R.string.param_price) + ","
                + StringFormatUtils.xmlStrFormat(item.getSeasoningFee().toString(), R.string.param_price));
    }

    /**
     * Joins dish names with "/" and adds no trailing slash, so dishes A, B, C give "A/B/C"; a null
     * or empty list gives "".
     */
    private String getDishes(List<ServiceCuisine> serviceMenus) {
        StringBuilder  builder = new StringBuilder();
        if(serviceMenus != null) {
            int size = serviceMenus.size();
            for (int i = 0; i < size; i++) {
                builder.append(serviceMenus.get(i).getName());
                if (i != size -1) {
                    builder.append("/");
                }
            }
        }
        return  builder.toString();
    }

    /**
     * time must be non-null; every "0000-00-00" is replaced, so "0000-00-00 18:00" shows as "每天
     * 18:00", and other times pass through unchanged.
     */
    private String getServiceEndTime (String time) {
        return time.contains("0000-00-00") ?
               time.replace("0000-00-00", "每天")
               : time;
    }
}
