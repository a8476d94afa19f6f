/*
 * Lets the user pick at most one coupon for an order. On start it reads the "type" extra and the
 * serialized ToOrderForm under "to_cart", posts the form through AllowCouponPresenter, and fills a
 * ListView with either the platform or the store list from the reply. Row taps toggle the choice
 * in ChooseCouponAdapter, and the submit button returns the type and any chosen coupon to the
 * calling screen.
 */
package com.brinomex.mall.coupons;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.ToOrderForm;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ChooseCouponActivity extends BaseActivity implements AllowCouponPresenter.IAllowCouponView, AdapterView.OnItemClickListener {
    @ViewInject(R.id.coupon_list)
    private ListView mCoupon;
    /**
     * Created only once a non-empty list arrives; null until then.
     */
    private ChooseCouponAdapter mAdapter;
    private int couponType;

    @Override
    public int onLayoutId() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // PLATFORM shows platform coupons and STORE shows store coupons. Any other value ends in
        // the empty view.
        couponType = getIntent().getIntExtra("type", CouponType.PLATFORM);
        setBaseTitle(R.string.des_choose_coupon);
        // Padding and a transparent divider of the same size space the coupon cards apart, and
        // clipToPadding false lets rows scroll into the padding.
        mCoupon.setPadding(0, UIUtils.px2Dp(30), 0, UIUtils.px2Dp(30));
        mCoupon.setClipToPadding(false);
        mCoupon.setDivider(new ColorDrawable(ResUtils.color(tencent.im.sdk.R.color.transparent)));
        mCoupon.setDividerHeight(UIUtils.px2Dp(30));
        mCoupon.setOnItemClickListener(this);
        requestAllowCoupon();
    }

    private void requestAllowCoupon() {
        // Without a "to_cart" extra no request is sent and the list keeps no adapter; confirm then
        // returns only the type.
        ToOrderForm vo = (ToOrderForm) getIntent().getSerializableExtra("to_cart");
        if (vo != null) {
            showLoading();
            new AllowCouponPresenter(this).POST(getClass(), vo, false);
        }
    }

    @Override
    public void onAllowedCoupon(AllowCoupon coupon) {
        hideLoading();
        // Stays null for an unknown type, which leads to the empty view.
        List<SellerStoreCoupon> couponList = null;
        if (couponType == CouponType.PLATFORM) {
            couponList = coupon.getPlatformCoupon();
        } else if (couponType == CouponType.STORE) {
            couponList = coupon.getSellerStoreCoupon();
        }
        if (couponList != null && !couponList.isEmpty()) {
            mAdapter = new ChooseCouponAdapter(this, couponList);
            mCoupon.setAdapter(mAdapter);
        } else {
            showRootEmptyView();
        }
    }

    @Override
    public void onAllowedCouponFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item clicks can only come from rows, and rows exist only after mAdapter is set.
        mAdapter.changeChoose(position);
    }

    /**
     * The result always carries the type. The "coupon" extra is present only when a coupon is
     * chosen, so its absence means no coupon. Result code is Constants.ReturnCode.Coupon.
     */
    @Event({R.id.btn_submit})
    private void confirm(View v) {
        Intent intent = new Intent();
        intent.putExtra("type", couponType);
        // mAdapter is null if no list was shown, so the result carries no coupon.
        SellerStoreCoupon coupon = mAdapter != null ? mAdapter.getCoupon() : null;
        if (coupon != null) {
            intent.putExtra("coupon", coupon);
        }
        setResult(Constants.ReturnCode.Coupon, intent);
        finish();
    }

}
