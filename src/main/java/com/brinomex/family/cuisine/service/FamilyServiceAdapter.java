/*
 * Binds each FamilyService to one row of the item_family_service layout, using the recycler
 * adapter base class that calls convert once per row. A row shows the name, the menu dish names
 * joined by slashes, the end time with the all-zero date replaced by a daily label, the type name,
 * and the service and seasoning fees formatted with the param_price string resource.
 */
package com.brinomex.family.cuisine.service;

import android.support.annotation.Nullable;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.yw.R;

import java.util.List;

public class FamilyServiceAdapter extends BaseQuickAdapter<FamilyService, BaseViewHolder> {
    public FamilyServiceAdapter(@Nullable List<FamilyService> data) {
        super(R.layout.item_family_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyService item) {
        helper.setText(R.id.service_name, item.getName());
        helper.setText(R.id.service_material, getDishes(item.getServiceMenus()));
        helper.setText(R.id.service_time, getServiceEndTime(item.getServiceEndTime()));
        helper.setText(R.id.service_method, item.getTypeName());
        // Both fees are rendered through toString and the same price resource, so currency
        // formatting lives in the resource, not here.
        helper.setText(R.id.service_fees, StringFormatUtils.xmlStrFormat(item.getServiceFee().toString(), R.string.param_price))
                .setText(R.id.tv_all_seasoning, StringFormatUtils.xmlStrFormat(item.getSeasoningFee().toString(), R.string.param_price));
    }

    /**
     * Joins dish names with "/" and no trailing separator, so menus A, B, C give "A/B/C"; a null
     * or empty list gives "".
     */
    private String getDishes(List<ServiceCuisine> serviceMenus) {
        StringBuilder builder = new StringBuilder();
        if (serviceMenus != null) {
            int size = serviceMenus.size();
            for (int i = 0; i < size; i++) {
                builder.append(serviceMenus.get(i).getName());
                if (i != size - 1) {
                    builder.append("/");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Replaces every occurrence, so "0000-00-00 18:00" becomes "每天 18:00"; other times pass
     * through unchanged.
     */
    private String getServiceEndTime(String time) {
        // a 0000-00-00 date stands for a daily service
        return time.contains("0000-00-00") ? time.replace("0000-00-00", "每天") : time;
    }
}
