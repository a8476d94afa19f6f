/*
 * Logs a user in with phone and password, then chains further requests. A successful login saves
 * the username and starts the user-info and chef-status requests side by side. When user info
 * arrives, it marks the login state, sets the activity result, broadcasts a refresh and fetches IM
 * info; that IM fetch's success or failure closes the screen. WeChat sign-in takes a separate path
 * through WxCheckPresenter, either finishing as logged in or passing the unionid to the bind
 * screen. The overridden finish sets result 113 whenever the cached login state is still false.
 */
package com.brinomex.mall.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.LoginVo;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.im.IMInfo;
import com.brinomex.mall.im.SelfIMInfoPresenter;
import com.brinomex.mall.password.ForgetPasswordStep1Activity;
import com.brinomex.mall.register.RegisterActivity;
import com.brinomex.mall.third.ThirdBindActivity;
import com.brinomex.mall.third.WxCheckPresenter;
import com.brinomex.mall.third.WxCheckView;
import com.brinomex.mall.utils.ShareSDKUtils;
import com.brinomex.yw.R;

import java.util.HashMap;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;

public class LoginActivity extends BaseActivity implements
        LoginPresenter.ILoginView,
        ShareSDKUtils.ThirdPartyLoginListener,
        WxCheckView,
        IUserInfoView,
        SelfIMInfoPresenter.IMView,
        CheckIsChefPresenter.ICheckIsChefView {

    @ViewInject(R.id.et_login_phonenum)
    private EditText mEtPhone;
    @ViewInject(R.id.et_login_password)
    private EditText mEtPassword;
    /**
     * Created in initSuccessView and used to send the login and IM refresh broadcasts.
     */
    private BroadcastCenter center;

    @Override
    public int onLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle(R.string.des_login);
        center = new BroadcastCenter(this);

        String username = UserCache.getUsername();
        // Pre-fills the last saved username so that only the password needs typing.
        if (!TextUtils.isEmpty(username)) {
            mEtPhone.setText(username);
            mEtPassword.requestFocus();
        }
    }

    @Event({R.id.tv_login_login, R.id.tv_login_register, R.id.tv_login_forget})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_login_login:
                doLogin();
                break;
            case R.id.tv_login_register:
                UIUtils.openActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                UIUtils.openActivity(this, ForgetPasswordStep1Activity.class);
                break;
            default:
                // Reached only for a view id outside the @Event list.
                ShowInfo("功能暂未开放");
                break;
        }
    }

    private void doLogin() {
        // Stored in fields because onLoginSuccess saves username after the asynchronous request
        // returns.
        username = mEtPhone.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        // The checks run on trimmed text, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(username)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ShowInfo(R.string.des_please_enter_password);
            return;
        }
        // The loading view stays up through the whole chain and is hidden by a failure callback or
        // by onIMInfo.
        showLoading();

        LoginVo loginVo = new LoginVo();
        loginVo.setUserName(username);
        loginVo.setPassword(password);
        new LoginPresenter(this).POST(getClass(), loginVo, false);
    }

    /**
     * The user-info and chef-check requests start together, so their callbacks can arrive in
     * either order; only the user-info path continues on to IM and to finishing.
     */
    @Override
    public void onLoginSuccess() {
        //登录用户名保存
        UserCache.setUsername(username);
        //获取用户信息
        new UserSelfInfoPresenter(this).GET(getClass(), "", false);

        //保存是否为达人
        new CheckIsChefPresenter(this).GET(getClass(), "", false);
    }

    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {
        // A null bean leaves every chef field in UserCache untouched.
        if (chefInfoBean != null) {
            //isChef,true 为达人
            UserCache.setIsChef(chefInfoBean.isIsChef());

            // Chef details are stored only when a chef object exists and isIsChef is true; in
            // every other case the chef type is written as 10000.
            if (chefInfoBean.getChef() != null && chefInfoBean.isIsChef()) {
                //isService,true 为服务中
                UserCache.setChefType(chefInfoBean.getChef().getType());
                UserCache.setUserIsService(chefInfoBean.getChef().getInService());
                UserCache.setHeadUrl(chefInfoBean.getChef().getPhotoUrl());
                UserCache.setChefId(chefInfoBean.getChef().getId());
            } else {
                UserCache.setChefType(10000);
            }


        }
    }

    /**
     * Shows the error and hides the loading view without changing the login state or the activity
     * result.
     */
    @Override
    public void getChefInfoFailure(String error) {
        ShowInfo(error);
        hideLoading();
    }

    @Override
    public void onLoginFail(String info) {
        hideLoading();
        ShowInfo(info);
    }

    @Override
    public void onUserInfo(User user) {
        UserCache.setLoginState(true);
        // RefreshUserInfo marks a completed login. A later IM failure replaces it with 133, and
        // finish() will not overwrite it because login state is already true.
        setResult(Constants.ReturnCode.RefreshUserInfo);
        //发送广播通知首页刷新登录信息
        center.refreshLoginSuccess();
        //获取即时通讯信息
        TIMHelper.IM_LOGIN_TIME = 0;
        // Passes null as the request parameter; the outcome arrives in onIMInfo or onIMInfoFail,
        // and both close the screen.
        new SelfIMInfoPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void onUserInfoErr(String msg) {
        hideLoading();
        // Trimming and then checking for empty makes the generic prompt appear when the server
        // message is null, empty or only whitespace.
        if (msg != null) {
            msg = msg.trim();
        }
        ShowInfo(TextUtils.isEmpty(msg) ? ResUtils.string(R.string.prompt_get_user_info_fail) : msg);
    }

    @Override
    public void onIMInfo(IMInfo data) {
        hideLoading();
        //发送广播通知刷新IM信息(已刷新)
        center.refreshIM(true);
        // The result stays RefreshUserInfo as set in onUserInfo, because login state is already
        // true when finish runs.
        finish();
    }

    @Override
    public void onIMInfoFail(String msg) {
        hideLoading();
        //IM信息获取失败
        setResult(133);
        finish();
    }

    /**
     * Shared between the password login and the WeChat callbacks; unionid is set in
     * thirdPartyLoginResult and read later in onWxNoExistence.
     */
    private String unionid, username, password;

    @Override
    public void thirdPartyLoginResult(Platform platform, HashMap<String, Object> res) {
        // Results from any platform other than WeChat are ignored.
        if (Wechat.NAME.equals(platform.getName())) {
            unionid = (String) res.get("unionid");
            new WxCheckPresenter(this).GET(getClass(), unionid, false);
        }
    }

    @Override
    public void onWxExistence() {
        //微信已绑定过
        hideLoading();
        // Unlike the password path, this sets the login state without fetching user info or
        // broadcasting, and finish then does not set 113.
        UserCache.setLoginState(true);
        finish();
    }

    @Override
    public void onWxNoExistence() {
        //微信没有绑定过
        hideLoading();
        // The unionid goes to ThirdBindActivity under the key bind_key, and this screen closes; if
        // the cached login state is false, finish reports 113.
        UIUtils.openActivity(this, ThirdBindActivity.class, "bind_key", unionid);
        finish();
    }

    @Override
    public void thirdPartyLoginFail() {
        hideLoading();
    }

    @Override
    public void finish() {
        if (!UserCache.getLoginState()) {
            setResult(113);
        }
        super.finish();
    }
}
