/*
 * Checkout screen: it shows the goods being ordered, asks the server for the order price, the
 * default delivery address and the delivery time slots, and then submits the order. Goods come
 * either from a single buy-now item in the intent or from ShopCartFragment.mCheckedData, and only
 * their ids go into carts, which the price and order requests reuse. The address and platform
 * coupon are picked in other screens and come back through onActivityResult; a coupon result
 * triggers a fresh price request. Placing an order needs a successful price fetch and a selected
 * address, and both the success and failure outcomes set RefreshCart and close the page. Delivery
 * slots arrive from a background OkHttp call or from GetSendTimeDataPresenter, and the first
 * available slot is shown.
 */
package com.brinomex.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.SplitUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brinomex.mall.Constants;
import com.brinomex.mall.address.AddressActivity;
import com.brinomex.mall.address.DefaultAddressPresenter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.bean.ToOrderForm;
import com.brinomex.mall.bean.UserAddress;
import com.brinomex.mall.coupons.ChooseCouponActivity;
import com.brinomex.mall.coupons.CouponType;
import com.brinomex.mall.coupons.SellerStoreCoupon;
import com.brinomex.mall.main.ShopCartFragment;
import com.brinomex.mall.pay.PayGoodsShowAdapter;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.ui.ChatActivity;

/**
 * 商城：结算下单界面
 */
