/*
 * Hosts three CouponFragment tabs (claimable, owned, invalid) in one container and switches them
 * with a RadioGroup. Each fragment is created and tagged the first time its tab is checked, and
 * from then on it is hidden or shown rather than replaced, so its list survives tab changes.
 * initSuccessView sets the listener before checking the first tab, so that check runs
 * onCheckedChanged and adds the first fragment. After the activity is recreated, mCurrentF is
 * null, so the first switch looks up the fragments the FragmentManager restored by tag and hides
 * them before showing the chosen one.
 */
package com.brinomex.mall.coupons;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class CouponActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.coupon_type)
    private RadioGroup mCouponType;
    @ViewInject(R.id.coupon_will_take)
    private RadioButton mWillTakeCoupon;

    @Override
    public int onLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_coupon);
        mCouponType.setOnCheckedChangeListener(this);
        mWillTakeCoupon.setChecked(true);
    }

    private CouponFragment mWillTakeCouponF;
    private CouponFragment mHaveCouponF;
    private CouponFragment mInvalidF;
    /**
     * The fragment now shown; null before the first tab change.
     */
    private CouponFragment mCurrentF;

    private static final String TAG_WILL_TAKE = "coupon_will_take";
    private static final String TAG_HAVE = "coupon_have";
    private static final String TAG_INVALID = "coupon_invalid";

    /**
     * Returns the fragment restored under the tag, or null. Hiding it in the same transaction
     * keeps restored fragments from showing together.
     */
    private CouponFragment restoreHidden(FragmentManager fm, FragmentTransaction ft, String tag) {
        CouponFragment f = (CouponFragment) fm.findFragmentByTag(tag);
        if (f != null) {
            ft.hide(f);
        }
        return f;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Once a fragment is current, the others are already hidden, so only it needs hiding.
        if (mCurrentF != null) {
            beginTransaction.hide(mCurrentF);
        } else {
            mWillTakeCouponF = restoreHidden(fm, beginTransaction, TAG_WILL_TAKE);
            mHaveCouponF = restoreHidden(fm, beginTransaction, TAG_HAVE);
            mInvalidF = restoreHidden(fm, beginTransaction, TAG_INVALID);
        }
        switch (checkedId) {
            case R.id.coupon_will_take:
                if (mWillTakeCouponF == null) {
                    mWillTakeCouponF = CouponFragment.newInstance(CouponFragment.WILL_TAKE_COUPON);
                    beginTransaction.add(R.id.coupon_container, mWillTakeCouponF, TAG_WILL_TAKE);
                }
                mCurrentF = mWillTakeCouponF;
                break;
            case R.id.coupon_have_coupon_redemption:
                if (mHaveCouponF == null) {
                    mHaveCouponF = CouponFragment.newInstance(CouponFragment.HAVE_COUPON);
                    beginTransaction.add(R.id.coupon_container, mHaveCouponF, TAG_HAVE);
                }
                mCurrentF = mHaveCouponF;
                break;
            case R.id.coupon_invalid:
                if (mInvalidF == null) {
                    mInvalidF = CouponFragment.newInstance(CouponFragment.INVALID);
                    beginTransaction.add(R.id.coupon_container, mInvalidF, TAG_INVALID);
                }
                mCurrentF = mInvalidF;
                break;
        }
        // Show comes after the hide in one transaction, so only the chosen fragment is visible
        // once it is committed.
        beginTransaction.show(mCurrentF);
        beginTransaction.commit();
    }
}
