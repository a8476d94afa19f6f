/*
 * Binds each FamilyOrder to an item_family_order row, and takes every displayed field from the
 * order's nested FamilyService. Every row shows a cancel button. The second button appears only
 * when the order's confirm user is the logged-in user, and its label depends on identify. Clicks
 * on both buttons are registered as child clicks, so the hosting screen handles them through its
 * child-click listener.
 */
package com.brinomex.family.cuisine.request;

import android.support.annotation.Nullable;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<FamilyOrder,BaseViewHolder> {

    /**
     * 0 labels the second button "确认接单", and any other value labels it "确认订单".
     */
    private int identify;

    public MsgListAdapter(@Nullable List<FamilyOrder> data ,int identify) {
        super(R.layout.item_family_order, data);
        this.identify = identify;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyOrder item) {
        // The order must carry a service with a non-null fee, because the calls below dereference
        // both without checks.
        FamilyService service = item.getChefService();

        helper.setText(R.id.service_name, service.getName());
        helper.setText(R.id.service_material, getDishes(service.getServiceMenus()));
        helper.setText(R.id.service_time, getServiceEndTime(service.getServiceEndTime()));
        helper.setText(R.id.service_method, service.getTypeName());
        helper.setText(R.id.service_fees, StringFormatUtils.xmlStrFormat(service.getServiceFee().toString(), R.string.param_price));

        helper.setText(R.id.item_order_btn1, R.string.des_cancel_order);
        helper.addOnClickListener(R.id.item_order_btn1);
        helper.setVisible(R.id.item_order_btn1,true);

        // longValue() unboxes the confirm user id, so an order without one throws here.
        if (item.getConfirmUserId().longValue() == UserCache.getUserId()){
            helper.setText(R.id.item_order_btn2,identify == 0? "确认接单":"确认订单");
            helper.addOnClickListener(R.id.item_order_btn2);
            helper.setVisible(R.id.item_order_btn2,true);
        }else {
            // Rows are recycled, so a row that showed this button earlier must be hidden again
            // explicitly. Passing false hides it.
            helper.setGone(R.id.item_order_btn2,false);
        }

    }

    /**
     * 获取当前家厨服务的菜品
     *
     * @param serviceMenus
     * @return
     */
    private String getDishes(List<ServiceCuisine> serviceMenus) {
        // Joins the dish names with "/", for example [A, B, C] gives "A/B/C" and one dish gives
        // "A". A null list gives "".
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
     * 服务截止时间是否需要按每天格式展示
     *
     * @return
     */
    private String getServiceEndTime(String time) {
        // Swaps the placeholder date for "每天", so "0000-00-00 18:00" becomes "每天 18:00". A null
        // time, or a real date, is returned unchanged.
        if (time != null && time.contains("0000-00-00")) {
            return time.replace("0000-00-00", "每天");
        }
        return time;
    }
}
