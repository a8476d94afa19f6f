/*
 * Binds each order to a row with status text, totals, a list of goods names and a horizontal strip
 * of item images, and turns row and button taps into screen navigation or IOrderOperate callbacks.
 * convert fills a row, and both configOperateBtn and orderStateDescription read the status through
 * isToBeEvaluate and isFinish, which depend on the adapter-wide mOrderState. A button tap records
 * its row in groupEditPosition before showDialog runs, so a later confirm reports that row to
 * IOrderOperate. Taps on an item image reach checkOrderDetail through OrderInnerListAdapter's
 * InnerRcy callback, using the row index stored in that inner adapter.
 */
package com.brinomex.mall.order.newly;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.ShowToast;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.ble.BleStateHelper;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.evaluate.EvaluateCenterActivity;
import com.brinomex.mall.evaluate.InsertServiceEvaluateActivity;
import com.brinomex.mall.order.IOrderOperate;
import com.brinomex.mall.order.OrderDetailActivity;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.mall.refund.AfterSaleType;
import com.brinomex.mall.refund.ApplyAfterSalesActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

import java.util.List;

/**
 * Lists orders for one tab. mOrderState is that tab's code: SERVICE_STATE and NONE change the head
 * text, the buttons and the detail navigation, and 60 changes how statuses are read.
 */
