/*
 * Hosts four bottom-tab fragments in one container and keeps exactly one shown; two of the tabs
 * require login. It also runs an alarm toggle that loops a sound and a vibration and announces the
 * alarm state by local broadcast. It asks for an app patch, and if the version differs it shows an
 * update dialog that can download and launch the installer. It reacts to IM state broadcasts by
 * retrying IM login a limited number of times or logging out. initSuccessView sets up sound, the
 * version check, the tabs and the IM receiver, and onDestroy releases them; fragments are tagged
 * with their class simple names so a recreated activity can find and drop them.
 */
package com.brinomex.yw.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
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
import com.brinomex.family.cuisine.TabSwitchView;
import com.brinomex.family.cuisine.WarningDialog;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppPatch;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.im.IMInfo;
import com.brinomex.mall.im.SelfIMInfoPresenter;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.version.AppPatchPresenter;
import com.brinomex.mall.version.INewPatchView;
import com.brinomex.mall.view.CustomDialog;
import com.brinomex.mall.view.DragFloatTextView;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefHomeFragment;
import com.brinomex.yw.main.my.MyFragment;
import com.brinomex.yw.main.task.MainCommonChefFragment;
import com.brinomex.yw.main.task.MainProfessionChefFragment;

import java.io.File;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IMLogin;

