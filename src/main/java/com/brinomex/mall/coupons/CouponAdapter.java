/*
 * Binds SellerStoreCoupon items to item_coupon rows in a RecyclerView and styles them by the tab's
 * couponType. Claimable rows show only text. Other types also make the is_used image visible, and
 * INVALID rows swap the price background and that image and grey the text.
 */
package com.brinomex.mall.coupons;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<SellerStoreCoupon, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so recycled rows always get the same styling and need no
     * reset.
     */
    private int couponType;

    public CouponAdapter(@Nullable List<SellerStoreCoupon> data, int couponType) {
        super(R.layout.item_coupon, data);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerStoreCoupon item) {
        // Scale 0 with BigDecimal.ROUND_DOWN drops the fraction, e.g. 9.99 shows as 9.
        helper.setText(R.id.coupon_price, BigDecimalUtils.round(item.getPrice(), 0, BigDecimal.ROUND_DOWN).toString());
        helper.setText(R.id.coupon_content, item.getContent());
        helper.setText(R.id.coupon_time, getTime(item.getValidTimeStart()) + "-" + getTime(item.getValidTimeEnd()));
        helper.setText(R.id.coupon_title, item.getTitle());
        // For HAVE_COUPON, is_used is made visible but its image and the colors are left as the
        // layout sets them.
        if (couponType != CouponFragment.WILL_TAKE_COUPON) {
            helper.setVisible(R.id.is_used, true);
            if (couponType == CouponFragment.INVALID) {
                helper.setBackgroundRes(R.id.coupon_price_root, R.drawable.ic_coupon_used);
                helper.setImageResource(R.id.is_used, R.drawable.ic_used);
                int color = ResUtils.color(R.color.app_text_small_color);
                helper.setTextColor(R.id.tag_m, color);
                helper.setTextColor(R.id.coupon_price, color);
                helper.setTextColor(R.id.coupon_content, color);
                helper.setTextColor(R.id.coupon_title, color);
            }
        }

    }

    /**
     * Text before the first space with dashes turned into dots; null or empty gives "".
     */
    private String getTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] split = time.split(" ");
            if (split.length > 0) {
                return split[0].replaceAll("-", ".");
            }
        }
        return "";
    }

}
