/*
 * Shows one coupon list (claimable, owned or invalid, chosen by the couponType argument) as a
 * paged RecyclerView with load-more. The list reloads from page 1 whenever the fragment resumes
 * while visible or is unhidden. onCouponList clears old rows on a refresh, appends the page, then
 * either advances page or ends loading. Tapping a claimable coupon posts it through
 * TakeCouponPresenter and shows the returned message.
 */
package com.brinomex.mall.coupons;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.CouponPageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CouponFragment extends BaseFragment implements ICouponView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, IOkBaseView {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Argument key under which newInstance stores the type.
     */
    public static final String COUPON_TYPE = "couponType";
    /**
     * 可领取的优惠卷
     */
    public static final int WILL_TAKE_COUPON = 0;
    /**
     * 已领取的优惠卷
     */
    public static final int HAVE_COUPON = 1;
    /**
     * 失效的优惠卷
     */
    public static final int INVALID = 4;

    public static CouponFragment newInstance(int couponType) {
        Bundle args = new Bundle();
        args.putInt(COUPON_TYPE, couponType);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int couponType;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Read before initRecycler, because the adapter and the click listener depend on it.
        couponType = getArguments().getInt(COUPON_TYPE);
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden is skipped; onHiddenChanged reloads once the tab is shown.
        if (!hidden) {
            isRefresh = true;
            page = 1;
            request();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With CouponActivity's hide and show, each switch to this tab reloads page 1.
        if (!hidden) {
            isRefresh = true;
            page = 1;
            request();
        }
    }

    private void initRecycler() {
        mRecyclerView.setPadding(0, UIUtils.px2Dp(30), 0, UIUtils.px2Dp(30));
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(ResUtils.color(R.color.app_bg_main_color)).size(UIUtils.px2Dp(30)).build());
        mData = new ArrayList<>();
        mAdapter = new CouponAdapter(mData, couponType);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLoadMordRecyclerNotDivider(mContext, mRecyclerView, mAdapter, this);
        if (couponType == WILL_TAKE_COUPON) {
            // Only claimable coupons can be tapped to take them.
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    /**
     * Asks for 20 items of the current page. HAVE_COUPON adds past=false and use=false; the other
     * types send only page and limit. Claimable goes to CanTakeCouponPresenter, INVALID to
     * CouponInvalidListPresenter, and any other type to CouponListPresenter.
     */
    private void request() {
        CouponPageRequest vo = new CouponPageRequest();
        vo.setLimit(20);
        vo.setPage(page);
        switch (couponType) {
            case HAVE_COUPON:
                vo.setPast(false);
                vo.setUse(false);
                break;
        }
        if (couponType == WILL_TAKE_COUPON) {
            new CanTakeCouponPresenter(this).POST(getClass(), vo, false);
        } else if (couponType == INVALID) {
            new CouponInvalidListPresenter(this).POST(getClass(), vo, false);
        } else {
            new CouponListPresenter(this).POST(getClass(), vo, false);
        }
    }

    CouponAdapter mAdapter;
    List<SellerStoreCoupon> mData;

    @Override
    public void onCouponList(List<SellerStoreCoupon> data) {
        // On a refresh the old rows are cleared first, so page 1 replaces them instead of being
        // appended.
        if (isRefresh) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            isRefresh=false;
        }
        if (data != null) {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.loadMoreComplete();
        // Example: page 1 returns 20 items and page becomes 2; page 2 returns none, so loading
        // ends and page stays 2.
        if (data == null||data.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
        }
    }

    @Override
    public void onCouponFail(String msg) {
        // page is unchanged, so the next load-more asks for the same page again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checked again as well, even though the listener is only set for claimable coupons.
        if (couponType == WILL_TAKE_COUPON) {
            SellerStoreCoupon item = (SellerStoreCoupon) adapter.getItem(position);
            if (item != null) {
                takeCoupon(item.getId(), item.getCouponType());
            }
        }
    }

    /**
     * 领取优惠卷
     */
    private void takeCoupon(long couponId, int couponType) {
        // Only the coupon id and type are sent; the list is not reloaded here.
        showLoading();
        SellerStoreCoupon vo = new SellerStoreCoupon();
        vo.setCouponId(couponId);
        vo.setCouponType(couponType);
        new TakeCouponPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Hides the loading shown by takeCoupon and shows msg whatever rs is.
        hideLoading();
        ShowInfo(msg);
    }
}
