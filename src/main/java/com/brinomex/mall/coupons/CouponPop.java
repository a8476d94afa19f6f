/*
 * Shows a popup at the bottom centre of a given view and closes it when the confirm control is
 * tapped. The list view and the confirm handler are bound through xUtils annotations.
 */
package com.brinomex.mall.coupons;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.brinomex.mall.view.BasePopupWindow;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CouponPop {

    private BasePopupWindow pop;
    @ViewInject(R.id.coupon_list)
    private ScrollListView mCouponList;

    public void showCouponPop(Context ctx, View detailRoot, List<SellerStoreCoupon> data, AdapterView.OnItemClickListener listener) {
        // Bottom and horizontal-centre gravity with zero offsets places the popup flush with the
        // bottom edge, centred, in detailRoot's window.
        pop.showAtLocation(detailRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * xUtils binds this private method to taps on tv_confirm.
     */
    @Event(R.id.tv_confirm)
    private void onConfirm(View view) {
        pop.dismiss();
    }
}
