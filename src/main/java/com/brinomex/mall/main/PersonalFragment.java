/*
 * Shows the signed-in user's profile header, order-status shortcuts with count badges, and menu
 * entries that open other screens. It redraws from UserCache each time the fragment is created or
 * shown again, and when a user broadcast arrives. The broadcast asks UserSelfInfoPresenter for
 * fresh data, which comes back through onUserInfo and redraws the header. Order counts arrive
 * through onOrderCount and become BadgeView overlays, which are cached by view id and removed
 * again on logout. Every order and menu handler first checks the login state and sends signed-out
 * users to LoginActivity.
 */
package com.brinomex.mall.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ScreenUtil;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.address.AddressActivity;
import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppShareConfig;
import com.brinomex.mall.bean.OrderStateCount;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.coupons.CouponActivity;
import com.brinomex.mall.evaluate.EvaluateCenterActivity;
import com.brinomex.mall.favorite.FavoriteActivity;
import com.brinomex.mall.footprint.FootprintActivity;
import com.brinomex.mall.login.IUserInfoView;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.login.UserSelfInfoPresenter;
import com.brinomex.mall.order.GetOrderCountPresenter;
import com.brinomex.mall.order.OrderActivity;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.mall.order.SendTimeDialog;
import com.brinomex.mall.refund.RefundActivity;
import com.brinomex.mall.setting.SettingActivity;
import com.brinomex.mall.share.IShareView;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.ShareSDKUtils;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;

