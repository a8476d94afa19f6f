/*
 * Shows the current user's family-cuisine orders in a paged list and lets the user act on each
 * order through confirm dialogs. newInstance stores a status filter and an identity in the
 * arguments, and initSuccessView reads them back before the first request. request posts a query
 * filtered by status and by the cached user id, and onFamilyOrderList either replaces the list for
 * page 1 or appends for later pages. A tap on an item's button stores that order in mFamilyOrder
 * and opens a dialog chosen by button and status. Confirming the dialog sends a request keyed by
 * the order number, and onResult then reloads page 1.
 */
package com.brinomex.yw.main.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.chef.CommentDetailActivity;
import com.brinomex.family.cuisine.order.ChefOrderPaidPresenter;
import com.brinomex.family.cuisine.order.ChefServiceOrderConfirmPresenter;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.FamilyOrderListPresenter;
import com.brinomex.family.cuisine.order.FamilyOrderState;
import com.brinomex.family.cuisine.order.IFamilyOrderListView;
import com.brinomex.family.cuisine.order.ServiceOrderConfirmPresenter;
import com.brinomex.family.cuisine.page.FamilyOrderRequest;
import com.brinomex.family.cuisine.service.release.RewardDialog;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.adapter.MyOrderAdapter;
import com.brinomex.yw.main.my.presenter.ChefCancelOrderPresenter;
import com.brinomex.yw.main.my.presenter.ChefReceiveOrderPresenter;
import com.brinomex.yw.main.my.presenter.CustomerCancelOrderPresenter;

