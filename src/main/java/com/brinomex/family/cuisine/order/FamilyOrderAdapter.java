/*
 * Binds each FamilyOrder to an item_family_order row: the service name, dishes joined by slashes,
 * end time, type name and formatted fee. The second button is wired on every row. The first
 * depends on the tab state and identify fixed when the adapter is built, so every row in one list
 * gets the same buttons. Clicks reach the screen through the adapter's child-click listener.
 */
package com.brinomex.family.cuisine.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.yw.R;

import java.util.List;

public class FamilyOrderAdapter extends BaseQuickAdapter<FamilyOrder, BaseViewHolder> {
    private int identify;
    private int orderState;

    public FamilyOrderAdapter(@Nullable List<FamilyOrder> data, int orderState, int identify) {
        super(R.layout.item_family_order, data);
        this.orderState = orderState;
        this.identify = identify;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder item) {
        // Every order shown must have its chef service set, and the fee must be non-null, because
        // both are dereferenced directly.
        FamilyService service = item.getChefService();
        helper.setText(R.id.service_name, service.getName());
        helper.setText(R.id.service_material, getDishes(service.getServiceMenus()));
        helper.setText(R.id.service_time, getServiceEndTime(service.getServiceEndTime()));
        helper.setText(R.id.service_method, service.getTypeName());
        helper.setText(R.id.service_fees, StringFormatUtils.xmlStrFormat(service.getServiceFee().toString(), R.string.param_price));
        helper.addOnClickListener(R.id.item_order_btn2);
        TextView btn1 = (TextView) helper.getView(R.id.item_order_btn1);
        // The first button is made visible and clickable only for NO_COMPLETED with identify
        // CUSTOMER. The second button is clickable for every order.
        if (FamilyOrderState.NO_COMPLETED == this.orderState && ServiceIdentify.CUSTOMER == this.identify) {
            btn1.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_order_btn1);
        }
    }

    /**
     * Joins names with "/" between them and none at the ends. [A, B, C] gives "A/B/C", a single
     * name gives just that name, and a null or empty list gives "".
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
     * time must be non-null. Every "0000-00-00" is replaced by the fixed text in the escape, so in
     * "0000-00-00 18:00" the " 18:00" part is kept after it. Other times are returned unchanged.
     */
    private String getServiceEndTime(String time) {
        if (time.contains("0000-00-00")) {
            return time.replace("0000-00-00", "\u6bcf\u5929");
        }
        return time;
    }
}
