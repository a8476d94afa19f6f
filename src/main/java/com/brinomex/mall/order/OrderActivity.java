/*
 * Shows the user's orders in tabs, one OrderFragment per order state, and opens an order's
 * Bluetooth lock. Each tab's fragment is created on first selection and added to order_container;
 * after that it is only hidden or shown, and currentFragment names the visible one. The lock flow
 * goes orderOpenBle, then bleInfo with the looked-up MAC, then connect. On connection the receive
 * callback is bound and a time-sync command is sent; a matching reply triggers the open command,
 * and a matching reply to that ends loading. currentCommand records which reply is awaited, and
 * bleTimer gives up after 30 seconds.
 */
package com.brinomex.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.common.utils.DateUtils;
import com.vise.baseble.BleHelper;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.extra.BleReceiveCallback;
import com.vise.baseble.extra.ConnectExtra;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.HexUtil;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.ble.BleCommand;
import com.brinomex.mall.ble.BleStateHelper;
import com.brinomex.mall.ble.Bluetooth;
import com.brinomex.mall.ble.CountDownTimer;
import com.brinomex.mall.ble.OrderBleListener;
import com.brinomex.mall.ble.SearchBleInfoPresenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 蓝牙设备状态：
 * 1 设备蓝牙未开启
 * 2 蓝牙已开启，设备蓝牙设备未连接。
 * 3 设备蓝牙设备已连接，已发送同步时间指令。
 * 4 已发送开锁命令，开锁过程中
 * 5 开锁完成
 */
public class OrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        OrderBleListener, SearchBleInfoPresenter.IBleInfo, ConnectExtra, BleReceiveCallback {

    @ViewInject(R.id.order_type)
    private RadioGroup mOrderType;

    @ViewInject(R.id.order_type_all)
    private RadioButton mOrderAll;//mOrderAll ->全部订单

    @ViewInject(R.id.order_type_weigh)
    private RadioButton mOrderWeigh;//mOrderWeigh ->待称重

    @ViewInject(R.id.order_type_paid)
    private RadioButton mOrderPaid;//mOrderPaid ->待支付

    @ViewInject(R.id.order_type_ship)
    private RadioButton mOrderShip;//mOrderShip ->配送中

    @ViewInject(R.id.order_type_receive)
    private RadioButton mOrderReceive;//mOrderReceive ->待收货

    @ViewInject(R.id.order_type_evaluate)
    private RadioButton mOrderEvaluate;//mOrderEvaluate ->待评价

    /**
     * The tab on screen. Refresh requests and Bluetooth lookup failures go to it. It stays null
     * until the first tab is checked.
     */
    private OrderFragment currentFragment;

    /**
     * One fragment per tab. Each is created on first selection and kept for reuse, so a hidden tab
     * keeps its state.
     */
    private OrderFragment fAll;
    private OrderFragment fToWeigh;
    private OrderFragment fToPaid;
    private OrderFragment fToShip;
    private OrderFragment fToRecevie;
    private OrderFragment fEvaluate;

    private int orderState;//进入订单页时传入的订单状态

