/*
 * Lists family-cuisine orders in a paged RecyclerView and lets the user confirm that a service is
 * completed. newInstance stores an identity and an order state as arguments. initSuccessView reads
 * them, builds the adapter and fetches the first page through FamilyOrderListPresenter. That
 * presenter's callbacks append rows and advance the inherited page counter. Confirming an order
 * goes through a confirmation dialog to ServiceOrderConfirmPresenter, whose onResult opens the
 * reward dialog and reloads from page 1; a chosen reward amount then opens PayActivity in pay-only
 * mode.
 */
package com.brinomex.family.cuisine.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.page.FamilyOrderRequest;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.family.cuisine.service.release.RewardDialog;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class FamilyOrderFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        IFamilyOrderListView,
        BaseQuickAdapter.OnItemChildClickListener,
        IOkBaseView, RewardDialog.IRewardView {

    /**
     * Values 0, 1 and 2 make request() filter orders by service user id; any other value filters
     * by buyer id.
     */
    private int identity;

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private List<FamilyOrder> mData;
    private FamilyOrderAdapter mAdapter;
    /**
     * Row whose first button was tapped, kept across the confirmation dialog until
     * confirmOrderCompleted reads it; -1 until a tap.
     */
    private int mEditPosition = -1;
    private int state;
    private RewardDialog mRewardDialog;

    /**
     * The keys written here must match the ones initSuccessView reads back.
     */
    public static FamilyOrderFragment newInstance(int identify, int state) {
        Bundle args = new Bundle();
        args.putInt("identify", identify);
        args.putInt("order_state", state);
        FamilyOrderFragment fragment = new FamilyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        identity = getArguments().getInt("identify");
        state = getArguments().getInt("order_state");
        // Created before the first request so onResult can show it whenever a confirmation
        // succeeds.
        mRewardDialog = new RewardDialog(mContext, dialogUtils, this);
        initRecycler();
        request();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new FamilyOrderAdapter(mData, state, identity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The fragment is passed as the RequestLoadMoreListener, so load-more requests reach
        // onLoadMoreRequested.
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    private void request() {
        FamilyOrderRequest req = new FamilyOrderRequest();
        // The page comes from the inherited counter, which onFamilyOrderList advances only after a
        // non-empty response; e.g. after pages 1 and 2 both return rows, the next request asks for
        // page 3.
        req.setPage(page);
        req.setLimit(20);
        req.setStatus(state);
        if (identity == 0 || identity == 1 || identity == 2) {
            req.setServiceUserId(UserCache.getUserId());
        } else {
            req.setBuyerId(UserCache.getUserId());
        }

        // The response arrives later in onFamilyOrderList or onFamilyOrderListFail, not as a
        // return value.
        new FamilyOrderListPresenter(this).POST(getClass(), req, false);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyOrder order = (FamilyOrder) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("family_service_order", order);
        // The detail screen gets both the order and its chef service, while the second-button path
        // passes only the service.
        bundle.putSerializable("family_service", order.getChefService());
        UIUtils.openActivity(mContext, ServiceDetailActivity.class, bundle);
    }

    @Override
    public void onFamilyOrderList(List<FamilyOrder> familyOrders) {
        // onResult sets this before reloading, so the old rows are cleared only when the fresh
        // page 1 response arrives.
        if (isRefresh) {
            isRefresh = false;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null or empty response ends load-more; a page shorter than the limit of 20 still
        // advances the counter, so the end is only detected by the following, empty request.
        if (null != familyOrders && !familyOrders.isEmpty()) {
            mData.addAll(familyOrders);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            page++;
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFamilyOrderListFail(String msg) {
        // The page counter is left as is, so a retry asks for the same page again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_order_btn1:
                // The position is stored instead of the order and is looked up again only after
                // the dialog is confirmed.
                mEditPosition = position;
                showDialog();
                break;
            case R.id.item_order_btn2:
                UIUtils.openActivity(mContext, ServiceDetailActivity.class, "family_service",
                        mAdapter.getItem(position).getChefService());
                break;
            default:
                break;
        }

    }

    private void showDialog() {
        final DialogUtils utils = new DialogUtils(mContext);
        utils.createDialog("确认完成", "确认服务已完成？");
        utils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                confirmOrderCompleted();
            }
        });
    }

    private void confirmOrderCompleted() {
        showLoading();
        FamilyOrder item = mAdapter.getItem(mEditPosition);
        // The order number is sent as a string; the outcome comes back through onResult, which
        // hides the loading indicator shown above.
        new ServiceOrderConfirmPresenter(this).GET(getClass(), String.valueOf(item.getOrderNumber()), true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Runs on both success and failure, showing the server's message either way.
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            mRewardDialog.showDialog("打赏");
            // Resetting to page 1 with isRefresh set makes the next list response replace the rows
            // instead of appending to them.
            isRefresh = true;
            page = 1;
            request();
        }
    }

    @Override
    public void onReward(String price) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_sum", price);
        bundle.putBoolean("onlyPay", true);
        // The amount is passed on exactly as the reward dialog gave it, as a string.
        UIUtils.openActivityForResult(mContext, PayActivity.class, bundle);
    }

    @Override
    public void onRewardFail(String error) {
        ShowInfo(error);
    }
}