public class MainActivity03 extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, INewPatchView,
        SelfIMInfoPresenter.IMView, IMLogin, TabSwitchView {
    /**
     * Created in initSuccessView with room for two streams and released in onDestroy; it plays the
     * warning sound while the alarm is on.
     */
    public SoundPool soundPool;
    /**
     * Sample id returned by load and passed to play each time the alarm is turned on.
     */
    private int hit;
    /**
     * Obtained only when the alarm is turned on, so it stays null until then, which is why
     * onRemoveWarning and onDestroy check it.
     */
    public Vibrator vibrator;
    /**
     * Stream id returned by play; the looping warning sound can only be stopped through this id.
     */
    private int mPlay;

    @ViewInject(R.id.main_chef_rg)
    private RadioGroup mBottom;
    @ViewInject(R.id.tab_home)
    private RadioButton mRbMain;
    private ChefHomeFragment mChefHomeFragment;
    private MainCommonChefFragment mCommonChefFragment;
    @ViewInject(R.id.tab_common_chef)
    private RadioButton mRb_common_chef;

    private MainProfessionChefFragment mProfessionChefFragment;
    @ViewInject(R.id.tab_profession_chef)
    private RadioButton mRb_profession_chef;
    @ViewInject(R.id.tab_my)
    private RadioButton mRbMy;
    private MyFragment mMyFragment;

    /**
     * Fragment shown in main_container; it is hidden at the start of every tab change and stays
     * null until the first tab is selected.
     */
    private BaseFragment currentFragment;

    /**
     * Saved as true in onSaveInstanceState, so a recreated activity skips the version check in
     * initSuccessView.
     */
    private static final String REINIT = "reinit";

    /**
     * These dialog views are injected only when initUpgradeDialog inflates dialog_layout, so they
     * are unusable before an update dialog has been built.
     */
    @ViewInject(R.id.dialog_title)
    private TextView mDialogTitle;
    @ViewInject(R.id.dialog_message)
    private TextView mDialogMessage;
    @ViewInject(R.id.pb_dialog_progress)
    private ProgressBar mDialogProgressBar;
    @ViewInject(R.id.positiveButton)
    private TextView mPositive;
    @ViewInject(R.id.negativeButton)
    private TextView mNegative;
    @ViewInject(R.id.tv_warning)
    protected DragFloatTextView mTv_warning;
    /**
     * Update dialog, closed by the negative button when the upgrade is optional, or after a
     * successful download.
     */
    private CustomDialog dialog;
    private BroadcastCenter broadcast;

    /**
     * Chooses the alarm prompt in onClick and is passed to WarningDialog; starts true and is then
     * set from the values WarningDialog hands back.
     */
    private boolean add_or_remove_warning = true;
    private boolean is_check_first = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_chef_main03;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releasing the pool and cancelling the vibrator stops a running alarm, because the
        // vibration pattern repeats until it is cancelled. Unregistering imReceiver keeps it from
        // firing after the activity is gone. Every step is null-checked in case setup never ran.
        if (soundPool != null) {
            soundPool.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (broadcast != null) {
            broadcast.unregisterReceiver(imReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        // One sample is loaded once here and reused for every alarm; SoundPool loads
        // asynchronously, so a play right after start-up may not sound yet.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        hit = soundPool.load(MainActivity03.this, R.raw.warning, 0);
        hideHeadGone();
        setDoubleKeyDownExit(true);
        // A fresh start has no bundle or no REINIT flag and checks for updates; a recreation after
        // onSaveInstanceState skips the check.
        if (savedInstanceState == null || !savedInstanceState.getBoolean(REINIT, false)) {
            checkVersion();
        }
        // Selecting the home radio button here triggers onCheckedChanged, which creates and shows
        // the home fragment.
        init();
        dialogUtils = new DialogUtils(MainActivity03.this);
        broadcast = new BroadcastCenter(MainActivity03.this);
        // imReceiver handles the IM state broadcasts; it is unregistered in onDestroy.
        broadcast.registerIMReceiver(imReceiver);
        broadcast.refreshIM(true);
    }

    /**
     * 使用@Event注解快速设置事件
     */
    @Event(value = {R.id.tv_warning})
    private void onClick(View view) {
        // Logged-out users are sent to the login screen instead of seeing the alarm dialog.
        if (UserCache.getLoginState()) {
            WarningDialog warningDialog = new WarningDialog(
                    MainActivity03.this, dialogUtils, onWarningClickListener, add_or_remove_warning);
            // A true flag asks whether to turn the alarm on; a false flag asks whether to clear
            // it.
            warning_msg = add_or_remove_warning ? "是否开启警报？" : "是否解除警报？";
            warningDialog.showDialog("警报", warning_msg);

        } else {
            UIUtils.openActivity(MainActivity03.this, LoginActivity.class);
        }
    }

    private String warning_msg;

    /**
     * Shows a release-notes dialog once. The preference flag is written before the dialog is
     * built, so the dialog does not come back on later calls even if it is never confirmed.
     */
    private void initDialogView() {
        is_check_first = SPUtils.getBoolean(this, "is_check_first", false);
        if (!is_check_first) {
            is_check_first = true;
            SPUtils.setBoolean(this, "is_check_first", is_check_first);
            final DialogUtils dialogUtils = new DialogUtils(this);
            dialogUtils.createDialog("确定", "取消", "新版本介绍V1.0.3",
                    "APP版本更新 v1.0.7\n" +
                            "\n" +
                            "1.\t圆哟1.积分系统完成\n" +
                            "2.\t部分bug修复\n");
            dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
                @Override
                public void onConfirmClick(DialogInterface dialog, int whichButton) {
                    // Confirming only closes the dialog; nothing else is stored.
                    dialogUtils.dialogDismiss();
                }
            });
        }
    }

    /**
     * WarningDialog reports the user's choice through these callbacks; each one updates the button
     * text, the cached user flag and the local broadcast.
     */
    WarningDialog.IWarningView onWarningClickListener = new WarningDialog.IWarningView() {
        @Override
        public void onOpenWarning(boolean is_add_warning) {
            // Storing the returned flag makes the next onClick show the matching prompt.
            add_or_remove_warning = is_add_warning;
            mTv_warning.setText("解除警报");
            UserCache.setUserIsWarning(is_add_warning);
            //设备震动
            vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
            // 震动模式
            vibrator.vibrate(new long[]{100, 2000, 500, 2500}, 0);
            changeWarningBroadcast(is_add_warning);
            // Loop count -1 repeats the sound without end at full left and right volume and normal
            // rate; the returned stream id is kept for stop.
            mPlay = soundPool.play(hit, 1, 1, 1, -1, 1);
        }

        @Override
        public void onRemoveWarning(boolean is_remove_warning) {
            add_or_remove_warning = is_remove_warning;
            mTv_warning.setText("开启警报");
            UserCache.setUserIsWarning(is_remove_warning);
            changeWarningBroadcast(is_remove_warning);
            // Both stops are null-checked because the vibrator exists only after the alarm has
            // been turned on once.
            if (soundPool != null) {
                soundPool.stop(mPlay);
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    };

    /**
     * Prints screen density, screen size and app area size to standard output.
     */
    private void Test() {
        ScreenUtil screenUtil = ScreenUtil.getInstance(this);
        System.out.println("像素密度  = " + screenUtil.getDpi()
                + "\n像素宽 = " + ScreenUtil.getScreenWidth()
                + "\n像素高 = " + ScreenUtil.getScreenHeight()
                + "\napp应用像素高度 = " + screenUtil.getAppHeight(this)
                + " ; app应用像素宽度 = " + screenUtil.getAppWidth(this)
        );
    }

    private void changeWarningBroadcast(boolean is_warning) {
        log.e("通知广播警报");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Only receivers registered with LocalBroadcastManager in this process for this action get
        // the alarm state, in the "connected" extra.
        Intent intent = new Intent("com.yxy_yw.family.warning");
        intent.putExtra("connected", is_warning);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marks the bundle so the next initSuccessView knows this is a recreation and skips the
        // version check.
        outState.putBoolean(REINIT, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation the fragment manager may bring back tab fragments. They are found by
        // class-name tags, removed, and their fields set to null, so onCheckedChanged builds fresh
        // ones instead of stacking duplicates in main_container.
        FragmentManager manager = getSupportFragmentManager();
        mChefHomeFragment = (ChefHomeFragment) manager
                .findFragmentByTag(ChefHomeFragment.class.getSimpleName());
        mCommonChefFragment = (MainCommonChefFragment) manager.findFragmentByTag(
                MainCommonChefFragment.class.getSimpleName());
        mProfessionChefFragment = (MainProfessionChefFragment) manager.findFragmentByTag(
                MainProfessionChefFragment.class.getSimpleName());
        mMyFragment = (MyFragment) manager
                .findFragmentByTag(MyFragment.class.getSimpleName());
        FragmentTransaction transaction = manager.beginTransaction();
        if (mChefHomeFragment != null) {
            transaction.remove(mChefHomeFragment);
            mChefHomeFragment = null;
        }
        if (mCommonChefFragment != null) {
            transaction.remove(mCommonChefFragment);
            mCommonChefFragment = null;
        }
        if (mProfessionChefFragment != null) {
            transaction.remove(mProfessionChefFragment);
            mProfessionChefFragment = null;
        }
        if (mMyFragment != null) {
            transaction.remove(mMyFragment);
            mMyFragment = null;
        }
        transaction.commit();
        // clearCheck would call the listener with -1, so the listener is detached first. Clearing
        // also ensures that checking home afterwards really changes the selection and fires
        // onCheckedChanged to rebuild the home tab.
        mBottom.setOnCheckedChangeListener(null);
        mBottom.clearCheck();
        mBottom.setOnCheckedChangeListener(this);
        mRbMain.setChecked(true);

    }

    private void init() {
        mBottom.setOnCheckedChangeListener(this);
        mRbMain.setChecked(true);
    }

    private void checkVersion() {
        // The result comes back through onAppPatch on success or onAppErr on error.
        new AppPatchPresenter(this).GET(getClass(), "1/3", false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hides the current fragment, then creates the target once, adds it once under its
        // class-name tag, and shows it. executePendingTransactions applies the change at once.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.tab_home:
                if (mChefHomeFragment == null) {
                    mChefHomeFragment = ChefHomeFragment
                            .newInstance(this);
                }
                // isAdded keeps the same instance from being added to the container twice.
                if (!mChefHomeFragment.isAdded()) {
                    transaction.add(R.id.main_container,
                            mChefHomeFragment,
                            ChefHomeFragment.class.getSimpleName());
                }
                currentFragment = mChefHomeFragment;
                break;
            case R.id.tab_my:
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.newInstance();
                }
                if (!mMyFragment.isAdded()) {
                    transaction.add(R.id.main_container, mMyFragment,
                            MyFragment.class.getSimpleName());
                }
                currentFragment = mMyFragment;
                break;
            case R.id.tab_common_chef:
                // When logged out, checking home fires onCheckedChanged again inside this call,
                // which shows home and sets currentFragment to it. Back here,
                // show(currentFragment) therefore shows home, while the fragment hidden above
                // stays hidden.
                if (UserCache.getLoginState()) {
                    if (mCommonChefFragment == null) {
                        mCommonChefFragment = MainCommonChefFragment.newInstance();
                    }
                    if (!mCommonChefFragment.isAdded()) {
                        transaction.add(R.id.main_container, mCommonChefFragment,
                                MainCommonChefFragment.class.getSimpleName());
                    }
                    currentFragment = mCommonChefFragment;
                } else {
                    mRbMain.setChecked(true);
                    UIUtils.openActivity(this, LoginActivity.class);
                }
                break;
            case R.id.tab_profession_chef:
                if (UserCache.getLoginState()) {
                    if (mProfessionChefFragment == null) {
                        mProfessionChefFragment = MainProfessionChefFragment.newInstance();
                    }
                    if (!mProfessionChefFragment.isAdded()) {
                        transaction.add(R.id.main_container, mProfessionChefFragment,
                                MainProfessionChefFragment.class.getSimpleName());
                    }
                    currentFragment = mProfessionChefFragment;
                } else {
                    mRbMain.setChecked(true);
                    UIUtils.openActivity(this, LoginActivity.class);
                }
                break;
            // Any other id, including -1, falls back to the home tab the same way and shows a
            // not-yet-available toast.
            default:
                mRbMain.setChecked(true);
                ShowToast.show(this, "功能暂未开放");
                break;
        }
        transaction.show(currentFragment);
        transaction.commit();
        manager.executePendingTransactions();
    }

    @Override
    public void onAppPatch(AppPatch data) {
        // Only string inequality between the installed version name and the server version
        // matters, so any difference offers the update, not just a newer one.
        String versionName = VersionUtils.getVersionName(this);
        int versionCode = VersionUtils.getVersionCode(this);
        if (!versionName.equals(data.getVersion())) {
            initUpgradeDialog(data.getName(), data.getUrl(), data.getMust());
        }
    }

    private void initUpgradeDialog(String msg, final String url, final boolean
            mustUpgrade) {
        DialogUtils dialogUtils = new DialogUtils(this);
        // Injecting the inflated layout rebinds the dialog fields to this view, so every call
        // rebuilds them for the new dialog.
        View view = View.inflate(this, R.layout.dialog_layout, null);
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
        dialog = dialogUtils.createCustomViewDialog(view);
        // The dialog cannot be cancelled with back or outside taps. When the upgrade is mandatory
        // the negative button gets no listener, so only a finished download closes the dialog.
        dialog.setCancelable(false);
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
        // The buttons are hidden during the download so it cannot be started twice; the progress
        // bar is shown in their place.
        mPositive.setVisibility(View.GONE);
        mNegative.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.VISIBLE);
        // mkdir creates only the last folder level, so it relies on the external storage root
        // already existing.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Downloads/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        OkHttp3Utils.getInstance().download(url, path, new OkHttp3Utils
                .OkProgressListener() {
            @Override
            public void onProgressSuccess(String result) {
                dialog.dismiss();
                // The installer is pointed at the downloaded file, whose name ApkName derives from
                // the URL inside the same folder passed to download.
                startActivity(UIUtils.installApkAction(
                        "com.brinomex.yw", path + ApkName.getName(url)));
            }

            @Override
            public void onProgressLoading(int loading) {
                // Each progress value is shown as a percentage and fed to the bar; for example, 42
                // shows "正在下载：42%".
                mDialogMessage.setText("正在下载：" + loading + "%");
                mDialogProgressBar.setProgress(loading);
            }

            @Override
            public void onProgressFailed() {
                mDialogMessage.setText("下载失败");
                // Restoring the buttons lets the user retry the download or, when the upgrade is
                // optional, close the dialog.
                mPositive.setVisibility(View.VISIBLE);
                mNegative.setVisibility(View.VISIBLE);
            }
        });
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
        // Each IM info result asks for another IM refresh through the broadcast center.
        broadcast.refreshIM(true);
    }

    @Override
    public void onIMInfoFail(String msg) {
        ShowInfo(R.string.im_connect_fail);
        // Cached IM credentials are dropped so a later login does not reuse them.
        IMCache.clear();
    }

    /**
     * Acts only while the user is logged in and the action matches. A true state with
     * IM_LOGIN_TIME below 2 retries login, if both the cached account and sign are non-empty. The
     * counter grows even when no retry happens, so with the counter starting at 0 a third true
     * broadcast logs out. A false state logs out at once.
     */
    BroadcastReceiver imReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserCache.getLoginState() && intent != null && "com.brinomex.yw.action.im".equals(intent.getAction())) {
                boolean state = intent.getBooleanExtra("im_state", false);
                if (state && TIMHelper.IM_LOGIN_TIME < 2) {
                    String account = IMCache.getAccount();
                    String sign = IMCache.getSign();
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(sign)) {
                        TIMHelper.getInstance().loginIM(account, sign, null);
                    }
                    TIMHelper.IM_LOGIN_TIME += 1;
                } else {
                    // IM offline or re-login attempts used up: log out and ask for login
                    TIMHelper.IM_LOGIN_TIME = 0;
                    LogoutUtil.logout(MainActivity03.this);
                    UIUtils.openActivityForResult(MainActivity03.this, LoginActivity.class);
                }
            }
        }
    };

    @Override
    public void imLoginSuccess() {
    }

    @Override
    public void imLoginFail() {
        // A failed IM login clears the cached account and sign, so the receiver's next retry skips
        // loginIM.
        IMCache.clear();
    }

    @Override
    public void onTabSwitch(int type) {
        // Types 0, 1 and 2 check the common chef, professional chef and my tabs. Checking fires
        // onCheckedChanged, so the login gate still applies; other types are ignored.
        switch (type) {
            case 0:
                mRb_common_chef.setChecked(true);
                break;
            case 1:
                mRb_profession_chef.setChecked(true);
                break;
            case 2:
                mRbMy.setChecked(true);
                break;
            default:
                break;
        }
    }
}
