/*
 * Hosts the main screen: a bottom radio group in which each tab lazily creates one top-level
 * fragment, adds it under its class's simple name as tag, and hides the previous fragment so tab
 * state survives switching. A broadcast receiver logs in to or out of the IM service, and after
 * the activity is recreated, restore removes the tagged fragments the framework brought back and
 * rebuilds from the personal tab. The update flow runs from onAppPatch through a dialog, an APK
 * download with progress, a signature check and the install intent. It leaves a preference flag
 * behind so the next start shows release notes once.
 */
package com.brinomex.mall.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.utils.ApkName;
import com.android.common.utils.SPUtils;
import com.android.common.utils.ScreenUtil;
import com.android.common.utils.ShowToast;
import com.android.common.utils.UIUtils;
import com.android.common.utils.VersionUtils;
import com.android.xutils.http.OkHttp3Utils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.AppPatch;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cart.ShopCartActivity;
import com.brinomex.mall.category.CategoryFragment;
import com.brinomex.mall.family.FamilyFragment;
import com.brinomex.mall.im.IMInfo;
import com.brinomex.mall.im.SelfIMInfoPresenter;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.mall.version.INewPatchView;
import com.brinomex.mall.view.CustomDialog;
import com.brinomex.yw.R;

import java.io.File;
import java.util.Arrays;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IMLogin;

public class MainUI extends BaseActivity implements RadioGroup.OnCheckedChangeListener, INewPatchView, SelfIMInfoPresenter.IMView, IMLogin {
    private BroadcastCenter broadcast;
    private HomeFragment mHomeF;
    private FamilyFragment mFamilyF;
    private LocalCuisineFragment mLocalCuisineF;
    private HealthyMealsFragment mHealthyMealsF;
    private PersonalFragment mPersonalF;
    private CategoryFragment mCategoryF;
    private ShopCartFragment mShopCartF;
    /**
     * The fragment now shown in main_container. onCheckedChanged hides it before showing the newly
     * selected one.
     */
    private Fragment currentFragment;
    @ViewInject(R.id.main_rg)
    private RadioGroup mBottom;
    @ViewInject(R.id.tab_home)
    private RadioButton mRbMain;
    @ViewInject(R.id.tab_shop_cart)
    private RadioButton mRbCart;
    @ViewInject(R.id.tab_category)
    private RadioButton mCategory;
    @ViewInject(R.id.tab_my)
    private RadioButton mRbMy;
    /**
     * mDialogProgressBar through mPositive belong to the update dialog layout, not to
     * activity_main, and are bound only when initUpgradeDialog injects that view.
     */
    @ViewInject(R.id.pb_dialog_progress)
    private ProgressBar mDialogProgressBar;
    @ViewInject(R.id.dialog_title)
    private TextView mDialogTitle;
    @ViewInject(R.id.dialog_message)
    private TextView mDialogMessage;
    @ViewInject(R.id.negativeButton)
    private TextView mNegative;
    @ViewInject(R.id.positiveButton)
    private TextView mPositive;
    /**
     * Saved-state key marking a recreation, so the version check runs only on a fresh start.
     */
    private static final String REINIT = "reinit";
    private CustomDialog dialog;
    /**
     * Set to true only after a download passes the signature check, then written to preferences
     * for initView to read on the next start.
     */
    private boolean is_check_first = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        setDoubleKeyDownExit(true);
        //注册IM广播
        broadcast = new BroadcastCenter(this);
        broadcast.registerIMReceiver(imReceiver);
        broadcast.refreshIM(true);
        // A null bundle means a fresh start. A bundle written by onSaveInstanceState carries
        // REINIT as true and skips the check.
        if (savedInstanceState == null || !savedInstanceState.getBoolean(REINIT)) {
            //检查版本
            checkVersion();
        }
        // init selects the home tab, which adds HomeFragment through onCheckedChanged.
        init();

