/*
 * Shows the settings screen: the service phone and the app version are filled in once on start.
 * Each tapped item opens its page, a call dialog or a logout confirmation. The logout dialog uses
 * the activity itself as its confirm listener, while the call dialog gets its own anonymous
 * listener, so confirming a call never logs out. Logging out clears the user cache, returns a
 * result code to the caller and closes the screen.
 */
package com.brinomex.mall.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.common.utils.VersionUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.activity.AboutUsActivity;
import com.brinomex.mall.activity.FeedBackActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.DownLoadAPkActivity;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置中心
 */
public class SettingActivity extends BaseActivity implements DialogUtils.OnConfirmListener {
    /**
     * Shows the service phone text, and its title must be non-empty before a call is placed.
     */
    @ViewInject(R.id.settingPhone)
    private SettingCenterItem mPhone;

    @ViewInject(R.id.settingVersion)
    private SettingCenterItem mVersion;

    @Override
    public int onLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.setting);
        mPhone.setInfo(getStr(R.string.server_phone));
        // Shows the version name with a leading V, so for example 1.0 becomes V1.0.
        mVersion.setInfo("V" + VersionUtils.getVersionName(getApplicationContext()));
    }

    @Event({R.id.settingUserInfo, R.id.settingDownLoadApk, R.id.settingPhone, R.id.settingVersion})
    private void goUserInfo(View v) {
        switch (v.getId()) {
            case R.id.settingUserInfo:
                // A user who is not logged in is sent to the login page instead of the profile
                // page.
                if (!UserCache.getLoginState()) {
                    UIUtils.openActivity(SettingActivity.this, LoginActivity.class);
                } else {
                    //个人资料
                    UIUtils.openActivity(SettingActivity.this, UserInfoActivity.class);
                }
                break;
            case R.id.settingPhone:
                showPhoneDialog();
                break;
            case R.id.settingVersion:
                UIUtils.openActivity(SettingActivity.this, HistoryVersionInfoActivity.class);
                break;
            case R.id.settingDownLoadApk:
                UIUtils.openActivity(SettingActivity.this, DownLoadAPkActivity.class);
                break;
            default:
                break;
        }
    }

    private void showPhoneDialog() {
        DialogUtils dialogUtils = new DialogUtils(SettingActivity.this);
        // The dialog only asks for confirmation; the call itself starts in the confirm listener
        // below.
        dialogUtils.createDialog("联系客服", "确定拨打 075500000000 ?");
        dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                // Dialing needs the phone item to have a title, but the number comes from the Uri,
                // not the item. ACTION_CALL dials directly and needs the CALL_PHONE permission;
                // without it the dialer opens with the number.
                if (!TextUtils.isEmpty(mPhone.getScTitle())) {
                    String action = ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
                    Intent intent = new Intent(action, Uri.parse("tel:075500000000"));
                    // Starts the call activity in a new task rather than in this activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Event(R.id.settingFeedBack)
    private void goFeedBack(View v) {
        UIUtils.openActivity(SettingActivity.this, FeedBackActivity.class);
    }

    @Event({R.id.settingExitLogin})
    private void onLogout(View v) {
        DialogUtils dialogUtils = new DialogUtils(SettingActivity.this);
        // The title and description come from the tencent.im.sdk resource class, not the app's own
        // R.
        dialogUtils.createDialog(getString(tencent.im.sdk.R.string.logout),
                getString(tencent.im.sdk.R.string.exit_login_des));
        dialogUtils.setOnConfirmClickListener(SettingActivity.this);
    }

    @Event({R.id.settingAboutUs})
    private void aboutUs(View v) {
        UIUtils.openActivity(SettingActivity.this, AboutUsActivity.class);
    }

    /**
     * Only the logout dialog registers the activity as its listener, so this runs only after a
     * logout is confirmed.
     */
    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        //清除登录信息后关闭页面
        UserCache.clearCache();
        // The cache is cleared first. The starting activity then receives RefreshUserInfo as the
        // page finishes.
        setResult(Constants.ReturnCode.RefreshUserInfo);
        finish();
    }
}