import java.io.Serializable;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, IFamilyOrderListView, IOkBaseView,RewardDialog.IRewardView {

    private MyOrderAdapter mAdapter;
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * The order whose row was tapped last. Dialog confirm callbacks read it later, so a click
     * handler must set it before a dialog opens.
     */
    private FamilyOrder mFamilyOrder;
    /**
     * The status filter read from the arguments. FamilyOrderState.ALL_ORDER means no status is
     * sent.
     */
    private int mOrder_state;
    /**
     * Compared only with ServiceIdentify.CUSTOMER, to choose between the customer and chef request
     * classes.
     */
    private int identity;
    private RewardDialog mRewardDialog;

    /**
     * Stores its values under "order_state" and "identify", the keys initSuccessView reads back.
     */
    public static MyOrderFragment newInstance(int identify, int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", state);
        bundle.putInt("identify", identify);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    /**
     * Reloads from page 1 each time the fragment becomes visible again, so a tab that was shown
     * again displays fresh data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            request();
        }
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // -1 is used when no state was passed. request() then sends it as the status filter,
        // because only ALL_ORDER is skipped.
        mOrder_state = getArguments().getInt("order_state", -1);
        identity = getArguments().getInt("identify");
        // The reward dialog is built once and reused by the COMPLETED branch and by onResult.
        mRewardDialog = new RewardDialog(mContext, dialogUtils, this);
        request();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new MyOrderAdapter(null, identity);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Pull-to-refresh restarts paging at page 1, so the result replaces the list instead of being
     * appended.
     */
    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        page = 1;
        request();
    }

    /**
     * Pages hold 20 orders. ALL_ORDER sends no status, so that tab lists orders of every
     * status.
     */
    private void request() {
        FamilyOrderRequest req = new FamilyOrderRequest();
        req.setPage(page);
        req.setLimit(20);
        if (mOrder_state != FamilyOrderState.ALL_ORDER)
            req.setStatus(mOrder_state);
        // Whether to filter by service user or by buyer comes from UserCache.getIsChef, not from
        // the identity argument.
        if (UserCache.getIsChef()) {
            req.setServiceUserId(UserCache.getUserId());
        } else req.setBuyerId(UserCache.getUserId());
        new FamilyOrderListPresenter(this).POST(getClass(), req, false);
    }

    /**
     * Advances the page before requesting. If the request fails, onFamilyOrderListFail steps it
     * back, so a retry from page 2 asks for page 2 again.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        request();
    }

    /**
     * Opens the detail screen with the order, its chef service and its cookbook list. The cast of
     * the cookbook list throws a ClassCastException if the list's runtime class is not
     * Serializable.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mFamilyOrder = (FamilyOrder) adapter.getItem(position);
        Bundle b = new Bundle();
        b.putSerializable("family_service_order", mFamilyOrder);
        b.putSerializable("family_service", mFamilyOrder.getChefService());
        b.putSerializable("ChefCookbookList", (Serializable) mFamilyOrder.getCookbooks());
        UIUtils.openActivity(mContext, MyOrderDetailActivity.class, b);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch so that whichever dialog opens acts on this row's order.
        mFamilyOrder = (FamilyOrder) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_order_receive:
                showReceiveOrderDialog();
                break;
            case R.id.btn_order:
                // CANCEL and NO_COMPLETED both lead to the cancel dialog, and UNPAID and PAID both
                // lead to the paid dialog. TO_BE_COMPLETED lets only a cached chef confirm
                // completion, while a customer gets a message instead.
                switch (mFamilyOrder.getStatus()) {
                    case FamilyOrderState.CANCEL:
                    case FamilyOrderState.NO_COMPLETED:
                        showCancelDialog();
                        break;
                    case FamilyOrderState.TO_BE_COMPLETED:
                        if (UserCache.getIsChef()) {
                            showConfirmCompletedDialog();
                        } else ShowInfo("正在等待厨师确认完成！");
                        break;
                    case FamilyOrderState.UNPAID:
                    case FamilyOrderState.PAID:
                        showConfirmPaidDialog();
                        break;
                    case FamilyOrderState.COMPLETED:
                        // CUSTOMER takes the customer path here and in confirmPaid,
                        // confirmOrderCompleted and cancelOrder; any other value takes the chef
                        // path.
                        if (identity == ServiceIdentify.CUSTOMER) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("order_number", mFamilyOrder.getOrderNumber());
                            bundle.putLong("menu_id", -1);
                            UIUtils.openActivityForResult(this, CommentDetailActivity.class, bundle);
                        } else {
                            ShowInfo("你暂无评论权限！");
                            mRewardDialog.showDialog("打赏");
                        }
                        break;
                    default:
                        ShowInfo(R.string.des_function_unopen);
                        break;
                }

                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each tap. Confirming it calls fillOrder, which uses the chef
     * receive request whatever the identity is.
     */
    private void showReceiveOrderDialog() {
        DialogUtils df2 = new DialogUtils(mContext);
        df2.createDialog("确认接单", "确认接单？");
        df2.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                fillOrder();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only COMMENTSUCCESS triggers a reload. Other results leave the list as it is.
        if (resultCode == Constants.ReturnCode.COMMENTSUCCESS) {
            page = 1;
            request();
        }
    }

    /**
     * Confirming this dialog calls cancelOrder, which picks the customer or chef cancel request by
     * identity.
     */
    private void showCancelDialog() {
        DialogUtils dp = new DialogUtils(mContext);
        dp.createDialog("确认取消", "确认取消订单？");
        dp.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
    }

    /**
     * On page 1 an empty or null result shows the empty view and returns without changing the
     * adapter data. On later pages an empty or null result calls loadMoreEnd and leaves page
     * unchanged, so when page 3 comes back empty, page stays 3.
     */
    @Override
    public void onFamilyOrderList(List<FamilyOrder> orderList) {
        if (page != 1) {
            if (orderList != null && orderList.size() > 0) {
                mAdapter.addData(orderList);
                mAdapter.loadMoreComplete();
            } else mAdapter.loadMoreEnd();
        } else {
            if (orderList == null || orderList.isEmpty()) {
                showRootEmptyView();
                return;
            }
            showRootSuccessView();
            mAdapter.setNewData(orderList);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Steps page back only when it is above 1, so a failed first page stays at 1 and a failed page
     * 4 goes back to 3.
     */
    @Override
    public void onFamilyOrderListFail(String msg) {
        ShowInfo(msg);
        if (page > 1) page--;
        mAdapter.loadMoreFail();
    }

    /**
     * Handles the outcome of an action request. It hides the loading indicator, shows the message
     * and reloads page 1 whether or not the action succeeded. Only a successful result tagged
     * "reward" shows the reward dialog again.
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        page = 1;
        request();
        if (rs && tag != null && tag.equals("reward")) {
            if (mRewardDialog != null) mRewardDialog.showDialog("打赏");
        }
    }

    /**
     * Confirming this dialog calls confirmPaid, which acts on the order in mFamilyOrder.
     */
    private void showConfirmPaidDialog() {
        DialogUtils dp = new DialogUtils(mContext);
        dp.createDialog("确认支付完成", "确认订单已支付？");
        dp.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                confirmPaid();
            }
        });
    }

    /**
     * Does nothing if no order has been tapped yet. The customer branch uses the same request
     * class as confirmOrderCompleted's customer branch, while a chef uses the paid-specific
     * request.
     */
    private void confirmPaid() {
        if (mFamilyOrder != null) {
            if (identity == ServiceIdentify.CUSTOMER) {
                new ServiceOrderConfirmPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), true);
            } else new ChefOrderPaidPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), true);
        }
    }

    private void showConfirmCompletedDialog() {
        DialogUtils dp = new DialogUtils(mContext);
        dp.createDialog("确认完成", "确认订单已完成？");
        dp.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                confirmOrderCompleted();
            }
        });
    }

    /**
     * Shows the loading indicator before checking mFamilyOrder. A chef is sent through
     * ChefServiceOrderConfirmPresenter, and any CUSTOMER identity through
     * ServiceOrderConfirmPresenter.
     */
    private void confirmOrderCompleted() {
        showLoading();
        if (mFamilyOrder != null) {
            if (identity == ServiceIdentify.CUSTOMER) {
                new ServiceOrderConfirmPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), true);
            } else new ChefServiceOrderConfirmPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), true);
        }
    }

    /**
     * Unlike confirmPaid and confirmOrderCompleted, this passes false as the last argument and
     * shows no loading indicator first.
     */
    private void cancelOrder() {
        if (mFamilyOrder != null) {
            if (identity == ServiceIdentify.CUSTOMER)
                new CustomerCancelOrderPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), false);
            else
                new ChefCancelOrderPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), false);
        }
    }

    /**
     * Sends the order number as a string, for example order 1024 becomes "1024", like every other
     * order action here.
     */
    private void fillOrder() {
        if (mFamilyOrder != null)
            new ChefReceiveOrderPresenter(this).GET(getClass(), String.valueOf(mFamilyOrder.getOrderNumber()), true);
    }

    /**
     * Passes the amount string on unchanged as "pay_sum", with "onlyPay" set to true, and opens
     * PayActivity for a result.
     */
    @Override
    public void onReward(String price) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_sum", price);
        bundle.putBoolean("onlyPay", true);
        UIUtils.openActivityForResult(mContext, PayActivity.class, bundle);
    }

    /**
     * Shows the error text that the reward dialog supplies.
     */
    @Override
    public void onRewardFail(String error) {
        ShowInfo(error);
    }
}
