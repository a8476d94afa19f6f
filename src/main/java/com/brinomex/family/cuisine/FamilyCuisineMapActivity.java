/*
 * Shows a map on which a user, acting either as a chef (identity 0) or as a customer (any other
 * identity), sees nearby family requirements or chef services as markers, with a side drawer for
 * account pages. Startup checks location permissions, then initMap creates the location wrapper;
 * each onLocResult stores the coordinates, recentres the map and calls refreshServiceData, which
 * picks one of two presenters by identity. Their callbacks clear the overlays, redraw the range
 * circle and add one marker per item, and each marker's Bundle is what onMarkerClick passes on. A
 * broadcast receiver reacts to login (chef check, socket start) and to web socket data (prompt
 * dialog), and the chef check in turn drives a chef level query.
 */
package com.brinomex.family.cuisine;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.GsonUtil;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.support.map.BaiduLocationWrapper;
import com.support.map.DecimalPointUtils;
import com.support.map.ViewUtils;
import com.brinomex.family.cuisine.chef.ChefApplyActivity;
import com.brinomex.family.cuisine.chef.CommentActivity;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.family.cuisine.order.FamilyOrderActivity;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.request.MsgService;
import com.brinomex.family.cuisine.request.MsgState;
import com.brinomex.family.cuisine.request.ServiceRequestActivity;
import com.brinomex.family.cuisine.service.ChefServiceInfoActivity;
import com.brinomex.family.cuisine.service.FamilyRequiredListPresenter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.IFamilyServiceListView;
import com.brinomex.family.cuisine.service.IServiceChefView;
import com.brinomex.family.cuisine.service.ServiceChefListPresenter;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.family.cuisine.service.release.MyReleaseActivity;
import com.brinomex.family.cuisine.service.release.ReleaseServiceActivity;
import com.brinomex.family.cuisine.websocket.AppSocket;
import com.brinomex.family.cuisine.websocket.SocketBaseRes;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.message.MessageCenterActivity;
import com.brinomex.mall.setting.SettingActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class FamilyCuisineMapActivity extends BaseActivity implements DrawerLayout.DrawerListener, IServiceChefView,
        IFamilyServiceListView, BaiduLocationWrapper.ILocationResult, ChangeIdentityPop.IPopChangeIdentity,
        CheckIsChefPresenter.ICheckIsChefView, RadioGroup.OnCheckedChangeListener, BaiduMap.OnMarkerClickListener, GetChefLevelPresenter.IGetChefLevelView {

    /**
     * Registered with the receiver in initSuccessView and used to unregister it in onSubDestroy,
     * so the receiver lives exactly as long as this screen.
     */
    private BroadcastCenter center;

    @ViewInject(R.id.drawerLayout)
    private DrawerLayout mDrawerLayout;
    @ViewInject(R.id.map_release)
    private ImageView mMapRelease;
    @ViewInject(R.id.map_receive_order)
    private ImageView mReceiveOrder;
    @ViewInject(R.id.change_identity)
    private ImageView mIdentity;
    @ViewInject(R.id.slide_avatar)
    private ImageView mSlideAvatar;
    @ViewInject(R.id.slide_name)
    private TextView mSlideName;
    @ViewInject(R.id.slide_level)
    private TextView mSlideLevel;
    @ViewInject(R.id.mapView)
    private MapView mMap;
    @ViewInject(R.id.rb_family_dishes)
    private RadioButton mRbFamilyDishes;
    @ViewInject(R.id.rb_month_dishes_major)
    private RadioButton mRbMonthDishesMajor;
    @ViewInject(R.id.rb_family_dishes_major)
    private RadioButton mRbFamilyDishesMajor;
    @ViewInject(R.id.rg_family_cuisine)
    private RadioGroup mRgFamilyCuisine;
    @ViewInject(R.id.sc_my_service)
    private SettingCenterItem mScMyService;
    @ViewInject(R.id.sc_upgrade_chef)
    private SettingCenterItem mSc_upgrade_chef;

    /**
     * Query filters set by onCheckedChanged; null means "no filter", which is why these are
     * Boolean objects rather than primitives, and the null is handed straight to the request
     * setters.
     */
    private Boolean isMonthDishes;
    private Boolean isProfessional;
    /**
     * Chef status from the last chef info response; stays null until a chef record arrives, and
     * the receive-order button only proceeds when it is true.
     */
    private Boolean mStatus;

    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    /**
     * Last location fix; latitude and longitude start at 0.0, so any query or recentring before
     * the first fix uses 0,0, and nothing in this class changes the direction from 0.
     */
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private BaiduLocationWrapper mLocWrapper;
    /**
     * Gates setMapStatus; set true only once the map has been initialised, either after the
     * runtime permissions are granted or directly below API 23.
     */
    boolean mapPermission = false;
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    private ChangeIdentityPop mPop;
    /**
     * 0 selects the chef view (requirements are queried, markers open ServiceDetailActivity); any
     * other value selects the customer view (chef services, ChefServiceInfoActivity). Starts at 1
     * and is changed only through onPopChangeIdentity.
     */
    private int identity = 1; //身份
    /**
     * Passed to the identity popup and updated from getChefInfoSuccess.
     */
    private boolean isChef = false; //是否是厨师，默认不是
    @Override
    public int onLayoutId() {
        return R.layout.activity_family_cuisine_map;
    }


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Fills the drawer header first; onResume calls refresh again so the header follows login
        // or profile changes made on other screens.
        refresh();
        hideHeadGone();
        setDoubleKeyDownExit(true);
        center = new BroadcastCenter(this);
        center.registerWebSocketReceiver(receiver);
        // Checked before the listener is attached, so this initial selection does not fire
        // onCheckedChanged and no query is sent before a location exists.
        mRbFamilyDishes.setChecked(true);
        mRgFamilyCuisine.setOnCheckedChangeListener(this);
        mDrawerLayout.addDrawerListener(this);
        // Locked closed so the drawer cannot be swiped open; openSlide opens it, onDrawerOpened
        // unlocks it and onDrawerClosed locks it again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mPop = new ChangeIdentityPop(this, this);
        //开启定位权限
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        initSocket();
    }

    /**
     * Handles one socket message; only status CREATE shows anything. Type 1 is a new nearby
     * requirement and is skipped when the current user is its buyer; type 2 is routed by whether
     * the current user is the buyer or the service user. For any other user or type, cls stays
     * null, so the dialog still appears but confirming opens nothing.
     */
    private void showNewService(SocketBaseRes data) {
        MsgService msgService = GsonUtil.jsonToBean(data.getMsg(), MsgService.class);
        FamilyService chefService = msgService.getChefService();
        if (chefService == null) {
            return;
        }
        Integer status = msgService.getStatus();
        if (status == MsgState.CREATE) {
            String msg = "";
            Bundle bundle = new Bundle();
            Class<?> cls = null;
            if (data.getType() == 1) { // 有用户创建服务
                if(msgService.getBuyerId().longValue() == UserCache.getUserId()){
                    return;
                }
                msg = "附近有新的需求";
                cls = ServiceDetailActivity.class;
                bundle.putSerializable("family_service", chefService);
                bundle.putBoolean("is_order_service", true);
                bundle.putInt("identify", 0);
            } else if (data.getType() == 2) { // 约单

                if(msgService.getBuyerId().longValue() == UserCache.getUserId()){ // 已接单
                    msg = "您收到一条厨师服务请求";
                    cls = ServiceRequestActivity.class;
                    bundle.putInt("identify", ServiceIdentify.CUSTOMER);
                }else if(msgService.getServiceUserId().longValue() == UserCache.getUserId()){
                    msg = "您收到一条用户需求";
                    cls = ServiceRequestActivity.class;
                    bundle.putInt("identify", 0);
                }else{
                    msg = "您收到一条新的请求";
                }
            }

            // The dialog is built for every CREATE message, including ones where msg was left
            // empty.
            dialogUtils.createDialog("查看详情", "取消", "提示", msg);
            // Copied into a final local because the anonymous listener below must capture it.
            final Class<?> finalCls = cls;
            dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {

                @Override
                public void onConfirmClick(DialogInterface dialog, int which) {
                    if (finalCls != null) {
                        UIUtils.openActivity(FamilyCuisineMapActivity.this, finalCls, bundle);
                    }
                }
            });
        }
    }

    /**
     * The socket is only started for a logged-in user; the receiver calls this again after a login
     * broadcast.
     */
    private void initSocket() {
        if (UserCache.getLoginState()) {
            AppSocket.getInstance().init(this);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // After login, the chef status and socket are both brought up without waiting for
            // onResume.
            if ("com.brinomex.yw.action.login.success".equals(action)) {
                checkChef();
                initSocket();
            } else if ("com.brinomex.yw.action.webSocketData".equals(action)) {
                SocketBaseRes data = (SocketBaseRes) intent.getSerializableExtra("web_socket_data");
                showNewService(data);
            }
        }
    };

    @Override
    public void onSubDestroy() {
        center.unregisterReceiver(receiver);
    }

    /**
     * 判断是否是厨师
     */
    private void checkChef() {
        // The result arrives asynchronously in getChefInfoSuccess or getChefInfoFailure.
        if (UserCache.getLoginState())
            new CheckIsChefPresenter(this).GET(getClass(), "", true);
    }

    /**
     * Maps the selected button to the filter pair, e.g. rb_month_dishes_major gives
     * isMonthDishes=true and isProfessional=true, then re-queries with the current location.
     * isProfessional only takes effect in the customer view, where refreshServiceData sends it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_family_dishes: // 家常菜
                isMonthDishes = null;
                isProfessional = null;
                break;
            case R.id.rb_month_dishes: // 月子餐
                isMonthDishes = true;
                isProfessional = null;
                break;
            case R.id.rb_family_dishes_major://专业家常菜
                isMonthDishes = null;
                isProfessional = true;
                break;
            case R.id.rb_month_dishes_major://专业月子餐
                isMonthDishes = true;
                isProfessional = true;
                break;
        }
        refreshServiceData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Logged-out users get a placeholder avatar and name and an empty level line.
        if (UserCache.getLoginState()) { // 已登录
            refreshUserInfo();
        } else { //未登录
            mSlideAvatar.setImageResource(R.drawable.person);
            mSlideName.setText(R.string.not_login_tips);
            mSlideLevel.setText(null);
        }
    }

    private void refreshUserInfo() {
        GlideHelper.displayImage(this, UserCache.getHeadUrl(),
                mSlideAvatar, GlideOptionUtils.getCircleUserOption(this));
        String nickname = UserCache.getNickname();
        // Users without a nickname are shown their username passed through formatMobileStr.
        if(TextUtils.isEmpty(nickname)) {
            nickname = StringFormatUtils.formatMobileStr(UserCache.getUsername());
        }
        mSlideName.setText(nickname);
        mSlideLevel.setText(UserCache.userLevelDescription());
        log.e(UserCache.userLevelDescription());
        //获取厨师信息:是否是厨师，审核状态，是厨师是否是专业的，厨师等级。。。
        checkChef();
    }


    /**
     * 修改身份回调接口
     *
     * @param identity 身份类型
     */
    @Override
    public void onPopChangeIdentity(int identity) {
        // Only a real change reloads data. If the family dishes button is already checked,
        // setChecked(true) would fire no change event, so the query is run directly; otherwise
        // checking it resets both filters and queries via onCheckedChanged. The icons below are
        // reapplied either way.
        if (this.identity != identity) {
            this.identity = identity;
            if (mRbFamilyDishes.isChecked()) {
                refreshServiceData();
            } else {
                mRbFamilyDishes.setChecked(true);
            }
        }
        // The chef view hides the professional filters, since the requirement query never sends
        // isProfessional.
        if (identity == 0) {
            mReceiveOrder.setImageResource(R.drawable.ic_map_get_order);
            mIdentity.setImageResource(R.drawable.ic_identity_chef);
            mMapRelease.setImageResource(R.drawable.ic_release_service);
            mRbFamilyDishesMajor.setVisibility(View.GONE);
            mRbMonthDishesMajor.setVisibility(View.GONE);
        } else {
            mReceiveOrder.setImageResource(R.drawable.ic_map_service);
            mIdentity.setImageResource(R.drawable.ic_identity_customer);
            mMapRelease.setImageResource(R.drawable.ic_release_requirements);
            mRbFamilyDishesMajor.setVisibility(View.VISIBLE);
            mRbMonthDishesMajor.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads one page of up to 1000 items around the last fix; coordinates go through
     * DecimalPointUtils.parse with 6 and are sent as strings. showLoading here is matched by
     * hideLoading in each of the four list callbacks.
     */
    private void refreshServiceData() {
        showLoading();
        FamilyServiceRequest req = new FamilyServiceRequest();
        //查询前1000条数据
        req.setPage(1);
        req.setLimit(1000);

        req.setYzc(isMonthDishes);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        if (identity == 0) { //查看需求
            new FamilyRequiredListPresenter(FamilyCuisineMapActivity.this).POST(getClass(), req, true);
        } else { //查看服务
            // Only the customer branch sends the professional filter.
            req.setType(isProfessional);
            new ServiceChefListPresenter(FamilyCuisineMapActivity.this).POST(getClass(), req, true);
        }
    }

    /**
     * 家庭需求列表
     *
     * @param familyServices 数据
     */
    @Override
    public void onFamilyServiceList(List<FamilyService> familyServices) {
        hideLoading();
        // Replaces whatever markers were on the map with the new requirement list.
        showRequiredListMarkers(familyServices);
    }

    /**
     * 家庭需求列表失败
     *
     * @param msg 错误信息
     */
    @Override
    public void onFamilyServiceListFail(String msg) {
        hideLoading();
        // Clearing on failure keeps markers from a previous filter or identity from staying on
        // screen.
        cleaMarkers();
        ShowInfo(msg);
    }

    /**
     * 厨师服务列表
     *
     * @param chefs 数据
     */
    @Override
    public void onServiceChefList(List<Chef> chefs) {
        hideLoading();
        showChefMarkers(chefs);
    }

    /**
     * 厨师服务列表失败
     */
    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        cleaMarkers();
        ShowInfo(msg);
    }

    /**
     * Each chef's own coordinates place the marker, labelled from the chef cuisine name; the
     * bundle key "chef" is what ChefServiceInfoActivity receives through onMarkerClick.
     */
    private void showChefMarkers(List<Chef> chefs) {
        cleaMarkers();
        for (Chef chef : chefs) {
            String latitude = chef.getLatitude();
            String longitude = chef.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chef", chef);
            showMarkers(latitude, longitude, chef.getChefCuisineName(), bundle);
        }
    }

    /**
     * Each requirement's bundle carries identify 0 and the service under "family_service", the
     * same keys the socket dialog uses for ServiceDetailActivity; the label comes from the first
     * service menu's cuisine name.
     */
    private void showRequiredListMarkers(List<FamilyService> services) {
        cleaMarkers();
        for (FamilyService service : services) {
            String latitude = service.getLatitude();
            String longitude = service.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putInt("identify", 0);
            bundle.putSerializable("family_service", service);
            showMarkers(latitude, longitude, service.getServiceMenus().get(0).getCuisineName(), bundle);
        }
    }

    /**
     * 修改身份错误信息
     *
     * @param msg 错误信息
     */
    @Override
    public void onPopChangeIdentityMsg(String msg) {
        ShowInfo(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChefApplyConfig re-queries chef status so the drawer entries and level reflect the
        // application.
        if (resultCode == Constants.ReturnCode.ChefApplyConfig) {
            log.e("申请厨师返回");
            checkChef();
        }

    }

    @Event(R.id.map_release)
    private void onRelease(View v) {
        // Logged-out users are sent to login instead; in the release screen requirements=false
        // means publishing a chef service, true means publishing a requirement.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(this, LoginActivity.class);
        } else {
            //厨师身份(0)发布服务，用户身份(1，切换后为10000)发布需求
            boolean requirements = (0 != identity);
            UIUtils.openActivity(this, ReleaseServiceActivity.class, "requirements", requirements);
        }
    }


    /**
     * Every button here requires login; most cases choose a target activity plus bundle, while
     * change_identity and iv_map_current act in place and leave cls null. Targets are opened for
     * result so onActivityResult can react to ChefApplyConfig.
     */
    @Event({R.id.map_top_message, R.id.change_identity, R.id.map_receive_order,
            R.id.slide_avatar, R.id.sc_my_service, R.id.sc_my_release, R.id.sc_my_order,
            R.id.sc_upgrade_chef, R.id.sc_slide_evaluate_center, R.id.iv_map_current})
    private void onViewClick(View v) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(this, LoginActivity.class);
        } else {
            Class<?> cls = null;
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.map_top_message://消息
                    cls = MessageCenterActivity.class;
                    break;
                case R.id.change_identity: //修改身份
                    mPop.popChangeIdentity(mIdentity, isChef);
                    break;
                case R.id.map_receive_order:

                    // A null status (no chef record yet) is treated the same as false.
                    if (mStatus != null && mStatus) {
                        bundle.putInt("identify", identity);
                        cls = ServiceRequestActivity.class;
                    }else {
                        ShowInfo("你还不是厨师,暂时不能接单,请耐心等待!");
                    }
                    break;
                case R.id.iv_map_current: //当前定位按钮
                    setMapStatus();
                    break;
                case R.id.slide_avatar: //用户详细信息
                    cls = UserInfoActivity.class;
                    break;
                case R.id.sc_my_release: //我的发布
                    bundle.putInt("identify", ServiceIdentify.CUSTOMER);
                    cls = MyReleaseActivity.class;
                    break;
                case R.id.sc_my_order: //我的订单
                    // My orders and my service open the same activity, told apart only by the
                    // identify value: CUSTOMER here, 0 for the service list below.
                    bundle.putInt("identify", ServiceIdentify.CUSTOMER);
                    cls = FamilyOrderActivity.class;
                    break;
                case R.id.sc_my_service: //我的服务
                    bundle.putInt("identify", 0);
                    cls = FamilyOrderActivity.class;
                    break;
                case R.id.sc_slide_evaluate_center://评价中心
                    cls = CommentActivity.class;
                    break;
                case R.id.sc_upgrade_chef: //升级厨师
                    cls = ChefApplyActivity.class;
                    break;
            }
            if (cls != null) {
                UIUtils.openActivityForResult(this, cls, bundle);
            }
        }
    }


    @Event(R.id.sc_slide_setting)
    private void toSetting(View v) {
        UIUtils.openActivity(this, SettingActivity.class);
    }

    /**
     * 打开侧滑菜单
     *
     * @param v view
     */
    @Event(R.id.map_left_slide)
    private void openSlide(View v) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Unlocking while open lets the user swipe the drawer closed.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * 获取厨师信息成功
     *
     * @param chefInfoBean 厨师信息
     */
    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {
        // A null response changes nothing. Otherwise chefs see My service and non-chefs see
        // Upgrade to chef; mStatus is only updated when a chef record exists, and the level query
        // is sent only for confirmed chefs with that record.
        if (chefInfoBean != null) {
            isChef = chefInfoBean.isIsChef();
            mSc_upgrade_chef.setVisibility(isChef ? View.GONE : View.VISIBLE);
            mScMyService.setVisibility(isChef ? View.VISIBLE : View.GONE);
            Chef chef = chefInfoBean.getChef();
            if (chef != null) {
                mStatus = chefInfoBean.getChef().getStatus();
                if (isChef) {
                    GetChefLevelRequest vo = new GetChefLevelRequest();
                    vo.setChefGrade(chefInfoBean.getChef().getGrade());
                    vo.setType(chefInfoBean.getChef().getType());
                    new GetChefLevelPresenter(this).POST(getClass(), vo, true);
                }
            }
        }
    }

    @Override
    public void getChefInfoFailure(String error) {
        // hideLoading is called here even though checkChef does not call showLoading.
        hideLoading();
        ShowInfo(error);

    }


    /**
     * 获取当前厨师的等级图标和等级名称成功
     *
     * @param chefLevelBean 数据
     */
    @Override
    public void getChefLevelSuccess(ChefLevelBean chefLevelBean) {
        log.e(chefLevelBean.getGradeName());
        // The level request is only sent after mStatus was assigned from the same chef record, so
        // a false status here shows the grade with an "under review" suffix.
        if (!mStatus) {
            mSlideLevel.setText(chefLevelBean.getGradeName() + "(审核中)");
        } else {
            mSlideLevel.setText(chefLevelBean.getGradeName());
        }
    }

    /**
     * 获取当前厨师的等级图标和等级名称失败
     *
     * @param error 错误信息
     */
    @Override
    public void getChefLevelFailure(String error) {
        ShowInfo(error);
        hideLoading();
    }


    /**
     * 动态申请定位权限
     */
    public void showContacts() {
        // All three permissions must already be granted to skip the request; if any is missing,
        // all three are requested together under BAIDU_READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            mapPermission = true;
            initMap();
        }
    }

    /**
     * 权限申请回调处理
     *
     * @param requestCode  请求码
     * @param permissions  权限名称数组
     * @param grantResults 权限申请结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // The map is initialised when the first result, coarse location as first in the
                // requested array, is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapPermission = true;
                    initMap();
                } else {
                    mapPermission = false;
                    ShowInfo("获取位置权限失败，请手动开启");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before any map call: it sets mBaiduMap, which cleaMarkers, showMarkers and
     * onDestroy check for null. Zoom is limited to levels 12 to 21, rotation and overlook gestures
     * are off, and this activity is handed to BaiduLocationWrapper as the receiver of onLocResult
     * and onLocFail.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);

        mBaiduMap.setCompassEnable(false); //隐藏指南针
        mBaiduMap.setMaxAndMinZoomLevel(21, 12); //设置地图的最大显示级别和最小显示级别
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//设置是否允许通过旋转手势旋转地图。
        uiSettings.setOverlookingGesturesEnabled(false);//设置是否允许通过俯视手势俯视地图。
        uiSettings.setCompassEnabled(false); //设置指南针使能，UiSettings默认显示指南针
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mLocWrapper = new BaiduLocationWrapper(this, this);

    }

    @Override
    public void onLocResult(BDLocation location) {
        // mMap is nulled in onDestroy, so a fix delivered after destruction is dropped here.
        if (location == null || mMap == null)
            return;

        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        //构造定位数据
        locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(mCurrentLat)
                .longitude(mCurrentLon).build();
        // Each fix updates the location layer, recentres the map and runs a new query, so every
        // delivered fix causes a network request.
        mBaiduMap.setMyLocationData(locData);
        setMapStatus();
        refreshServiceData();
    }

    /**
     * 设置地图状态
     */
    private void setMapStatus() {
        //定义地图状态
        if (mapPermission) {
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            log.e("当前位置" + mCurrentLat + "," + mCurrentLon);
            // Zoom 20 lies within the 12 to 21 range set in initMap.
            builder.target(ll).zoom(20.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }

    /**
     * Draws a 2000 m filled, stroked circle around the last fix; only cleaMarkers calls it, right
     * after overlays are cleared.
     */
    private void painCircle() {
        //以当前位置为中心绘制半径2000米的圆
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E).center(llCircle)
                .stroke(new Stroke(3, 0x4005931E)).radius(2000);
        mBaiduMap.addOverlay(ooCircle);

    }

    /**
     * Location updates are stopped and the location layer disabled before the MapView is
     * destroyed; mMap is then nulled so onLocResult ignores late fixes.
     */
    @Override
    public void onDestroy() {
        //退出时销毁定位
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }


    /**
     * clear() removes every overlay, including the range circle, so the circle is drawn again
     * after each clear. Does nothing before initMap has run, since mBaiduMap is only set there.
     */
    private void cleaMarkers() {
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.clear();
        painCircle();
    }

    /**
     * Skips items when the map is not ready or either coordinate is empty. The label is the first
     * character of the name, e.g. "Sichuan" becomes "S"; with no name it falls back to the month
     * or family description by the current filter. The inflated view is rendered to a bitmap icon,
     * and the bundle rides along as extra info at zIndex 2, above the circle.
     */
    private void showMarkers(String latitude, String longitude, String name, Bundle bundle) {
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(this, R.layout.map_marker_view, null);
            ImageView backgroundView = mark.findViewById(R.id.background);
            TextView content = mark.findViewById(R.id.mark_text);
            if(!TextUtils.isEmpty(name)) {
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            }else {
                content.setText(isMonthDishes != null && isMonthDishes ? R.string.des_month : R.string.des_family);
            }
            // Double.valueOf parses the non-empty coordinate strings as-is.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(ViewUtils.getBitmapFromView(mark));
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor)
                    .extraInfo(bundle)
                    .zIndex(2);

            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * The activity is chosen by the current identity, not by the marker, and receives the bundle
     * stored when the marker was added; returning false leaves the click unconsumed for the map's
     * default handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        //获得marker中的数据
        Class<?> cls;
        if (identity == 0) {
            cls = ServiceDetailActivity.class;
        } else {
            cls = ChefServiceInfoActivity.class;
        }
        UIUtils.openActivity(this, cls, marker.getExtraInfo());
        return false;
    }


}
