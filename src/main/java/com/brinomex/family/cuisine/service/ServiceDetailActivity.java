/*
 * Shows one family service's details and lets the user act on it in a mode chosen by the launching
 * intent. initSuccessView reads the extras and picks the confirm label. initData then fills the
 * fields and builds one expandable row per menu dish, collecting their ids into menuIds. Tapping
 * confirm shows loading and either places an order or sends a service request through one of two
 * request presenters. onResult hides loading, shows the message and closes the page on success.
 */
package com.brinomex.family.cuisine.service;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.family.cuisine.order.FamilyServiceOrder;
import com.brinomex.family.cuisine.order.OrderFamilyServicePresenter;
import com.brinomex.family.cuisine.request.MsgService;
import com.brinomex.family.cuisine.request.MsgState;
import com.brinomex.family.cuisine.request.RequestChefServicePresenter;
import com.brinomex.family.cuisine.request.RequestServiceForCustomerPresenter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ServiceDetailActivity extends BaseActivity implements IOkBaseView {

    @ViewInject(R.id.sc_service_fee)
    private SettingCenterItem mScServiceFee;
    @ViewInject(R.id.sc_service_method)
    private SettingCenterItem mScServiceMethod;
    @ViewInject(R.id.sc_service_time)
    private SettingCenterItem mScServiceEndTime;
    @ViewInject(R.id.sc_customer_phone)
    private SettingCenterItem mScCustomerPhone;
    @ViewInject(R.id.sc_chef_phone)
    private SettingCenterItem mScChefPhone;
    @ViewInject(R.id.cb_is_month_dishes)
    private CheckBox mIsMonthDishes;
    @ViewInject(R.id.service_dishes_layout)
    private LinearLayout mServiceDishesLayout;
    @ViewInject(R.id.remark)
    private TextView mRemark;
    @ViewInject(R.id.service_name)
    private TextView mServiceName;
    @ViewInject(R.id.service_confirm)
    private TextView mServiceConfirm;
    /**
     * Comes from the family_service extra; initData skips it when null, but the confirm handlers
     * read it directly and so rely on the extra.
     */
    private FamilyService mFamilyService;
    /**
     * Comes from the family_service_order extra; when present, the customer and chef rows are
     * shown with the buyer and service user names.
     */
    private FamilyOrder mFamilyOrder;
    /**
     * Role code from the identify extra, -1 when absent; it picks the button label and which
     * request presenter is used.
     */
    private int identify;
    /**
     * True sends confirm to orderService, false to requestService.
     */
    private boolean isOrderService;
    /**
     * Comma-separated ids of the service's menu dishes, built by initDishesList and sent as the
     * order's menu ids.
     */
    private StringBuilder menuIds = new StringBuilder();

    @Override
    public int onLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_service_detail);
        mScServiceFee.setImgInvisible();
        mScServiceFee.setInfoColor(R.color.app_style_mirror_color);
        mScServiceMethod.setImgInvisible();
        mScServiceEndTime.setImgInvisible();

        mFamilyOrder = (FamilyOrder) getIntent().getSerializableExtra("family_service_order");
        mFamilyService = (FamilyService) getIntent().getSerializableExtra("family_service");
        // A missing extra gives -1, which in order mode falls to the second label.
        identify = getIntent().getIntExtra("identify", -1);
        isOrderService = getIntent().getBooleanExtra("is_order_service", false);
        String confirmTip = null;
        // In order mode, identify 0 gets one label and every other value gets the other. In
        // request mode, CUSTOMER and 0 to 2 get their labels and any other value hides the button.
        if (isOrderService) {
            if (identify == 0) {
                confirmTip = "确认服务";
            } else {
                confirmTip = "确认订单";
            }
        } else {
            if (ServiceIdentify.CUSTOMER == identify) {
                confirmTip = "请求为我服务";
            } else if (2 == identify
                    || 0 == identify
                    || 1 == identify) {
                confirmTip = "申请为TA服务";
            } else {
                mServiceConfirm.setVisibility(View.GONE);
            }
        }
        // When the button is hidden, confirmTip is still null here.
        mServiceConfirm.setText(confirmTip);
        // Must run after the extras are read, since it uses mFamilyService and mFamilyOrder.
        initData();
    }

    private void initData() {
        if (mFamilyService != null) {
            mServiceName.setText(mFamilyService.getName());
            mRemark.setText(mFamilyService.getDescription());
            mIsMonthDishes.setChecked(mFamilyService.getYzc());
            mScServiceMethod.setInfo(mFamilyService.getTypeName());
            mScServiceEndTime.setInfo(getServiceEndTime(mFamilyService.getServiceEndTime()));
            // Shown as "￥" plus the fee's toString, unlike the adapter's resource-based price
            // format.
            mScServiceFee.setInfo("￥" + mFamilyService.getServiceFee().toString());
            initDishesList();
        }
        if (mFamilyOrder != null) {
            mScCustomerPhone.setVisibility(View.VISIBLE);
            mScChefPhone.setVisibility(View.VISIBLE);
            mScCustomerPhone.setInfo(mFamilyOrder.getBuyerUserName());
            mScChefPhone.setInfo(mFamilyOrder.getServiceUserName());
        }
    }


    private String getServiceEndTime(String time) {
        // a 0000-00-00 date stands for a daily service
        return time.contains("0000-00-00") ? time.replace("0000-00-00", "每天") : time;
    }

    /**
     * Inflates one ExpandableLayout per dish, with a header of dish, cuisine and method names and
     * rows for the supply flag, raw materials, seasonings, seasoning fee in 元 and remark.
     */
    private void initDishesList() {
        List<ServiceCuisine> serviceMenus = mFamilyService.getServiceMenus();
        // Index of the last dish, so no comma follows the final id: ids 7, 8, 9 give "7,8,9". An
        // empty menu gives -1 and adds no ids.
        int length = serviceMenus.size() - 1;
        int index = 0;
        for (ServiceCuisine cuisine : serviceMenus) {
            // Inflated without a parent and attached by addView at the end of each pass.
            ExpandableLayout itemDishes = (ExpandableLayout) View.inflate(this, R.layout.expand_service_dishes_root, null);
            TextView header = (TextView) itemDishes.findViewById(R.id.header_text);
            String dishesInfo = cuisine.getName() + " " + cuisine.getCuisineName() + " " + cuisine.getCuisineMethodName();
            header.setText(dishesInfo);

            TextView supplyMaterial = (TextView) itemDishes.findViewById(R.id.supply_material);
            TextView material = (TextView) itemDishes.findViewById(R.id.dishes_material);
            TextView seasoning = (TextView) itemDishes.findViewById(R.id.dishes_seasoning);
            TextView seasoningFee = (TextView) itemDishes.findViewById(R.id.dishes_seasoning_fee);
            TextView remark = (TextView) itemDishes.findViewById(R.id.dishes_remark);

            supplyMaterial.setText(cuisine.getSupplyFood() ? "是" : "否");
            material.setText(cuisine.getRawMaterialList());
            seasoning.setText(cuisine.getSeasoningList());
            seasoningFee.setText(cuisine.getSeasoningFee().toString() + "元");
            remark.setText(cuisine.getDescription());
            menuIds.append(String.valueOf(cuisine.getId()));
            if (index != length) {
                menuIds.append(",");
            }
            index++;
            mServiceDishesLayout.addView(itemDishes);
        }
    }

    @Event(R.id.service_confirm)
    private void onServiceConfirm(View view) {
        // Loading is shown before branching, so each path must end in onResult or hide it itself,
        // as the non-chef branch does.
        showLoading();
        if (isOrderService) {
            orderService();
        } else {
            requestService();
        }
    }

    //请求服务
    private void requestService() {
        MsgService reqService = new MsgService();
        reqService.setServiceId(mFamilyService.getId());
        // Every request starts in the CREATE state for this service id.
        reqService.setStatus(MsgState.CREATE);
        // For CUSTOMER the current user is the buyer and the service owner serves. For 0 to 2 the
        // roles are swapped, and only a chef may send it.
        if (ServiceIdentify.CUSTOMER == identify) {
            reqService.setBuyerId(UserCache.getUserId());
            reqService.setServiceUserId(mFamilyService.getUserId());

            // This activity is passed as the view, and onResult is its callback for the outcome.
            new RequestChefServicePresenter(this).POST(this.getClass(), reqService, true);
        } else if (2 == identify
                || 0 == identify
                || 1 == identify) {
            if (UserCache.getIsChef()) {
                reqService.setBuyerId(mFamilyService.getUserId());
                reqService.setServiceUserId(UserCache.getUserId());

                new RequestServiceForCustomerPresenter(this).POST(this.getClass(), reqService, true);
            } else {
                // No request is sent on this path, so the loading shown in onServiceConfirm is
                // cleared here.
                hideLoading();
                ShowInfo("你还不是厨师，暂时不能接单，请先升级厨师！");
            }
        }
    }

    //直接下单
    private void orderService() {
        // Order mode: the service owner is the buyer and the current user the service user, priced
        // at the service fee, with the dish ids gathered in menuIds.
        FamilyServiceOrder order = new FamilyServiceOrder();
        order.setOrderPrice(mFamilyService.getServiceFee());
        order.setMenuIds(menuIds.toString());
        order.setChefServiceId(mFamilyService.getId());
        order.setBuyerId(mFamilyService.getUserId());
        order.setServiceUserId(UserCache.getUserId());

        new OrderFamilyServicePresenter(this).POST(this.getClass(), order, true);
    }

    @Override
    public void onResult(String tag, String msg, boolean success) {
        hideLoading();
        ShowInfo(msg);

        if (success) {
            onBaseClosePage();
        }
    }
}
