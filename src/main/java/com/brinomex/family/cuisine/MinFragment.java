/*
 * Backs the "my" tab with a settings link, a chef status check and the logout flow. Logout runs as
 * a chain of callbacks: the confirm dialog calls onConfirmClick, which shows loading and logs out
 * of IM. On IM success the server logout request is sent, and its onResult clears the local
 * session and opens the login screen. An IM failure ends the chain with a message. Returning from
 * a chef application with the matching result code re-runs the chef check, which is sent only
 * while logged in.
 */
package com.brinomex.family.cuisine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.login.LogoutPresenter;
import com.brinomex.mall.setting.SettingActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IMLogout;

/**
 * 我的
 */
public class MinFragment extends BaseFragment implements CheckIsChefPresenter.ICheckIsChefView,
        GetChefLevelPresenter.IGetChefLevelView, DialogUtils.OnConfirmListener, IMLogout, IOkBaseView {
    private Boolean mStatus;
    private boolean isChef=false;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_min;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

    }

    public static MinFragment newInstance() {
        MinFragment fragment = new MinFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the tab becomes visible again.
        refresh();
    }

    private void refresh() {
    }

    private void refreshUserInfo() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chef application result code triggers a new check; other results are ignored.
        if (resultCode == Constants.ReturnCode.ChefApplyConfig) {
            log.e("申请厨师返回");
            checkChef();
        }
    }

    @Event(R.id.ll_setting)
    private void toSetting(View v) {
        UIUtils.openActivity(getActivity(),SettingActivity.class);
    }

    @Event(R.id.tv_logout)
    private void onLogout(View v) {
        DialogUtils dialogUtils = new DialogUtils(getActivity());
        dialogUtils.createDialog(getString(tencent.im.sdk.R.string.logout), getString(tencent.im.sdk.R.string.exit_login_des));
        // This fragment is the confirm listener, so confirming calls onConfirmClick.
        dialogUtils.setOnConfirmClickListener(this);
    }
    private void checkChef() {
        if (UserCache.getLoginState()) {
            // Results arrive in getChefInfoSuccess or getChefInfoFailure.
            new CheckIsChefPresenter(this).GET(getClass(), "", true);
        }
    }
    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {


    }
    @Override
    public void getChefInfoFailure(String error) {
        hideLoading();
        ShowInfo(error);

    }

    @Override
    public void getChefLevelSuccess(ChefLevelBean chefLevelBean) {
        log.e(chefLevelBean.getGradeName());

    }

    @Override
    public void getChefLevelFailure(String error) {
        ShowInfo(error);
        hideLoading();

    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
//退出登录
        requestLogout();
    }

    private void requestLogout() {
        showLoading();
        // The server logout follows only in imLogoutSuccess; a failure stops here.
        TIMHelper.getInstance().logoutIM(this);
    }

    @Override
    public void imLogoutSuccess() {
        // Called only after the IM logout succeeds; the result comes back in onResult.
        new LogoutPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void imLogoutFail() {
        hideLoading();
        ShowInfo("退出登录失败");
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Whatever tag, message or result flag arrives, the local session is cleared and the login
        // screen is opened.
        hideLoading();
        LogoutUtil.logout(getActivity());
        UserCache.clearCache();
        UIUtils.openActivity(getActivity(),LoginActivity.class);
    }
}
