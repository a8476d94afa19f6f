/*
 * Shows one tab of orders in a RecyclerView and keeps it in step with the server and with a
 * Bluetooth lock state. Whenever the fragment becomes visible, refresh builds an OrderPageRequest
 * and sends it through a list presenter; onOrderList or onOrderErr then fills the list or reports
 * the error. The request uses the tab state, or a fixed set of states scoped to a user group when
 * an identify is present. Cancel and confirm go to presenters whose success triggers another
 * refresh, while Bluetooth open and close are passed to the OrderBleListener. A local broadcast
 * reports connection changes, which mark the operated order as opened and record its number in
 * BleStateHelper so later lists can restore the flag.
 */
package com.brinomex.mall.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.android.common.utils.UIUtils;
import com.vise.baseble.BleHelper;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.GoodsOrder;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.page.request.OrderPageRequest;
import com.brinomex.mall.ble.BleStateHelper;
import com.brinomex.mall.ble.OrderBleListener;
import com.brinomex.mall.family.order.ShareOrderListPresenter;
import com.brinomex.mall.order.newly.NewOrderListAdapter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 订单列表，普通订单和团队订单通用
 */

public class OrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, IOrderOperateView, IOrderListView, IOrderOperate, ExpandableListView.OnGroupClickListener {

    /**
     * The listener is kept by this instance only. Only the state and identify go into the argument
     * bundle, so a fragment restored by the system has no listener.
     */
    public static OrderFragment newInstance(int orderState, String identify, OrderBleListener iOrderBle) {
        Bundle args = new Bundle();
        args.putInt("order_state", orderState);
        args.putString("identify", identify);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        fragment.mOrderBle = iOrderBle;
        return fragment;
    }

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private NewOrderListAdapter mAdapter;
    private List<Orderform> mData;
    private int mOrderStates;
    private String identify;
    private OrderBleListener mOrderBle;
    /**
     * The order whose Bluetooth open was last requested or found; connectChange updates only this
     * one.
     */
    private Orderform operateOrder;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        Bundle arg = getArguments();
        // Falls back to WAIT_PAY when the argument is absent.
        mOrderStates = arg.getInt("order_state", OrderStates.WAIT_PAY);
        identify = arg.getString("identify");
        // The receiver registered here stays until onDestroy unregisters it.
        registerBroadcast();
        initRecycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void initRecycle(){
        mData = new ArrayList<>();
        mAdapter = new NewOrderListAdapter(mData, mOrderStates, this);
        if(!TextUtils.isEmpty(identify)){
            // A non-empty identify marks the shared list, where the Bluetooth controls are turned
            // off.
            mAdapter.setShowBle(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, mAdapter);
    }

    public void refresh() {
        // inLoading blocks overlapping requests. onOrderList and onOrderErr clear it.
        if(!inLoading) {
            inLoading = true;
            OrderPageRequest vo = new OrderPageRequest();
            vo.setPage(page);
            // A single request of up to 1000 orders; page is not advanced here.
            vo.setLimit(1000);
            List<Integer> states = new ArrayList<>();
            if(TextUtils.isEmpty(identify)) {
                // State 60 requests HAVE_RECEIVE and HAVE_EVALUATE together.
                if(60 == mOrderStates) {
                    states.add(OrderStates.HAVE_RECEIVE);
                    states.add(OrderStates.HAVE_EVALUATE);
                } else {
                    states.add(mOrderStates);
                }
            } else {
                // With identify, the request is scoped to that user group and always covers the
                // states below, whatever mOrderStates is.
                vo.setUserGroup(identify);
                states.add(OrderStates.WAIT_WEIGH);
                states.add(OrderStates.WAIT_PAY);
                states.add(OrderStates.HAVE_SEND_GOODS);
                states.add(OrderStates.HAVE_RECEIVE);
                states.add(OrderStates.HAVE_EVALUATE);
            }
            vo.setStatus(states);
            if(TextUtils.isEmpty(identify)) {
                // The tab state goes to the presenter. onOrderList and onOrderErr act only when
                // the state they receive equals mOrderStates.
                new OrderListPresenter(this, mOrderStates).POST(this.getClass(), vo, true);
            } else {
                new ShareOrderListPresenter(this, mOrderStates).POST(this.getClass(), vo, true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects the AdapterView to hold GoodsOrder items; the item goes to the detail screen
        // under "order_data".
        GoodsOrder item = (GoodsOrder)parent.getAdapter().getItem(position);
        UIUtils.openActivity(getActivity(), OrderDetailActivity.class, "order_data", item);
    }

    @Override
    public void onOrderOperateResult(String tag, int operateType, boolean rs, String msg) {
        // Hides the loading shown by onCancelOperate or onConfirmOperate. A successful operation
        // reloads the list, and the message is shown either way.
        hideLoading();
        if (rs) {
            refresh();
        }
        ShowInfo(msg);
    }

    @Override
    public void onOrderList(int orderState, List<Orderform> datas) {
        inLoading = false;
        // A null or empty result switches to the empty view without touching mData.
        if(datas == null || datas.isEmpty()) {
            showRootEmptyView();
        } else {
            showRootSuccessView();
            if(orderState == mOrderStates) {
                mData.clear();
                // Restores the opened flag. For example, if BleStateHelper holds 1001, the first
                // order numbered 1001 is marked opened before display.
                Long bleOpenedOrderNumber = BleStateHelper.getInstance().getBleOpenedOrderNumber();
                if(bleOpenedOrderNumber != null) {
                    for (Orderform data : datas) {
                        if(data.getOrderNumber().equals(bleOpenedOrderNumber)) {
                            data.setOpened(true);
                            break;
                        }
                    }
                }
                mData.addAll(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onOrderErr(int orderState, String msg) {
        inLoading = false;
        // An error for another state clears inLoading but shows no message.
        if(orderState == mOrderStates) {
            ShowInfo(msg);
        }
    }

    @Override
    public void onCancelOperate(int position) {
        showLoading();
        // The order number of the item at the clicked position is sent as a string;
        // onOrderOperateResult handles the reply.
        new CancelOrderPresenter(this, mOrderStates).GET(this.getClass(), String.valueOf(mAdapter.getItem(position).getOrderNumber()), true);
    }

    @Override
    public void onConfirmOperate(int position) {
        showLoading();
        new ConfirmReceivePresenter(this, mOrderStates).GET(this.getClass(), String.valueOf(mAdapter.getItem(position).getOrderNumber()), true);
    }

    @Override
    public void onOpenBle(Orderform orderform) {
        // A second order cannot be opened while a link is up and an opened order number is
        // recorded.
        if(BleHelper.getInstance().isConnected() && BleStateHelper.getInstance().getBleOpenedOrderNumber() != null) {
            ShowInfo("请先断开其他蓝牙连接");
        } else {
            // Remembered so the later connection broadcast updates this order.
            this.operateOrder = orderform;
            // A fragment recreated by the system has no listener, so the request is then dropped.
            if (mOrderBle != null) {
                mOrderBle.orderOpenBle(orderform);
            }
        }
    }

    @Override
    public void onCloseBle() {
        if (mOrderBle != null){
            mOrderBle.orderCloseBle();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so groups do not expand or collapse on tap.
        return true;
    }

    public void connectChange(boolean rs) {
        // Does nothing until an order is known, either from onOpenBle or from searchConnectOrder.
        if(operateOrder != null) {
            operateOrder.setOpened(rs);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
            // On connect the order number is stored for later lists. On disconnect both the field
            // and the stored number are cleared, so the next broadcast searches again.
            if(rs){
                BleStateHelper.getInstance().setOpenedOrderNumber(operateOrder.getOrderNumber());
            } else {
                this.operateOrder = null;
                BleStateHelper.getInstance().removeOpenedOrderNumber();
            }
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a refresh or re-creation operateOrder may be unset, so it is first looked up
            // from the stored number. A missing "connected" extra counts as disconnected.
            if(operateOrder == null) {
                searchConnectOrder();
            }
            connectChange(intent.getBooleanExtra("connected", false));
        }
    };

    private void registerBroadcast() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager.registerReceiver(receiver, new IntentFilter("com.yxy.mall.ble_connect_change"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcast in initSuccessView.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * Picks the first listed order whose number matches the stored one. operateOrder stays null
     * when nothing matches or nothing is stored.
     */
    private void searchConnectOrder() {
        Long bleOpenedOrderNumber = BleStateHelper.getInstance().getBleOpenedOrderNumber();
        if(operateOrder == null && bleOpenedOrderNumber != null) {
            for (Orderform data : mData) {
                if(data.getOrderNumber().equals(bleOpenedOrderNumber)) {
                    operateOrder = data;
                    break;
                }
            }
        }
    }
}
