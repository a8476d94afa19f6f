/*
 * Shows the "my" page: the user's avatar, name and level when logged in, or a placeholder and
 * login text when not, plus a list of entries that each open another screen. The chef-only entry's
 * visibility starts from the cached chef flag and is corrected when the chef check answers in
 * getChefInfoSuccess, which also writes the flag back to UserCache. Logout runs in a fixed order:
 * a confirm dialog, then IM logout, then server logout through LogoutPresenter, then local cleanup
 * in onResult and a jump to LoginActivity. All page state is rebuilt by refresh, which runs on
 * first build, on every resume and on pull-to-refresh.
 */
package com.brinomex.yw.main.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.chef.ChefApplyActivity;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.family.cuisine.service.release.MyReleaseActivity;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.login.LogoutPresenter;
import com.brinomex.mall.register.RegisterAgreementActivity;
import com.brinomex.mall.setting.SettingActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefMessageActivity;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IMLogout;

public class MyFragment extends BaseFragment implements DialogUtils.OnConfirmListener, IMLogout, IOkBaseView, CheckIsChefPresenter.ICheckIsChefView {
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @ViewInject(R.id.slide_avatar)
    private ImageView mSlideAvatar;
    @ViewInject(R.id.slide_name)
    private TextView mSlideName;
    @ViewInject(R.id.slide_level)
    private TextView mSlideLevel;
    @ViewInject(R.id.sc_my_person_center)
    private SettingCenterItem sc_my_person_center;
    @ViewInject(R.id.setting_logout)
    private TextView mSetting_logout;

    @ViewInject(R.id.sc_upgrade_chef)
    private SettingCenterItem sc_upgrade_chef;