public class PersonalFragment extends BaseFragment implements GetOrderCountPresenter.OrderCountView, IShareView, IUserInfoView {
    @ViewInject(R.id.personalAvatar)
    private ImageView mPersonalAvatar;
    @ViewInject(R.id.personalName)
    private TextView mPersonalName;
    @ViewInject(R.id.personalLevel)
    private TextView mPersonalLevel;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_personal;
    }

    /**
     * Created only in initUserBroadcast. The null check in onDestroy covers the case where
     * initSuccessView never ran, so no receiver was registered.
     */
    private BroadcastCenter mBroadcastCenter;

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        // The receiver is registered before the first refresh, so a login or profile update that
        // arrives after this point still triggers a reload.
        initUserBroadcast();
        refresh();
    }


    private BroadcastReceiver userReceiver;

    private void initUserBroadcast() {
        userReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //登录,信息更新
                new UserSelfInfoPresenter(PersonalFragment.this).GET(getClass(), "", false);
            }
        };

        mBroadcastCenter = new BroadcastCenter(getContext());
        mBroadcastCenter.registerUserReceiver(userReceiver);// 广播:监听用户信息更新
    }

    @Override
    public void onUserInfo(User data) {
        // The User argument is not read. The header is redrawn from UserCache instead.
        refreshUserInfo();
    }

    @Override
    public void onUserInfoErr(String msg) {

    }

    @Override
    public void onDestroy() {
        if (mBroadcastCenter != null) {
            // Unregisters the same receiver instance that initUserBroadcast registered.
            mBroadcastCenter.unregisterReceiver(userReceiver);
        }
        super.onDestroy();
    }

    @Event(value = {R.id.centre_to_be_weigh,
            R.id.centre_to_be_paid,
            R.id.centre_to_be_ship,
            R.id.centre_to_be_receive,
            R.id.centre_to_be_evaluate,
            R.id.centre_order_complete,
            R.id.centre_order_all})
    private void toOrder(View view) {
        // A signed-out tap opens the login screen and returns, so OrderActivity never opens
        // without a session.
        if (!UserCache.getLoginState()) {
            //未登录
            UIUtils.openActivity(mContext, LoginActivity.class);
            return;
        }
        // The order state goes to OrderActivity as the "orderKey" extra and picks its tab.
        int key;
        switch (view.getId()) {
            case R.id.centre_to_be_weigh:
                //待称重
                key = OrderStates.WAIT_WEIGH;
                break;
            case R.id.centre_to_be_paid:
                //待付款
                key = OrderStates.WAIT_PAY;
                break;
            case R.id.centre_to_be_ship:
                //待发货
                key = OrderStates.HAVE_PAY;
                break;
            case R.id.centre_to_be_receive:
                //待收货
                key = OrderStates.HAVE_SEND_GOODS;
                break;
            case R.id.centre_to_be_evaluate:
                //待评价
                key = OrderStates.HAVE_RECEIVE;
                break;
            case R.id.centre_order_complete:
                //完成
                key = OrderStates.HAVE_EVALUATE;
                break;
            case R.id.centre_order_all:
                //全部: the all-orders tab, which lists state 60
                key = OrderStates.ORDER_FINISH;
                break;
            default:
                // Only reached for view ids outside the bound list; it falls back to the weighing
                // tab.
                key = OrderStates.WAIT_WEIGH;
                break;
        }
        UIUtils.openActivity(mContext, OrderActivity.class, "orderKey", key);
    }

    @Event(value = {R.id.sc_address_manage,
            R.id.sc_coupon,
            R.id.sc_evaluate_center,
            R.id.sc_footprint,
            R.id.sc_in_the_after_sale,
            R.id.personalAvatar,
            R.id.personalName})
    private void onMenuSwitch(View view) {
        if (!UserCache.getLoginState()) {
            //未登录
            UIUtils.openActivity(mContext, LoginActivity.class);
            return;
        }

        // toClass stays null only for ids that no case handles; those show the not-yet-available
        // tip and open nothing.
        Class<?> toClass = null;
        switch (view.getId()) {
            case R.id.personalAvatar:
            case R.id.personalName:
                //编辑个人信息
                toClass = UserInfoActivity.class;
                break;
            case R.id.sc_address_manage:
                //地址管理
                toClass = AddressActivity.class;
                break;
            case R.id.sc_coupon:
                //优惠券
                toClass = CouponActivity.class;
                break;
            case R.id.sc_evaluate_center:
                //品鉴官中心
                toClass = EvaluateCenterActivity.class;
                break;
            case R.id.sc_footprint:
                //足迹
                toClass = FootprintActivity.class;
                break;
            case R.id.sc_in_the_after_sale:
                //售后中
                toClass = RefundActivity.class;
                break;
            default:
                ShowInfo("功能暂未开放");
                break;
        }
        if (toClass != null) {
            // Every bound entry, including avatar and name, opens through openActivityForResult
            // rather than openActivity.
            UIUtils.openActivityForResult(mContext, toClass);
        }
    }

    /**
     * 设置
     */
    @Event(R.id.setting)
    private void setting(View v) {
        UIUtils.openActivity(mContext, SettingActivity.class);
    }

    /**
     * 收藏
     */
    @Event(R.id.sc_favorite)
    private void onCheckFavorite(View v) {
        if (!UserCache.getLoginState()) {
            //未登录
            UIUtils.openActivity(mContext, LoginActivity.class);
            return;
        }

        // Opens the favorites list with type "goods" and uses getContext() rather than mContext.
        UIUtils.openActivity(getContext(), FavoriteActivity.class, "type", "goods");
    }

    @Event(R.id.personal_help)
    private void help(View v) {
    }

    /**
     * Also called from onHiddenChanged, so switching back to this tab redraws the header and
     * requests fresh order counts.
     */
    public void refresh() {
        if (UserCache.getLoginState()) {//已登录
            refreshUserInfo();
            refreshOrderCount();
        } else {//未登录
            mPersonalAvatar.setImageResource(R.drawable.person);
            mPersonalName.setText(R.string.not_login_tips);
            // Clears the level line and removes all badges, so nothing from the previous user
            // remains after logout.
            mPersonalLevel.setText(null);
            clearBadgeViews();
        }
    }

    private void refreshUserInfo() {
        // Passes the cached avatar URL to the IM helper as well, so the chat identity uses the
        // same picture as this header.
        TIMHelper.getInstance().refreshSelfAvatar(UserCache.getHeadUrl());
        GlideHelper.displayImage(mContext, UserCache.getHeadUrl(), mPersonalAvatar, GlideOptionUtils.getCircleUserOption(mContext));
        String nick = UserCache.getNickname();
        // When the nickname is empty, the username shown through formatMobileStr is used as the
        // display name instead.
        if (TextUtils.isEmpty(nick)) {
            nick = StringFormatUtils.formatMobileStr(UserCache.getUsername());
        }
        mPersonalName.setText(nick);
        mPersonalLevel.setText(UserCache.userLevelDescription());
    }

    private void refreshOrderCount() {
        // Asynchronous; the counts arrive later through onOrderCount.
        new GetOrderCountPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();//刷新
        }
    }

    /**
     * Badges are keyed by the id of the TextView they decorate, so each order entry has at most
     * one badge.
     */
    private SparseArray<BadgeView> badgeViews;
    private int badgeViewTopMargin = 0;
    private int badgeViewRightMargin = 0;

    private void setBadgeViewConfig(TextView targetView, int badgeCount) {
        if (badgeViews == null) {
            badgeViews = new SparseArray<>();
        }

        // Zero means not yet measured. The value comes from the first view passed in and is then
        // reused for every badge. If that padding is really 0, it is measured again on each call.
        if (badgeViewTopMargin == 0) {
            badgeViewTopMargin = UIUtils.px2Dp(targetView.getPaddingTop());
        }

        //按文字宽度和每份屏幕宽度估算右边距
        if (badgeViewRightMargin == 0) {
            // The right margin is estimated by assuming the order row is split into five equal
            // columns across the screen width.
            TextPaint paint = targetView.getPaint();
            float measureTextWidth = paint.measureText(targetView.getText().toString());//文字的宽度
            ScreenUtil.getInstance(mContext);
            int unitWidth = ScreenUtil.getScreenWidth() / 5;//每份宽度
            // For example, a 1080 px screen gives unitWidth 216; text 96 px wide leaves (216 - 96)
            // / 2 = 60 px, which px2Dp then converts.
            int padding = (int) ((unitWidth - measureTextWidth) / 2);
            badgeViewRightMargin = UIUtils.px2Dp(padding);
        }

        int targetId = targetView.getId();

        // An existing badge is only updated, so repeated count callbacks don't stack overlays on
        // the same view.
        BadgeView targetBadgeView = badgeViews.get(targetId, null);
        if (targetBadgeView != null) {
            targetBadgeView.setBadgeCount(badgeCount);
        } else {
            targetBadgeView = new BadgeView(mContext);
            // A new badge is attached to the target view and stored before its count is set.
            targetBadgeView.setTargetView(targetView);
            targetBadgeView.setBadgeMargin(0, badgeViewTopMargin, badgeViewRightMargin, 0);
            badgeViews.put(targetId, targetBadgeView);
        }
        targetBadgeView.setBadgeCount(badgeCount);
    }

    private void clearBadgeViews() {
        if (badgeViews != null) {
            int size = badgeViews.size();
            // Each cached badge is detached from its view before the array is dropped.
            for (int i = 0; i < size; i++) {
                BadgeView badgeView = badgeViews.valueAt(i);
                if (badgeView != null) {
                    badgeView.remove();
                }
            }

            badgeViews.clear();
            // Nulling the array makes the next setBadgeViewConfig start a fresh cache; the
            // measured margins stay cached.
            badgeViews = null;
        }
    }

    private SendTimeDialog mSendTimeDialog;
    //获取各种订单的数量
    @ViewInject(R.id.centre_to_be_weigh)
    private TextView mToBeWeigh;
    @ViewInject(R.id.centre_to_be_paid)
    private TextView mToBePaid;
    @ViewInject(R.id.centre_to_be_receive)
    private TextView mToBeReceive;

    @Override
    public void onOrderCount(OrderStateCount data) {
        // Only three of the order entries get badges. The to-be-received entry shows the
        // already-sent count.
        setBadgeViewConfig(mToBeWeigh, data.getOrderWaitWeigh());
        setBadgeViewConfig(mToBePaid, data.getOrderWaitPay());
        setBadgeViewConfig(mToBeReceive, data.getOrderAlreadySend());
    }

    @Override
    public void onShareInfo(AppShareConfig data) {
        hideLoading();
        // A null config only ends the loading state and opens no share sheet.
        if (data != null) {
            ShareSDKUtils.getInstance().showShare(mContext,
                    data.getTitle(),
                    data.getContent(),
                    data.getLogPhoto(),
                    data.getUrl(),
                    true
            );
        }
    }

    @Override
    public void onShareErr(String msg) {
        hideLoading();
        // Shows the server message after hiding the loading indicator.
        ShowInfo(msg);
    }

    @ViewInject(R.id.personal_help)
    private SettingCenterItem personal_help;
}