public class NewOrderListAdapter extends BaseQuickAdapter<Orderform, BaseViewHolder> implements
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, OrderInnerListAdapter.InnerRcy {

  /**
   * Read only in configOperateBtn, so a change takes effect the next time each row is bound, not
   * on rows already on screen.
   */
  private boolean showBle = true;
  private int mOrderState;
  /**
   * Row index of the most recent button tap, read later by the dialog's confirm listener.
   */
  private int groupEditPosition;
  /**
   * Receives the cancel, confirm and BLE actions; the confirm listener in showDialog skips its
   * calls when this is null.
   */
  private IOrderOperate iOperate;
  public void setShowBle(boolean showBle) {
    this.showBle = showBle;
  }

  public NewOrderListAdapter(@Nullable List<Orderform> data, int orderState, IOrderOperate iOperate) {
    super(R.layout.item_new_order, data);
    mOrderState = orderState;
    this.iOperate = iOperate;
    // The adapter is its own listener for both row taps and child view taps.
    setOnItemChildClickListener(this);
    setOnItemClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, Orderform item) {
    // SERVICE_STATE mode shows the delivery end time instead of the order time, and hides the
    // price.
    if (mOrderState == OrderStates.SERVICE_STATE) {
      helper.setText(R.id.order_head_des1, item.getDeliveryEndTime());
      helper.setGone(R.id.item_order_price, false);
    } else {
      helper.setText(R.id.order_head_des1, item.getAddTime()); //下单时间
    }

    helper.setText(R.id.item_order_state, orderStateDescription(item.getStatus())); //订单状态
    // The label follows getOpened: an opened order offers close, any other order offers open.
    helper.setText(R.id.item_order_ble,
        item.getOpened() ? R.string.des_close_ble : R.string.des_open_ble);
    // NONE mode hides the button row and registers no child click listeners, so onItemChildClick
    // never fires for these rows.
    if (mOrderState == OrderStates.NONE) {
      helper.setGone(R.id.orderBtnRoot, false);
    } else {
      TextView mBtn1 = helper.getView(R.id.item_order_btn1);
      TextView mBtn2 = helper.getView(R.id.item_order_btn2);
      TextView mBleBtn = helper.getView(R.id.item_order_ble);
      configOperateBtn(mBtn1, mBtn2, mBleBtn, item.getStatus());
      helper.addOnClickListener(R.id.item_order_btn1);
      helper.addOnClickListener(R.id.item_order_btn2);
      helper.addOnClickListener(R.id.item_order_ble);
    }

    // The total shown is goods price plus shipping, added with BigDecimalUtils; for example, goods
    // 12.50 and shipping 3.00 show 15.50 through param_amount_x.
    helper.setText(R.id.item_order_total, StringFormatUtils.xmlStrFormat(
        BigDecimalUtils.add(item.getTotalPrice(), item.getShipPrice()).toString(),
        R.string.param_amount_x)); //合计
    helper.setText(R.id.item_order_freight,
        StringFormatUtils.xmlStrFormat(item.getShipPrice().toString(),
            R.string.param_include_freight)); //含运费

    RecyclerView mInnerRcy = helper.getView(R.id.order_inner_rec);
    List<OrderformItem> items = item.getItems();
    helper.setText(R.id.goods_names, getNameDescription(items));
    // A recycled row keeps its inner RecyclerView and adapter, so they are created once per view
    // and afterwards only given new items and the new row index; the index is mData.indexOf(item),
    // the first position holding an equal order.
    if (mInnerRcy.getAdapter() == null) {
      mInnerRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
      mInnerRcy.setAdapter(new OrderInnerListAdapter(items, this, mData.indexOf(item)));
    } else {
      OrderInnerListAdapter adapter = (OrderInnerListAdapter) mInnerRcy.getAdapter();
      adapter.setNewData(items);
      adapter.setGroupPosition(mData.indexOf(item));
    }
    // Resets the strip so a recycled row does not keep the previous order's scroll offset.
    mInnerRcy.scrollToPosition(0);
  }

  /**
   * Joins goods names with 、, adding it after every name except the last; for example, A, B and C
   * give A、B、C, and an empty list gives an empty string.
   */
  private String getNameDescription(List<OrderformItem> items) {
    StringBuilder builder = new StringBuilder();
    int flag = 0;
    int last = items.size() - 1;
    for (OrderformItem item : items) {
      builder.append(item.getGoodsName());
      if(flag != last){
        builder.append("、");
      }
      flag++;
    }
    return builder.toString();
  }

  /**
   * Order matters: WAIT_WEIGH, WAIT_PAY and HAVE_SEND_GOODS are checked before isFinish, which
   * is true for every status in tab 60.
   */
  private String orderStateDescription(int status) {
    int msgId = -1;
    if (status == OrderStates.WAIT_WEIGH) {
      msgId = R.string.des_order_to_be_weigh;
    } else if (status == OrderStates.WAIT_PAY) {
      msgId = tencent.im.sdk.R.string.order_to_be_paid;
    } else if (status == OrderStates.HAVE_SEND_GOODS) {
      msgId = tencent.im.sdk.R.string.order_in_the_distribution;
    } else if (isToBeEvaluate(status)) {
      msgId = tencent.im.sdk.R.string.order_to_be_evaluate;
    } else if (isFinish(status)) {
      msgId = tencent.im.sdk.R.string.order_completed;
    }
    return ResUtils.string(msgId);
  }

  /**
   * All three buttons are cleared first because rows are recycled. Each branch then shows only what
   * that status needs.
   */
  private void configOperateBtn(TextView mBtn1, TextView mBtn2, TextView mBleBtn, int status) {
    mBtn1.setVisibility(View.GONE);
    mBtn2.setVisibility(View.GONE);
    mBleBtn.setVisibility(View.GONE);
    mBtn1.setText(null);
    mBtn2.setText(null);
    // The checks run in the same order as orderStateDescription, so a row's buttons match its
    // status text; the SERVICE_STATE branch is reached only when no status check above it matches.
    if (status == OrderStates.WAIT_WEIGH) {
      mBtn1.setVisibility(View.VISIBLE);
      mBtn1.setText(R.string.des_cancel_order);
    } else if (status == OrderStates.WAIT_PAY) { //待付款：取消，去支付
      mBtn1.setVisibility(View.VISIBLE);
      mBtn1.setText(R.string.des_cancel_order);
      mBtn2.setVisibility(View.VISIBLE);
      mBtn2.setText(R.string.des_to_pay);
    } else if (status == OrderStates.HAVE_SEND_GOODS) { //配送中：查看详情
      // The BLE button appears only for delivering, to-evaluate and finished orders, and only
      // while showBle is true.
      if (showBle) {
        mBleBtn.setVisibility(View.VISIBLE);
      }
      mBtn2.setVisibility(View.VISIBLE);
      mBtn2.setText(R.string.des_check_detail);
    } else if (isToBeEvaluate(status)) { //待评价：申请售后，去评价
      if (showBle) {
        mBleBtn.setVisibility(View.VISIBLE);
      }
      mBtn1.setVisibility(View.VISIBLE);
      mBtn1.setText(R.string.des_after_sale);
      mBtn2.setVisibility(View.VISIBLE);
      mBtn2.setText(R.string.des_to_evaluate);
    } else if (isFinish(status)) { //已完成：申请售后，查看详情
      if (showBle) {
        mBleBtn.setVisibility(View.VISIBLE);
      }
      mBtn1.setVisibility(View.VISIBLE);
      mBtn2.setVisibility(View.VISIBLE);
      mBtn1.setText(R.string.des_after_sale);
      mBtn2.setText(R.string.des_check_detail);
    } else if(mOrderState == OrderStates.SERVICE_STATE){
      mBtn2.setVisibility(View.VISIBLE);
      mBtn2.setText(R.string.des_to_evaluate);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Saved before any dialog opens, because the confirm callback reports this index rather than
    // the order itself.
    groupEditPosition = position;
    Orderform orderform = getItem(position);
    int orderState = orderform.getStatus();
    // The after-sales, pay and service-evaluate screens receive this bundle with the order's
    // status and the serialized order.
    Bundle bundle = new Bundle();
    bundle.putInt("order_state", orderState);
    bundle.putSerializable("order_data", orderform);
    switch (view.getId()) {
      case R.id.item_order_ble:
        // canOpenBle decides, by order number, whether this tap calls onOpenBle with the order or
        // calls onCloseBle.
        if (BleStateHelper.getInstance().canOpenBle(orderform.getOrderNumber())) iOperate.onOpenBle(orderform);
        else iOperate.onCloseBle();
        break;
      case R.id.item_order_btn1:
        // A group order that belongs to another user stops here with a toast.
        if(!canNotOperateGroupOrder(orderform)){
          // HAVE_RECEIVE and HAVE_EVALUATE go to after-sales as SALES_RETURN; other
          // statuses get the confirm dialog.
          if(orderState == OrderStates.HAVE_RECEIVE || orderState == OrderStates.HAVE_EVALUATE){
            bundle.putInt(AfterSaleType.KEY, AfterSaleType.SALES_RETURN);
            UIUtils.openActivityForResult(mContext, ApplyAfterSalesActivity.class, bundle);
          }else {
            showDialog(orderState);
          }
        }
        break;
      case R.id.item_order_btn2:
        // Pay receives the goods price and shipping as separate strings, plus the order number and
        // onlyPay set to true.
        if (orderState == OrderStates.WAIT_PAY) { //去支付
          if(!canNotOperateGroupOrder(orderform)){
            bundle.putString("pay_sum", orderform.getTotalPrice().toString());
            bundle.putString("pay_freight", orderform.getShipPrice().toString());
            bundle.putLong("pay_order_id", orderform.getOrderNumber());
            bundle.putBoolean("onlyPay", true);//仅支付
            UIUtils.openActivityForResult(mContext, PayActivity.class, bundle);
          }
        } else if (isToBeEvaluate(orderState)) {//去评价
          // Opens the evaluate center without the bundle, so it gets no order data.
          UIUtils.openActivity(mContext, EvaluateCenterActivity.class);
        }
        else if (mOrderState == OrderStates.SERVICE_STATE) {//拼团-待评价
          if(!canNotOperateGroupOrder(orderform)){
            UIUtils.openActivityForResult(mContext, InsertServiceEvaluateActivity.class, bundle);
          }
        }
        else { //订单详情
          // Any other status, such as HAVE_SEND_GOODS, opens details through the same path as a
          // row tap.
          checkOrderDetail(position);
        }
        break;
    }
  }

  //查询订单详情
  private void checkOrderDetail(int groupPosition) {
    Orderform item = getItem(groupPosition);
    // SERVICE_STATE mode never opens details. NONE mode passes NONE instead of the order's own
    // status.
    if(item!=null && mOrderState != OrderStates.SERVICE_STATE){
      Bundle bundle = new Bundle();
      bundle.putInt("order_state", mOrderState == OrderStates.NONE ? OrderStates.NONE : item.getStatus());
      bundle.putSerializable("order_data", item);
      UIUtils.openActivity(mContext, OrderDetailActivity.class, bundle);
    }
  }

  //订单操作Dialog
  private void showDialog(final int orderState) {
    String title = "";
    String msg = "是否确认";
    // Statuses other than WAIT_WEIGH, WAIT_PAY and HAVE_SEND_GOODS get an empty title and a
    // generic message, and confirming does nothing.
    if (orderState == OrderStates.WAIT_WEIGH || orderState == OrderStates.WAIT_PAY) {//取消订单
      title = "取消订单";
      msg = "确认取消该订单？";
    } else if (orderState == OrderStates.HAVE_SEND_GOODS) { //确认收货
      title = "确认收货";
      msg = "确认收货？";
    }

    DialogUtils utils = new DialogUtils(mContext);
    utils.createDialog(title, msg);
    utils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
      @Override
      public void onConfirmClick(DialogInterface dialog, int which) {
        // orderState is the status captured at tap time, while the row passed on is
        // groupEditPosition as it stands when confirm is pressed.
        if (iOperate != null) {
          if (orderState == OrderStates.WAIT_WEIGH || orderState == OrderStates.WAIT_PAY) {//取消订单
            iOperate.onCancelOperate(groupEditPosition);
          } else if (orderState == OrderStates.HAVE_SEND_GOODS) {
            iOperate.onConfirmOperate(groupEditPosition);
          }
        }
      }
    });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Goes through the same detail path as button 2's fallback, so SERVICE_STATE rows open
    // nothing.
    checkOrderDetail(position);
  }

  @Override
  public void innerCheckOrderDetail(int position) {
    // Called from the inner image strip with the row index that the inner adapter stored at bind
    // time.
    checkOrderDetail(position);
  }

  private boolean isToBeEvaluate(int orderState){
    // HAVE_RECEIVE means awaiting evaluation, except in tab 60.
    return mOrderState != 60 && orderState == OrderStates.HAVE_RECEIVE;
  }

  private boolean isFinish(int status) {
    // && binds tighter than ||: true for any status in tab 60, or for HAVE_EVALUATE in NONE mode.
    return mOrderState == 60 || mOrderState == OrderStates.NONE && OrderStates.HAVE_EVALUATE == status;
  }

  /**
   * 是否无权操作拼团订单
   */
  private boolean canNotOperateGroupOrder(Orderform orderform){
    // Only orders with a non-empty user group are checked, and they are blocked when the cached
    // user id differs from the order's; an order with an empty group is never blocked.
    boolean canNotOperate =  !TextUtils.isEmpty(orderform.getUserGroup()) && UserCache.getUserId() != orderform.getUserId();
    if(canNotOperate){
      ShowToast.show(mContext,"您没有操作权限");
    }
    return canNotOperate;
  }
}