        initView();
    }

    private void initView() {
        // The flag and the notes text are written by the download success callback just before
        // install. The dialog therefore appears on the next start, and the flag is cleared at once
        // so it shows only one time.
        boolean flag = SPUtils.getBoolean(this,"is_check_first",false);
        String content = SPUtils.getString(this,"check_version_content");
        if(flag){
            SPUtils.setBoolean(this,"is_check_first",false);
            final DialogUtils dialogUtils = new DialogUtils(this);
            dialogUtils.createDialog("确定", "取消", "新版本介绍V1.0.8", content);
            dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {

                @Override
                public void onConfirmClick(DialogInterface dialog, int which) {
                    dialogUtils.dialogDismiss();
                }
            });
        }
    }


    @Event(value = {R.id.head_left})
    private void goToCart(View view) {
        UIUtils.openActivity(this, ShopCartActivity.class);
    }

    BroadcastReceiver imReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //只有用户登录了且接收到APP发来的IM登录广播才处理IM业务
            if (UserCache.getLoginState() && intent != null && "com.brinomex.yw.action.im".equals(intent.getAction())) {
                boolean state = intent.getBooleanExtra("im_state", false);
                // IM_LOGIN_TIME caps login attempts. At 0 a login runs and the count becomes 1,
                // and at 1 it runs again and becomes 2. A third true broadcast at 2 falls to the
                // else branch, which resets the count and logs out. The count rises even when
                // account or sign is empty and no login is made.
                if (state && TIMHelper.IM_LOGIN_TIME < 2) {
                    //登录
                    String account = IMCache.getAccount();
                    String sign = IMCache.getSign();
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(sign)) {
                        TIMHelper.getInstance().loginIM(account, sign, null);
                    }
                    TIMHelper.IM_LOGIN_TIME++;
                } else {
                    //退出
                    TIMHelper.IM_LOGIN_TIME = 0;
                    LogoutUtil.logout(MainUI.this);
                    UIUtils.openActivityForResult(MainUI.this, LoginActivity.class);
                }
            }
        }
    };

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // Pairs with registerIMReceiver in initSuccessView.
        broadcast.unregisterReceiver(imReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking a radio button fires onCheckedChanged, which does the fragment switch. If both
        // extras are set, to_cart wins.
        if (intent.getBooleanExtra("to_cart", false)) {
            mRbCart.setChecked(true);
        } else if (intent.getBooleanExtra("go_category", false)) {
            mCategory.setChecked(true);
        }
    }

    private void Test() {
        ScreenUtil su = ScreenUtil.getInstance(this);
        System.out.println("像素密度  = " + su.getDpi() +
                "\n像素宽 = " + ScreenUtil.getScreenWidth() +
                "\n像素高 = " + ScreenUtil.getScreenHeight() +
                "\napp应用像素高度 = " + su.getAppHeight(this) +
                " ; app应用像素宽度 = " + su.getAppWidth(this));
    }


    @Override
    protected void onSaveInstanceState(Bundle arg) {
        //标记为重建，重建后不再检查版本
        arg.putBoolean(REINIT, true);
        super.onSaveInstanceState(arg);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The fragment manager now holds the fragments rebuilt from saved state, so restore can
        // find them by the tags onCheckedChanged gave them.
        restore();
    }

    //移除重建前残留的Fragment，并重新选中底部标签
    private void restore() {
        FragmentManager fm = getSupportFragmentManager();
        mHomeF = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getSimpleName());
        mFamilyF = (FamilyFragment) fm.findFragmentByTag(FamilyFragment.class.getSimpleName());
        mLocalCuisineF = (LocalCuisineFragment) fm.findFragmentByTag(LocalCuisineFragment.class.getSimpleName());
        mHealthyMealsF = (HealthyMealsFragment) fm.findFragmentByTag(HealthyMealsFragment.class.getSimpleName());
        mCategoryF = (CategoryFragment) fm.findFragmentByTag(CategoryFragment.class.getSimpleName());
        mShopCartF = (ShopCartFragment) fm.findFragmentByTag(ShopCartFragment.class.getSimpleName());
        mPersonalF = (PersonalFragment) fm.findFragmentByTag(PersonalFragment.class.getSimpleName());
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Each restored fragment is removed and its field nulled, so onCheckedChanged creates
        // fresh instances instead of mixing in old ones.
        if (mHomeF != null) {
            beginTransaction.remove(mHomeF);
            mHomeF = null;
        }
        if (mFamilyF != null) {
            beginTransaction.remove(mFamilyF);
            mFamilyF = null;
        }
        if (mLocalCuisineF != null) {
            beginTransaction.remove(mLocalCuisineF);
            mLocalCuisineF = null;
        }
        if (mHealthyMealsF != null) {
            beginTransaction.remove(mHealthyMealsF);
            mHealthyMealsF = null;
        }
        if (mCategoryF != null) {
            beginTransaction.remove(mCategoryF);
            mCategoryF = null;
        }
        if (mShopCartF != null) {
            beginTransaction.remove(mShopCartF);
            mShopCartF = null;
        }
        if (mPersonalF != null) {
            beginTransaction.remove(mPersonalF);
            mPersonalF = null;
        }
        beginTransaction.commit();
        // The listener is detached while clearing because clearCheck reports id -1.
        // onCheckedChanged would send that to its default branch, re-check home and show a toast.
        mBottom.setOnCheckedChangeListener(null);
        mBottom.clearCheck();
        mBottom.setOnCheckedChangeListener(this);
        // With the listener back, this creates a new PersonalFragment and makes it current.
        mRbMy.setChecked(true);
    }

    private void init() {
        mBottom.setOnCheckedChangeListener(this);
        // Fires onCheckedChanged for the home tab, so HomeFragment is the first fragment added.
        mRbMain.setChecked(true);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Refreshes the personal page whenever fragments resume while that tab is selected.
        if (mRbMy.isChecked() && mPersonalF != null) {
            mPersonalF.refresh();
        }
    }

    private void checkVersion() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //1.获得事务管理器
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        //2.更新UI
        switch (checkedId) {
            case R.id.tab_home:
                if (mHomeF == null)
                    mHomeF = HomeFragment.newInstance(null);
                // isAdded stops a second add of an instance already in the container. Each case
                // below follows the same create-once, add-once pattern.
                if (!mHomeF.isAdded())
                    beginTransaction.add(R.id.main_container, mHomeF, HomeFragment.class.getSimpleName());
                currentFragment = mHomeF;
                break;
            case R.id.tab_my:
                if (mPersonalF == null)
                    mPersonalF = new PersonalFragment();
                if (!mPersonalF.isAdded())
                    beginTransaction.add(R.id.main_container, mPersonalF, PersonalFragment.class.getSimpleName());
                currentFragment = mPersonalF;
                break;
            case R.id.tab_category:
                if (mCategoryF == null)
                    mCategoryF = CategoryFragment.newInstance(true, null, "0");
                if (!mCategoryF.isAdded())
                    beginTransaction.add(R.id.main_container, mCategoryF, CategoryFragment.class.getSimpleName());
                currentFragment = mCategoryF;
                break;
            case R.id.tab_local_cuisine:
                if (mLocalCuisineF == null)
                    mLocalCuisineF = LocalCuisineFragment.newInstance();
                if (!mLocalCuisineF.isAdded())
                    beginTransaction.add(R.id.main_container, mLocalCuisineF, LocalCuisineFragment.class.getSimpleName());
                currentFragment = mLocalCuisineF;
                break;
            case R.id.tab_family_group:
                // When logged out, checking home re-enters this method, which shows HomeFragment,
                // commits, and sets currentFragment to it. The show below then targets home as
                // well, and the login screen opens.
                if (UserCache.getLoginState()) {
                    if (mFamilyF == null)
                        mFamilyF = FamilyFragment.newInstance();
                    if (!mFamilyF.isAdded())
                        beginTransaction.add(R.id.main_container, mFamilyF, FamilyFragment.class.getSimpleName());
                    currentFragment = mFamilyF;
                } else {
                    mRbMain.setChecked(true);
                    //跳转登录页面
                    UIUtils.openActivity(this, LoginActivity.class);
                }
                break;
            case R.id.tab_health:
                if (mHealthyMealsF == null)
                    mHealthyMealsF = HealthyMealsFragment.newInstance();
                if (!mHealthyMealsF.isAdded())
                    beginTransaction.add(R.id.main_container, mHealthyMealsF, HealthyMealsFragment.class.getSimpleName());
                currentFragment = mHealthyMealsF;
                break;
            case R.id.tab_shop_cart:
                if (mShopCartF == null)
                    mShopCartF = ShopCartFragment.newInstance(true, null);
                if (!mShopCartF.isAdded())
                    beginTransaction.add(R.id.main_container, mShopCartF, ShopCartFragment.class.getSimpleName());
                currentFragment = mShopCartF;
                break;
            // Unknown ids fall here and bounce back to home through a nested switch, as in the
            // logged-out family case.
            default:
                mRbMain.setChecked(true);
                ShowToast.show(this, "功能暂未开放");
                break;
        }
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
        // Runs the commit at once so that isAdded and the visible fragment are up to date before
        // the next tab change or onNewIntent.
        fm.executePendingTransactions();
    }

    @Override
    public void onAppPatch(AppPatch data) {
        VersionUtils.getVersionName(this);
        int versionCode = VersionUtils.getVersionCode(this);
        Log.e("log", "versionCode:" + versionCode + ",type:" + data.getType());
        // Any difference between the installed versionCode and the patch type, higher or lower,
        // opens the dialog. For example, installed 7 with type 8 prompts, and equal values do not.
        if (versionCode != data.getType())
            initUpgradeDialog(data.getName(), "http://shop.mall.example/app/update.apk", data.getMust());
    }

    private void initUpgradeDialog(String msg, final String url, boolean mustUpgrade) {
        DialogUtils ds = new DialogUtils(this);
        View view = View.inflate(this, R.layout.dialog_layout, null);
        // Binds the @ViewInject dialog fields to this inflated layout, and downloadApk and its
        // callbacks rely on them.
        x.view().inject(this, view);
        mDialogTitle.setText("更新提示");
        mPositive.setText("更新");
        mDialogMessage.setText(msg);
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(url);
            }
        });
        dialog = ds.createCustomViewDialog(view);
        // Back and outside touches don't close the dialog. Only the negative button, when wired,
        // or the download callbacks dismiss it.
        dialog.setCancelable(false);
        // For a required update the negative button gets no dismiss listener and is made
        // unclickable.
        if (mustUpgrade) {
            mNegative.setClickable(false);
        } else {
            mNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void downloadApk(final String url) {
        mPositive.setVisibility(View.GONE);
        mNegative.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.VISIBLE);

        // Files go under a Downloads folder in external storage, and mkdir creates only that last
        // level.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Downloads/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        OkHttp3Utils.getInstance().download(url, path, new OkHttp3Utils.OkProgressListener() {
            @Override
            public void onProgressSuccess(String result) {
                // The file name comes from ApkName.getName(url), so the check reads the path the
                // download wrote to. An APK that fails the check is handled like a failed
                // download.
                if (!hasAppSignature(path + ApkName.getName(url))) {
                    onProgressFailed();
                    return;
                }
                dialog.dismiss();
                // Marks the next start to show release notes through initView, and the text stored
                // next is what that dialog displays.
                is_check_first = true;
                SPUtils.setBoolean(MainUI.this,"is_check_first",is_check_first);
                SPUtils.setString(MainUI.this,"check_version_content","APP版本更新 v1.0.7\n\n1.\t圆味1.积分系统完成\n2.\t部分bug修复\n");
                // Hands the downloaded file to the install intent built by
                // UIUtils.installApkAction.
                startActivity(UIUtils.installApkAction("com.brinomex.yw", path + ApkName.getName(url)));
            }

            @Override
            public void onProgressLoading(int progress) {
                // The same progress value is shown as a percent in the message and set on the bar.
                mDialogMessage.setText("正在下载：" + progress + "%");
                mDialogProgressBar.setProgress(progress);
            }

            @Override
            public void onProgressFailed() {
                mDialogMessage.setText("下载失败");
                dialog.dismiss();
            }
        });
    }

    //下载的安装包须与当前应用使用相同的签名
    private boolean hasAppSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo gives null when the file can't be parsed, and the null check
            // below turns that into false.
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so both
            // must hold equal signatures in the same order. An archive without signatures fails.
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onAppErr(String msg) {
        ShowInfo(msg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onIMInfo(IMInfo im) {
        broadcast.refreshIM(true);
    }

    @Override
    public void onIMInfoFail(String msg) {
        ShowInfo(tencent.im.sdk.R.string.im_connect_fail);
        IMCache.clear();
    }


    @Override
    public void imLoginSuccess() {}

    @Override
    public void imLoginFail() {
        IMCache.clear();
    }

}