    /**
     * Chef record from the latest chef-check reply; null until one arrives, and overwritten,
     * possibly with null, by each later reply.
     */
    private Chef mChef;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_min;
    }

    @Override
    public void onResume() {
        // Refreshing here as well as in initSuccessView means that returning from login or any
        // child screen redraws the header from the current UserCache state.
        super.onResume();
        refresh();
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        refresh();
    }

    /**
     * Rebuilds the header purely from UserCache; the logged-in branch also starts a chef check, so
     * every call while logged in sends one request.
     */
    private void refresh() {
        if (UserCache.getLoginState()) {
            refreshUserInfo();
            mSetting_logout.setVisibility(View.VISIBLE);
            // Uses the cached flag for now; the chef-check reply can switch it again.
            sc_my_person_center.setVisibility(UserCache.getIsChef() ? View.VISIBLE : View.GONE);
        } else {
            mSlideAvatar.setImageResource(R.drawable.person);
            mSlideName.setText(R.string.not_login_tips);
            mSlideLevel.setText(null);
            mSetting_logout.setVisibility(View.GONE);
            // Only the logged-out branch sets the upgrade entry, so the logged-in branch leaves
            // whatever visibility it already had.
            sc_upgrade_chef.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        refresh();
    }

    private void refreshUserInfo() {
        GlideHelper.displayImage(getActivity(), UserCache.getHeadUrl(), mSlideAvatar, GlideOptionUtils.getCircleUserOption(getActivity()));
        String nickname = UserCache.getNickname();
        // Falls back to the account username, passed through StringFormatUtils.formatMobileStr,
        // when no nickname is cached.
        if (TextUtils.isEmpty(nickname)) {
            nickname = StringFormatUtils.formatMobileStr(UserCache.getUsername());
        }
        mSlideName.setText(nickname);
        mSlideLevel.setText(UserCache.userLevelDescription());
        // Passes this fragment as the view, so the reply lands in getChefInfoSuccess or
        // getChefInfoFailure below and can override the visibility set from cache.
        new CheckIsChefPresenter(this).GET(getClass(), "", false);
    }

    @Event({R.id.slide_avatar, R.id.slide_name, R.id.sc_upgrade_chef, R.id.sc_my_person_center, R.id.sc_warning_declare,
            R.id.sc_slide_setting, R.id.sc_my_release, R.id.sc_my_order, R.id.setting_logout, R.id.sc_collection,
            R.id.sc_slide_evaluate_center, R.id.sc_message_center, R.id.sc_my_service})
    private void onViewClick(View v) {
        // Every listed view, logout included, needs a login first: while logged out, any tap only
        // opens LoginActivity.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(this.getActivity(), LoginActivity.class);
        } else {
            // cls stays null for entries that open a dialog instead of a screen, and for
            // sc_my_service, which is listed in @Event but has no case, so those taps open no
            // activity.
            Class<?> cls = null;
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.slide_avatar:
                case R.id.slide_name:
                    cls = UserInfoActivity.class;
                    break;
                case R.id.sc_my_release://我的发布
                    bundle.putInt("identify", ServiceIdentify.CUSTOMER);
                    cls = MyReleaseActivity.class;
                    break;
                case R.id.sc_my_order://我的订单
                    // Orders open with the cached chef type as identify, while releases always use
                    // CUSTOMER and settings use 0.
                    bundle.putInt("identify", UserCache.getChefType());
                    cls = MyOrderActivity.class;
                    break;
                case R.id.sc_upgrade_chef:
                    showApplySelectDialog();//申请厨师
                    break;
                case R.id.sc_slide_setting://个人设置
                    bundle.putInt("identify", 0);
                    cls = SettingActivity.class;
                    break;
                case R.id.sc_my_person_center://个人主页
                    // Only the two ids are set, taken from the cache rather than from mChef, so
                    // this entry does not depend on the chef-check reply.
                    Chef chef = new Chef();
                    chef.setUserId(UserCache.getUserId());
                    chef.setId(UserCache.getChefId());
                    bundle.putSerializable("chef", chef);
                    cls = ChefPersonCenterActivity.class;
                    break;
                case R.id.sc_collection://我的收藏
                    cls = MyCollectionActivity.class;
                    break;
                case R.id.sc_message_center:
                    cls = ChefMessageActivity.class;//信息中心
                    break;
                case R.id.sc_warning_declare:
                    bundle.putInt("is_warning", 1);
                    cls = RegisterAgreementActivity.class;
                    break;
                // Only builds the confirm dialog; the logout itself starts in onConfirmClick.
                case R.id.setting_logout:
                    DialogUtils dialogUtils = new DialogUtils(getActivity());
                    dialogUtils.createDialog(getString(R.string.logout), getString(R.string.exit_login_des));
                    dialogUtils.setOnConfirmClickListener(this);
                    break;
            }
            if (cls != null) {
                UIUtils.openActivityForResult(this, cls, bundle);
            }
        }
    }

    /**
     * 申请厨师的选择框
     */
    private void showApplySelectDialog() {
        // List positions drive the switch below: 0, 1 and 2 select the ordinary, professional and
        // postpartum chef applications, and 3 is cancel.
        String[] selectPics = new String[]{"普通厨师申请", "专业厨师申请", "月子厨师申请", "取消"};
        // One bundle is shared by all choices; each choice sets chef_apply just before opening
        // ChefApplyActivity, so the value always matches the tapped row.
        final Bundle bundle = new Bundle();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择你要申请厨师的种类").setItems(selectPics, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                bundle.putInt("chef_apply", 0);
                                UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                                break;
                            case 1:
                                bundle.putInt("chef_apply", 1);
                                UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("chef_apply", 2);
                                UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                                break;
                            case 3://取消
                                dialog.dismiss();
                                break;
                        }
                    }
                }
        );
        AlertDialog alertDialog = builder.create();
        // The window exists once create has run, so the gravity is set before show displays the
        // dialog.
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // Confirmation starts the chain: requestLogout, then imLogoutSuccess, then
        // LogoutPresenter, then onResult.
        requestLogout();
    }

    /**
     * Last chef flag from the server, also written to UserCache so that the next refresh and other
     * screens read it.
     */
    private boolean isChef = false;

    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {
        // A null reply changes nothing and leaves the cached flag and the entry's visibility as
        // refresh set them.
        if (chefInfoBean != null) {
            isChef = chefInfoBean.isIsChef();
            sc_my_person_center.setVisibility(isChef ? View.VISIBLE : View.GONE);
            mChef = chefInfoBean.getChef();
            UserCache.setIsChef(isChef);
            // Type and service state are cached only for a confirmed chef with a chef record;
            // otherwise the earlier cached type remains, and it is still what onViewClick passes
            // as identify for orders.
            if (chefInfoBean.getChef() != null && chefInfoBean.isIsChef()) {
                UserCache.setChefType(chefInfoBean.getChef().getType());
                UserCache.setUserIsService(chefInfoBean.getChef().getInService());
            }
        }
    }

    @Override
    public void getChefInfoFailure(String error) {
        // Reports the error and clears any loading indicator; the header keeps the cached state
        // already drawn.
        ShowInfo(error);
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChefApplyConfig from a child screen only repeats the chef check. The rest of the page is
        // redrawn by onResume.
        if (resultCode == Constants.ReturnCode.ChefApplyConfig) {//重新刷新数据
            new CheckIsChefPresenter(this).GET(getClass(), "", false);
        }
    }

    private void requestLogout() {
        // The loading indicator stays up across the IM and server steps and is cleared in
        // imLogoutFail or onResult.
        showLoading();
        TIMHelper.getInstance().logoutIM(this);
    }

    @Override
    public void imLogoutSuccess() {
        // Server logout runs only after the IM session has ended; its reply comes back through
        // onResult.
        new LogoutPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void imLogoutFail() {
        hideLoading();
        ShowInfo("退出登录失败");
    }

    @Override
    public void onResult(String tag, String msg, boolean result) {
        // Local logout runs whatever tag, message or result flag comes back, so the device ends
        // signed out and on the login screen.
        hideLoading();
        LogoutUtil.logout(getActivity());
        UserCache.clearCache();
        UIUtils.openActivity(getActivity(), LoginActivity.class);
    }
}