    private BleHelper helper; // 蓝牙核心类
    private String currentCommand; // 当前的蓝牙指令
    /**
     * Null until the first time sync. Each sync cancels the previous countdown and starts a new
     * one.
     */
    private CountDownTimer bleTimer;
    private CountDownTimer.TimerListener listener = new CountDownTimer.TimerListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            // 指令发送后，30秒倒计时，收到返回数据时重置，超时则断开连接并提示开锁失败
        }

        @Override
        public void onFinish() {
            // Also clears the loading indicator that orderOpenBle shows.
            hideLoading();
            helper.disconnect();
            Toast.makeText(OrderActivity.this, "开锁失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int onLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        helper = BleHelper.getInstance();
        initView();
    }

    private void initView() {
        setBaseTitle(getString(tencent.im.sdk.R.string.title_my_order));
        // The listener is registered before any tab is checked, so the setChecked call below runs
        // onCheckedChanged and creates the first fragment.
        mOrderType.setOnCheckedChangeListener(this);
        // A missing extra defaults to WAIT_WEIGH, which opens the to-be-weighed tab. Any value not
        // listed below opens the all-orders tab.
        orderState = getIntent().getIntExtra("orderKey", OrderStates.WAIT_WEIGH);

        if (OrderStates.WAIT_WEIGH == orderState) {
            mOrderWeigh.setChecked(true);
        } else if (OrderStates.WAIT_PAY == orderState) {
            mOrderPaid.setChecked(true);
        } else if (OrderStates.HAVE_PAY == orderState) {
            mOrderShip.setChecked(true);
        } else if (OrderStates.HAVE_SEND_GOODS == orderState) {
            mOrderReceive.setChecked(true);
        } else if (OrderStates.HAVE_RECEIVE == orderState) {
            mOrderEvaluate.setChecked(true);
        } else {
            mOrderAll.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();

        if (null != currentFragment)
            beginTransaction.hide(currentFragment);

        // An id outside these cases leaves currentFragment unchanged, and that fragment is simply
        // shown again.
        switch (checkedId) {
            case R.id.order_type_weigh:
                if (null == fToWeigh) {
                    fToWeigh = OrderFragment.newInstance(OrderStates.WAIT_WEIGH, null, this);
                    beginTransaction.add(R.id.order_container, fToWeigh);
                }
                currentFragment = fToWeigh;
                break;
            case R.id.order_type_paid:
                if (null == fToPaid) {
                    fToPaid = OrderFragment.newInstance(OrderStates.WAIT_PAY, null, this);
                    beginTransaction.add(R.id.order_container, fToPaid);
                }
                currentFragment = fToPaid;
                break;
            case R.id.order_type_ship:
                if (null == fToShip) {
                    fToShip = OrderFragment.newInstance(OrderStates.HAVE_PAY, null, this);
                    beginTransaction.add(R.id.order_container, fToShip);
                }
                currentFragment = fToShip;
                break;
            case R.id.order_type_receive:
                if (null == fToRecevie) {
                    fToRecevie = OrderFragment.newInstance(OrderStates.HAVE_SEND_GOODS, null, this);
                    beginTransaction.add(R.id.order_container, fToRecevie);
                }
                currentFragment = fToRecevie;
                break;
            case R.id.order_type_evaluate:
                if (null == fEvaluate) {
                    fEvaluate = OrderFragment.newInstance(OrderStates.HAVE_RECEIVE, null, this);
                    beginTransaction.add(R.id.order_container, fEvaluate);
                }
                currentFragment = fEvaluate;
                break;
            case R.id.order_type_all:
                if (null == fAll) {
                    fAll = OrderFragment.newInstance(60, null, this);
                    beginTransaction.add(R.id.order_container, fAll);
                }
                currentFragment = fAll;
                break;
        }
        beginTransaction.show(currentFragment);
        beginTransaction.commit();

        // Runs the transaction at once, so a newly added fragment is attached before this method
        // returns.
        fm.executePendingTransactions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refreshOrder reloads only the tab currently on screen.
        if (Constants.ReturnCode.refreshOrder == resultCode) {
            currentFragment.refresh();
        }
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // Cancelling stops a pending countdown from reaching onFinish, which would disconnect and
        // show a toast after the screen is gone.
        if (null != bleTimer)
            bleTimer.cancel();
        helper.clear();
        BleStateHelper.getInstance().removeOpenedOrderNumber();
    }


    @Override
    public void orderOpenBle(Orderform order) {
        // Nothing happens when checkBleOpened returns false. Otherwise loading stays visible until
        // a failure callback, a disconnect, the timeout or the open-lock reply hides it.
        if (helper.checkBleOpened(this)) {
            showLoading();
            // Looks up the lock by order number; this activity, as IBleInfo, receives bleInfo or
            // bleInfoFail.
            new SearchBleInfoPresenter(this).GET(getClass(), String.valueOf(order.getOrderNumber()), true);
        }
    }

    @Override
    public void orderCloseBle() {
        // The close command is written while the device is still connected, and only then is the
        // connection dropped.
        helper.write(helper.getConnectDevice(), BleCommand.CLOSE_BLE_LOCK + BleCommand.FINISH_SYMBOL);
        helper.disconnect();
    }

    @Override
    public void bleInfo(Bluetooth ble) {
        String bMac = ble.getBMac();
        // An empty MAC ends the flow here. The fragment is told directly, not through the
        // broadcast that connection callbacks use.
        if (!TextUtils.isEmpty(bMac)) {
            helper.connect(bMac, this);
        } else {
            hideLoading();
            ShowInfo("蓝牙信息获取失败");
            currentFragment.connectChange(false);
        }
    }

    @Override
    public void bleInfoFail(String msg) {
        hideLoading();
        ShowInfo(msg);
        currentFragment.connectChange(false);
    }

    @Override
    public void onConnectSuccess(BluetoothLeDevice mConnectDevice) {
        // This activity is bound as BleReceiveCallback before the sync command is written, so the
        // sync reply reaches onBleReceive.
        connectChangeBroadcast(true);
        helper.bind(this);
        SynchronizationBleTime();
    }

    @Override
    public void onConnectFailure(BleException exception) {
        hideLoading();
        ShowInfo(exception.getDescription());
        connectChangeBroadcast(false);
    }

    @Override
    public void onDisconnect(boolean isActive) {
        hideLoading();
        ShowInfo("蓝牙连接断开");
        connectChangeBroadcast(false);
    }

    /**
     * Tells any receiver registered for this action inside the app whether the lock is connected,
     * using the boolean extra connected.
     */
    private void connectChangeBroadcast(boolean connected) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("com.yxy.mall.ble_connect_change");
        intent.putExtra("connected", connected);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onBleReceive(byte[] byteData, final String hexData) {
        // The countdown is touched only on the UI thread, where it was created. Every reply resets
        // it, whether it matches or not.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != bleTimer)
                    bleTimer.resetTime();
            }
        });

        // A matching reply to the time sync moves straight to the open command, and a matching
        // reply to the open command ends the flow. Replies that fail isFinish55Symbol, or that
        // arrive with no command pending, only reset the timer.
        if (BleCommand.SYNCHRONIZATION_TIME.equals(currentCommand) && isFinish55Symbol(hexData)) {
            openBleLock();
        } else if (BleCommand.OPEN_BLE_LOCK.equals(currentCommand) && isFinish55Symbol(hexData)) {
            currentCommand = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    bleTimer.cancel();
                }
            });
        }
    }

    /**
     * True when the reply is longer than 18 characters and its characters at index 16 and 17 read
     * 55. For example, a 20-character reply with 55 at index 16 returns true, while an
     * 18-character reply returns false whatever it ends with.
     */
    public boolean isFinish55Symbol(String hexData) {
        return hexData.length() > 18 && (hexData.substring(16, 18).toLowerCase()).equals("55");
    }

    @Override
    public void onBleReceiveFail(BleException exception) {
        hideLoading();
        ShowInfo("开锁失败");
    }

    private void SynchronizationBleTime() {
        // The current time, formatted by DateUtils.formatYMDHMS, is hex-encoded and placed between
        // the sync prefix and the finish symbol.
        String time = HexUtil.encodeHex(DateUtils.formatYMDHMS(System.currentTimeMillis()));
        String realCommand = BleCommand.SYNCHRONIZATION_TIME + time + BleCommand.FINISH_SYMBOL;
        // Stored before the write, so a reply that arrives right after it is matched against the
        // sync command.
        currentCommand = BleCommand.SYNCHRONIZATION_TIME;
        helper.write(helper.getConnectDevice(), realCommand);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != bleTimer)
                    bleTimer.cancel();
                // Any earlier countdown is cancelled first, so only one runs; this one lasts 30000
                // ms and ticks every 1000 ms.
                bleTimer = new CountDownTimer(30000, 1000, listener).start();
            }
        });
    }

    /**
     * Writes the open command carrying the hex-encoded cached username. No new countdown starts
     * here; the one from the time sync keeps running and is reset by replies.
     */
    private void openBleLock() {
        String username = UserCache.getUsername();
        String hexUserName = HexUtil.encodeHex(username);
        String realCommand = BleCommand.OPEN_BLE_LOCK + hexUserName + BleCommand.FINISH_SYMBOL;
        currentCommand = BleCommand.OPEN_BLE_LOCK;
        helper.write(helper.getConnectDevice(), realCommand);
    }
}