public class FillOrderActivity extends BaseActivity implements
        DefaultAddressPresenter.IDefaultAddressView,
        DownOrderPresenter.IDownOrderView,
        GetDownOrderPricePresenter.IGetDownOrderPriceView,
        GetSendTimeDataPresenter.IGetSendTImeData{
    @ViewInject(R.id.ll_orderinfo_top)
    private LinearLayout mInfoRoot;
    @ViewInject(R.id.tv_orderinfo_customer)
    private TextView mReceiveName;
    @ViewInject(R.id.tv_orderinfo_phone)
    private TextView mPhone;
    @ViewInject(R.id.tv_orderinfo_address)
    private TextView mAddress;
    @ViewInject(R.id.no_address_des)
    private TextView mNoDes;
    @ViewInject(R.id.payGoodsShow)
    private ScrollListView mPayGoodsShow;
    @ViewInject(R.id.payTotal)
    private TextView mTvMoney;
    @ViewInject(R.id.remark)
    private EditText mRemark;
    @ViewInject(R.id.payFreight)
    private TextView mPayFreight;
    @ViewInject(R.id.payCoupon)
    private TextView mPayCoupon;
    @ViewInject(R.id.sc_choose_platform_coupon)
    private SettingCenterItem mScPlatformCoupon;
    @ViewInject(R.id.sc_send_time)
    private SettingCenterItem mSc_send_time;


    /**
     * Holds id-only GoodsCart copies built in initData; the same list object goes into the price
     * request, the order form and the coupon picker's form.
     */
    private List<GoodsCart> carts;          //购物车商品ID列表
    private UserAddress mAddressVo;         //当前选择的地址
    private String identify;
    private SellerStoreCoupon mPlatformCoupon;   //平台优惠券
    /**
     * Parsed from the "goods_price" extra in initData; it stays 0.00 when that extra is empty or
     * absent.
     */
    private BigDecimal mGoodsTotalPrice = new BigDecimal("0.00");//订单原价
    /**
     * Gate for onOrderNow: only onDownOrderPriceSuccess sets it and nothing resets it, so a failed
     * refresh after a coupon change leaves it true.
     */
    private boolean initOrderPrice = false; //初始化订单价格信息是否成功。

    private BigDecimal mFreight = new BigDecimal("0.00");           // 运费
    private BigDecimal mFinalPayPrice = new BigDecimal("0.00");     // 结算后的最终价格
    private BigDecimal discountPrice = new BigDecimal("0.00");      // 优惠：免X元

    /**
     * Created on first use and then reused, so later openings keep the SendTimeBean it was first
     * built with.
     */
    private SendTimeDialog mSendTimeDialog;
    /**
     * Written by the OkHttp callback and by onGetSendTImeDataSuccess; once it is non-null, tapping
     * the send-time row opens the dialog instead of requesting again.
     */
    private SendTimeBean mSendTimeBean;
    /**
     * Created during field initialization on the main thread, so runnableUi posted through it runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler();
    @Override
    public int onLayoutId() {
        return R.layout.activity_fill_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mPayGoodsShow.setFocusable(false);  //拒绝Listview获得焦点
        // initData must run first because it fills carts, which requestOrderPrice reads right
        // after.
        initData();
        requestOrderPrice();
        requestDefaultAddress();
        new SendTimeDataRequest();
        // Starts the background fetch of delivery slots; the same data can also come from
        // GetSendTimeDataPresenter if the row is tapped before this data arrives.
        initSendTimeData();
    }

    private void initSendTimeData() {
        // postOkhttp runs on a new thread; enqueue returns at once and its callback runs on an
        // OkHttp thread, not this one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                postOkhttp("http://api.mall.example/api/selecttime/list");
            }
        }).start();
    }

    private void initData(){
        setBaseTitle(R.string.des_fill_order);
        // getExtras() is used without a check, so this screen must be opened with a bundle that
        // holds the keys read below.
        Bundle bundle = getIntent().getExtras();
        identify = bundle.getString("identify");
        String goodsTotalPrice = bundle.getString("goods_price");
        boolean buyNow = bundle.getBoolean("buy_now",false);
        carts = new ArrayList<>();
        // Buy now: the full item from "CART" is used only for display, while carts gets a copy
        // that carries just its id.
        if(buyNow){//立即购买
            GoodsCart buyNowCart = (GoodsCart) bundle.getSerializable("CART");
            GoodsCart cart = new GoodsCart();
            cart.setId(buyNowCart.getId());
            carts.add(cart);
            List<GoodsCart> showCart = new ArrayList<>();
            showCart.add(buyNowCart);
            showPayGoods(showCart);
        }else{//普通购买
            // Cart checkout reads the shared checked list from ShopCartFragment, so that list must
            // be filled before this screen opens; the list itself is what gets displayed.
            for (GoodsCart cart : ShopCartFragment.mCheckedData) {
                GoodsCart temp = new GoodsCart();
                temp.setId(cart.getId());
                carts.add(temp);
            }
            showPayGoods(ShopCartFragment.mCheckedData);
        }
        if(!TextUtils.isEmpty(goodsTotalPrice))
            mGoodsTotalPrice = new BigDecimal(goodsTotalPrice);
    }


    /**
     * Asks the server to price carts with the current coupon ids; couponIdList() is null when no
     * coupon is chosen. The reply lands in onDownOrderPriceSuccess or onDownOrderPriceFail, and
     * both hide the loading shown here.
     */
    private void requestOrderPrice(){
        showLoading();
        ToOrderForm vo = new ToOrderForm();
        vo.setGoodsCarts(carts);
        vo.setUserCouponIds(couponIdList());
        new GetDownOrderPricePresenter(this).POST(getClass(),vo,false);
    }

    @Override
    public void onDownOrderPriceSuccess(FillOrderPrice priceInfo) {
        hideLoading();
        initOrderPrice = true;
        mFinalPayPrice = priceInfo.getPayPrice();    //结算价
        mFreight = priceInfo.getShipPrice();         //运费
        discountPrice = priceInfo.getDiscountedPrice();    //优惠：免X元

        //总价
        mTvMoney.setText(StringFormatUtils.xmlStrFormat(mFinalPayPrice.toString(),R.string.param_price));

        mPayFreight.setText(StringFormatUtils.xmlStrFormat(mFreight.toString(), R.string.param_include_freight));
        mPayCoupon.setText(StringFormatUtils.xmlStrFormat(discountPrice.toString(), R.string.param_discount_x_money));
    }

    @Override
    public void onDownOrderPriceFail(String msg) {
        hideLoading();
        // Shows zero totals but keeps any earlier successful prices in the fields, and leaves the
        // discount text untouched.
        mTvMoney.setText(StringFormatUtils.xmlStrFormat(ResUtils.string(tencent.im.sdk.R.string.des_zero_point_zero),R.string.param_price));
        mPayFreight.setText(StringFormatUtils.xmlStrFormat(ResUtils.string(tencent.im.sdk.R.string.des_zero_point_zero), R.string.param_include_freight));
        ShowInfo(msg);
    }

    //    获取默认配送地址
    private void requestDefaultAddress() {
        // The reply arrives in onDefaultAddress.
        new DefaultAddressPresenter(this).GET(getClass(), null, true);
    }



    /**
     * 订单结算商品信息显示
     * @param data
     */
    private void showPayGoods(List<GoodsCart> data){
        mPayGoodsShow.setAdapter(new PayGoodsShowAdapter(this,data));
    }

    @Override
    public void onDefaultAddress(UserAddress address) {
        // An address without an id counts as no address; mAddressVo is left as it was, so an
        // address chosen earlier still allows ordering.
        if(address == null ||address.getId() == null){
            mNoDes.setVisibility(View.VISIBLE);
            mInfoRoot.setVisibility(View.GONE);
        }else{
            refreshAddress(address);
        }
    }

    //刷新地址
    private void refreshAddress(UserAddress address){
        // The address is stored before the null check, so passing null also clears the selection
        // and blocks onOrderNow until a new address is chosen.
        mAddressVo = address;
        if(address != null){
            mNoDes.setVisibility(View.GONE);
            mInfoRoot.setVisibility(View.VISIBLE);
            mReceiveName.setText(address.getUserName());
            mPhone.setText(address.getPhone());
            // Area info and street address are joined with no separator.
            mAddress.setText(address.getAreaInfo()+address.getAddress());
        }else{
            mNoDes.setVisibility(View.VISIBLE);
            mInfoRoot.setVisibility(View.GONE);
        }
    }

    @Event(R.id.tv_pay)
    private void onOrderNow(View v){
        String remark = mRemark.getText().toString();
        // The price check comes before the address check, so when the price is missing only the
        // price message shows.
        if(!initOrderPrice){
            ShowInfo("订单价格获取失败");
            return;
        }
        if(mAddressVo == null){
            ShowInfo(R.string.promote_please_select_address);
            return;
        }
        showLoading();

        ToOrderForm orderForm = new ToOrderForm();
        orderForm.setChannel(3);
        orderForm.setUserAddressId(mAddressVo.getId());
        orderForm.setGoodsCarts(carts);
        orderForm.setUserCouponIds(couponIdList());
        // A fresh random UUID is made on each tap, so two taps send two different ids.
        orderForm.setUuid(UUID.randomUUID().toString());

        // An empty remark leaves the form's remark unset instead of sending an empty string.
        if(!TextUtils.isEmpty(remark)){
            orderForm.setRemark(remark);
        }
        new DownOrderPresenter(this).POST(getClass(),orderForm,true);
    }

    @Event({R.id.select_address, R.id.right})
    private void goAddress(View v){
        Bundle bundle = new Bundle();
        // The current address, possibly null, is passed along; the chosen result is handled in
        // onActivityResult under ChooseAddress.
        bundle.putBoolean("isChoose",true);
        bundle.putSerializable("currentAddress",mAddressVo);
        UIUtils.openActivityForResult(this, AddressActivity.class,bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without data is ignored, whatever its code.
        if(data == null)
            return;
        // ChooseAddress carries either a chosen address or a clear flag; a clear flag of false
        // changes nothing.
        if(Constants.ReturnCode.ChooseAddress == resultCode){
            if(data.hasExtra("choose_address")){
                UserAddress vo = (UserAddress) data.getSerializableExtra("choose_address");
                refreshAddress(vo);
            }else if(data.hasExtra("is_clear")){
                if(data.getBooleanExtra("is_clear",false)){
                    refreshAddress(null);
                }
            }
        }else if(Constants.ReturnCode.Coupon == resultCode){
            // A missing type counts as PLATFORM; any other type changes no coupon but still
            // triggers the price refresh.
            int couponType = data.getIntExtra("type",CouponType.PLATFORM);
            SellerStoreCoupon coupon = (SellerStoreCoupon) data.getSerializableExtra("coupon");
            switch (couponType){
                case CouponType.PLATFORM://平台优惠券
                    mPlatformCoupon = coupon;
                    if(mPlatformCoupon != null)
                        mScPlatformCoupon.setInfo(StringFormatUtils.xmlStrFormat(mPlatformCoupon.getPrice().toString(),R.string.param_discount_x_money));
                    else
                        mScPlatformCoupon.setInfo(ResUtils.string(R.string.des_unused));
                    break;

            }
            // couponIdList() reads mPlatformCoupon as it was just set, so the new price reflects
            // the chosen coupon or its removal.
            requestOrderPrice();
        }
    }



    /**
     * Shared failure path for both a server failure and an empty pay id.
     */
    private void downOrderFail(String msg){
        hideLoading();
        ShowInfo(msg);
        // RefreshCart is set on both the failure and the success path before the page closes.
        setResult(Constants.ReturnCode.RefreshCart);
        onBaseClosePage();
    }

    @Override
    public void onDownOrderSuccess(String payId) {
        hideLoading();
        // An empty pay id is handled as a failed order even though the request itself succeeded.
        if(TextUtils.isEmpty(payId)){
            downOrderFail(ResUtils.string(R.string.promote_down_order_fail));
        }else{
            ShowInfo(R.string.promote_down_order_success);
            setResult(Constants.ReturnCode.RefreshCart);
            // payId is split on commas and the pieces are copied into payIds in order.
            String[] split = SplitUtils.split(payId, ",");
            ArrayList<String> payIds = new ArrayList<>();
            for(int i=0;i<split.length;i++){
                payIds.add(split[i]);
            }

            // With no identify extra the user goes to OrderActivity; any non-empty identify leads
            // to ChatActivity instead.
            if(TextUtils.isEmpty(identify)){
                UIUtils.openActivity(this,OrderActivity.class);
            }else{
                UIUtils.openActivity(this, ChatActivity.class);
            }

            onBaseClosePage();
        }
    }

    @Override
    public void onDownOrderFail(String msg) {
        // A blank server message is replaced by the generic order-failed text.
        downOrderFail(TextUtils.isEmpty(msg)?ResUtils.string(R.string.promote_down_order_fail):msg);
    }

    /**
     * Returns null, not an empty list, when no platform coupon is chosen; otherwise it returns a
     * one-element list with that coupon's id. Both request builders pass this straight into
     * setUserCouponIds.
     */
    private List<Long> couponIdList(){
        List<Long> list = null;
        if(mPlatformCoupon != null){
            list = new ArrayList<>();
            if(mPlatformCoupon != null)
                list.add(mPlatformCoupon.getId());
        }

        return list;
    }


    @Event({R.id.sc_choose_platform_coupon, R.id.sc_send_time})
    private void allowCoupon(View v){
        switch (v.getId()) {
            case R.id.sc_choose_platform_coupon:
                ToOrderForm vo = new ToOrderForm();
                vo.setGoodsCarts(carts);
                Bundle bundle = new Bundle();
                // PLATFORM matches its case in onActivityResult, where the chosen coupon is stored
                // as the platform coupon.
                bundle.putInt("type", CouponType.PLATFORM);
                // Only the cart ids reach the coupon picker, wrapped in a ToOrderForm.
                bundle.putSerializable("to_cart", vo);
                UIUtils.openActivityForResult(this, ChooseCouponActivity.class, bundle);
                break;

            case R.id.sc_send_time:
                // Reuses cached slots when they exist; otherwise it asks the presenter, whose
                // success callback stores the slots and fills in the default slot without opening
                // the dialog.
                if (mSendTimeBean != null) {
                    showSendTimeDialog(mSendTimeBean);
                } else {
                    new GetSendTimeDataPresenter(this).POST(getClass(), null, true);
                }

                break;
        }
    }


    //弹窗选择时间：
    private void showSendTimeDialog(SendTimeBean sendTimeBean) {
        if (mSendTimeDialog == null) {
            mSendTimeDialog = new SendTimeDialog(this,sendTimeBean);
        }
        mSendTimeDialog.show();
        mSendTimeDialog.setCanceledOnTouchOutside(true);
        // The listener is replaced on every show; a pick updates the row text, and then
        // capsulationData updates it again with the same slot.
        mSendTimeDialog.setOnSuccessClickListener(new SendTimeDialog.onSuccessClickListener() {
            @Override
            public void getEndDataStr(SendTimeBean.ContentBean.TimesBean testDataBeanEnd) {


                updateSelectTimeUi(testDataBeanEnd);
                capsulationData(testDataBeanEnd);
            }
        });
    }





    @Override
    public void onGetSendTImeDataSuccess(SendTimeBean sendTimePage) {
        mSendTimeBean = sendTimePage;
        updateSendTimeUi();
    }

    @Override
    public void onGetSendTImeDataFail(String msg) {
        ShowInfo(msg);
        hideLoading();
    }


    // okhttp 异步请求送货时间数据
    public void postOkhttp(String url) {
        //1,创建OKhttpClient对象实例
        OkHttpClient client = new OkHttpClient();
        // An empty form body, so the request is a POST with no fields.
        RequestBody fromBody = new FormBody.Builder()
                .build();
//创建request对象
        Request request = new Request.Builder()
                .url(url)
                .post(fromBody)
                .build();
//实例化call对象
        Call call = client.newCall(request);
// 该请求对象加入队列中，异步处理   enqueue： 将此调用加入队列，并将一个回调函数作为响应通知。
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //异步回调结果不在主线程内
                log.e("tag", "错误：" + e.toString());
                ShowInfo(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx reply or a missing body is closed and dropped quietly, and the row
                // keeps its previous text.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    return;
                }
                String dataStr = body.string();

                log.e("tag", "网络获取数据：" + dataStr);

// gson 解析
                Gson gson = new Gson();
                SendTimeBean bean;
                // Malformed JSON or a null parse result also ends quietly, leaving mSendTimeBean
                // unchanged.
                try {
                    bean = gson.fromJson(dataStr, SendTimeBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                mSendTimeBean = bean;

                // View updates must happen on the main thread, so the refresh is posted through
                // mHandler instead of being called here.
                mHandler.post(runnableUi);
            }
        });
    }

    Runnable runnableUi=new  Runnable() {
        @Override
        public void run() {
            //更新界面
            updateSendTimeUi();
        }
    };

    /**
     * Picks the default slot: the first time of the first day, or, if that day has no times, the
     * first time of the second day; otherwise the row is not updated. mSendTimeBean must be
     * non-null when this runs.
     */
    private void updateSendTimeUi() {
        hideLoading();

        List<SendTimeBean.ContentBean> content = mSendTimeBean.getContent();
        if (content != null && content.size() > 0) {
            List<SendTimeBean.ContentBean.TimesBean> times = content.get(0).getTimes();
            if (times != null && times.size() > 0) {
                SendTimeBean.ContentBean.TimesBean timesBean = times.get(0);
                capsulationData(timesBean);
            } else if (content.size() > 1) {
                List<SendTimeBean.ContentBean.TimesBean> times1 = content.get(1).getTimes();
                if (times1 != null && times1.size() > 0) {
                    SendTimeBean.ContentBean.TimesBean timesBean = times1.get(0);
                    capsulationData(timesBean);
                }
            }
        }
    }

    /**
     * Copies days, selectTime and discount into a TimesCapsulationBean and logs it as JSON, then
     * shows the slot on the send-time row.
     */
    private void capsulationData(SendTimeBean.ContentBean.TimesBean timesBean) {
        TimesCapsulationBean timesCapsulationBean = new TimesCapsulationBean();
        timesCapsulationBean.setDays(timesBean.getDays());
        timesCapsulationBean.setSelectTime(timesBean.getSelectTime());
        timesCapsulationBean.setDiscount(timesBean.getDiscount());

        // gson 序列化
        Gson gson = new Gson();
        String endtimes = gson.toJson(timesCapsulationBean);
        log.e(endtimes);



        updateSelectTimeUi(timesBean);

    }


    private void updateSelectTimeUi(SendTimeBean.ContentBean.TimesBean testDataBeanEnd) {
        String day ;
        // 0, 1 and 2 map to the labels for today, tomorrow and the day after; any other value also
        // falls back to today.
        switch (testDataBeanEnd.getDays()){
            case 0:
                day = "今天";
                break;
            case 1:
                day = "明天";
                break;
            case 2:
                day = "后天";
                break;
            default:
                day = "今天";
                break;
        }


        // The discount is compared through its string form, so only a value that prints as "1.0"
        // counts as no discount; for example, 0.5 shows as 50.0 followed by 折.
        if (String.valueOf(testDataBeanEnd.getDiscount()).equals("1.0")) {
            mSc_send_time.setInfo(day + " " + testDataBeanEnd.getSelectTime() + " 折扣:不打折");
        }else {
            mSc_send_time.setInfo(day + " " +testDataBeanEnd.getSelectTime() + "折扣:" + (testDataBeanEnd.getDiscount()*100.0) +"折" );
        }
    }

}
