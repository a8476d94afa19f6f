/*
 * Draws each SellerStoreCoupon into an item_coupon row with a visible checkbox and keeps a single
 * selection. hisPos holds the checked index and coupon the checked item. changeChoose clears every
 * item's flag, then either unselects (the same row tapped again) or checks the new row, and
 * redraws the list. Checkbox clicks here and row clicks from ChooseCouponActivity both go through
 * changeChoose.
 */
package com.brinomex.mall.coupons;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

public class ChooseCouponAdapter extends BaseBaseAdapter<SellerStoreCoupon> implements View.OnClickListener {
    /**
     * -1 means no row is chosen.
     */
    private int hisPos = -1;

    public ChooseCouponAdapter(Context context, List<SellerStoreCoupon> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
            // Only set when a row is inflated; recycled rows keep it.
            convertView.setBackgroundColor(ResUtils.color(R.color.white));
        }
        TextView title = SuperViewHolder.get(convertView, R.id.coupon_title);
        TextView price = SuperViewHolder.get(convertView, R.id.coupon_price);
        TextView enough = SuperViewHolder.get(convertView, R.id.coupon_enough);
        TextView content = SuperViewHolder.get(convertView, R.id.coupon_content);
        TextView time = SuperViewHolder.get(convertView, R.id.coupon_time);
        CheckBox cb = SuperViewHolder.get(convertView, R.id.cb_coupon);
        cb.setVisibility(View.VISIBLE);
        // The position tag lets onClick map the checkbox back to its row; rebinding a recycled row
        // overwrites it.
        cb.setTag(position);
        cb.setOnClickListener(this);
        // A focusable child in a ListView row would keep the row from getting item clicks.
        cb.setFocusable(false);
        SellerStoreCoupon item = mData.get(position);
        title.setText(item.getTitle());
        // Scale 0 with BigDecimal.ROUND_DOWN drops the fraction, e.g. 9.99 shows as 9.
        price.setText(BigDecimalUtils.round(item.getPrice(), 0, BigDecimal.ROUND_DOWN).toString());
        enough.setText(StringFormatUtils.xmlStrFormat(item.getRequirePrice().toString(), R.string.param_enough_x_money_use));
        content.setText(item.getContent());
        time.setText(getTime(item.getValidTimeStart()) + "-" + getTime(item.getValidTimeEnd()));
        // The checked state comes from the item's flag, so it stays right when rows are recycled.
        cb.setChecked(item.getCheck());
        return convertView;
    }

    /**
     * Keeps the text before the first space and turns dashes into dots, e.g. yyyy-MM-dd HH:mm:ss
     * becomes yyyy.MM.dd; null or empty gives "".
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

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        changeChoose(pos);

    }

    /**
     * Example: with hisPos -1, tapping 2 checks item 2 and sets hisPos 2; tapping 2 again clears
     * everything and sets hisPos -1 and coupon null; tapping 3 while 2 is chosen moves the check
     * to 3.
     */
    public void changeChoose(int pos) {
        checkFalse();
        if (pos == hisPos) {
            hisPos = -1;
            coupon = null;
        } else {
            coupon = mData.get(pos);
            coupon.setCheck(true);
            hisPos = pos;
        }
        notifyDataSetChanged();

    }

    /**
     * Clearing every flag first leaves at most one item checked after changeChoose.
     */
    private void checkFalse() {
        for (SellerStoreCoupon coupon : mData) {
            coupon.setCheck(false);
        }
    }

    /**
     * The chosen item, or null when nothing is chosen; read by ChooseCouponActivity on submit.
     */
    private SellerStoreCoupon coupon;

    public SellerStoreCoupon getCoupon() {
        return coupon;
    }
}
