/*
 * Shows a list of family-service orders and lets the user cancel or confirm them. The intent's
 * "identify" extra becomes identity, which sets the title, the list endpoint that request() loads
 * and the presenter that cancelOrder posts through. A row button click records the row in
 * mEditPosition and opens a confirmation dialog. Only a confirm tap runs cancelOrder or fillOrder,
 * which read that row and post a request. Cancel results come back through onResult, which hides
 * the loading indicator, shows the message and reloads the list on success.
 */
package com.brinomex.family.cuisine.request;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.FamilyServiceOrder;
import com.brinomex.family.cuisine.order.IFamilyOrderListView;
import com.brinomex.family.cuisine.order.OrderFamilyServicePresenter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 用户请求服务列表
 * <p>
 * 家厨--查看订单
 */
public class ServiceRequestActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IFamilyOrderListView, BaseQuickAdapter.OnItemChildClickListener, IOkBaseView {

    /**
     * Stays 0 when the intent has no "identify" extra.
     */
    private int identity = 0; //接单:0  ,服务请求:1
    private MsgListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so onFamilyOrderList refills it in place rather than
     * replacing it.
     */
    private List<FamilyOrder> mData;
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * -1 until a row button is tapped. It is set before the dialog opens so that the later confirm
     * callback knows which order to act on.
     */
    private int mEditPosition = -1;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        identity = getIntent().getIntExtra("identify", 0);
        // 0 gives the title "接单", and any other value gives "服务请求".
        setBaseTitle(identity == 0? "接单":"服务请求");
        // The adapter and list must exist before request(), because the list callback writes into
        // mData and notifies mAdapter.
        initRecycler();
        request();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new MsgListAdapter(mData, identity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
    }

    private void request() {
        // 0, 1 and 2 load the chef-side list, and CUSTOMER loads the customer-side list. Any other
        // value sends no request and leaves the list empty.
        if (2 == identity || identity == 0 || identity == 1) {
            new ChefGetMsgListPresenter(this).GET(getClass(), null, true);
        } else if (ServiceIdentify.CUSTOMER == identity) {
            new CustomerGetMsgListPresenter(this).GET(getClass(), null, true);
        }

    }


    @Override
    public void onFamilyOrderList(List<FamilyOrder> familyOrders) {
        // The server result replaces the whole list, so an empty result clears every row.
        mData.clear();
        mData.addAll(familyOrders);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFamilyOrderListFail(String msg) {
        ShowInfo(msg);
    }

    /**
     * 跳转到服务Detail界面
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the order's nested service passed under "family_service",
        // not the order itself.
        FamilyService item = ((FamilyOrder) adapter.getItem(position)).getChefService();
        UIUtils.openActivity(this, ServiceDetailActivity.class, "family_service", item);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mEditPosition = position;
        switch (view.getId()) {
            case R.id.item_order_btn1:  //家厨和用户取消点餐
                DialogUtils utils = new DialogUtils(this);
                utils.createDialog("确认取消", "确认取消订单？");
                utils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(DialogInterface dialog, int which) {
                        // No request is sent unless the user confirms in the dialog.
                        cancelOrder();
                    }
                });
                break;
            case R.id.item_order_btn2:  //用户确认订单或者家厨接单

                DialogUtils utils2 = new DialogUtils(this);
                utils2.createDialog("确认订单", "确认订单？");
                utils2.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(DialogInterface dialog, int which) {
                        fillOrder();
                    }
                });
                break;
        }
    }


    private void cancelOrder() {
        // onResult hides this loading indicator when the cancel presenter reports back.
        showLoading();
        FamilyOrder order = mAdapter.getItem(mEditPosition);
        // Copies the order's id and its buyer, service user and service ids, and sets the status
        // to CANCLE.
        MsgService vo = new MsgService();
        vo.setId(order.getId());
        vo.setStatus(MsgState.CANCLE);
        vo.setBuyerId(order.getBuyerId());
        vo.setServiceUserId(order.getServiceUserId());
        vo.setServiceId(order.getServiceId());
        // 0, 1 and 2 post to "chefservice/confirmSendMessage". Every other value, not only
        // CUSTOMER, posts to "chefserviceRequird/confirmSendMessage".
        if (2 == identity || identity == 0 || identity == 1) { ///家厨
            new RequestServiceForCustomerPresenter(this).POST(getClass(), vo, false);
        } else {  //用户
            new RequestChefServicePresenter(this).POST(getClass(), vo, false);
        }
    }


    /**
     * 确认订单
     */
    private void fillOrder() {
        showLoading();
        FamilyOrder order = mAdapter.getItem(mEditPosition);
        FamilyService chefService = order.getChefService();

        // Builds the confirmation from the nested service: its fee, its comma-joined menu ids and
        // its id. The message id is taken from the order's id.
        FamilyServiceOrder vo = new FamilyServiceOrder();
        vo.setOrderPrice(chefService.getServiceFee());
        vo.setMenuIds(menuIds(chefService.getServiceMenus()));
        vo.setChefServiceId(chefService.getId());  //服务Id

        vo.setMsgId(order.getId()); //消息Id,订单Id
        vo.setBuyerId(order.getBuyerId());
        vo.setServiceUserId(order.getServiceUserId());
        new OrderFamilyServicePresenter(this).POST(getClass(), vo, true);
    }

    /**
     * Joins the menu ids with commas, so ids 3 and 7 give "3,7". An empty list leaves end at -1,
     * the loop never runs, and the result is "". A null list throws.
     */
    private String menuIds(List<ServiceCuisine> serviceMenus) {
        StringBuilder menuIds = new StringBuilder();
        int i = 0;
        int end = serviceMenus.size() - 1;
        for (ServiceCuisine serviceMenu : serviceMenus) {
            menuIds.append(String.valueOf(serviceMenu.getId()));
            if (i != end) {
                menuIds.append(",");
            }
            ++i;
        }
        return menuIds.toString();
    }

    /**
     * 挂起取消, 服务请求的操作
     *
     * @param tag
     * @param msg
     * @param rs
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // The tag is not checked, so a result from either cancel presenter is handled the same
        // way. A successful result reloads the list, so the server's updated list replaces the
        // rows.
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            request();
        }
    }
}
