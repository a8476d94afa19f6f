/*
 * Hosts a five-tab bottom bar whose radio buttons swap fragments in one container, an alarm toggle
 * that loops a sound and a vibration, and an upgrade dialog that downloads and installs a new APK.
 * Every tab change goes through onCheckedChanged, which creates each fragment lazily, adds it
 * under its class simple name as tag, hides the previous fragment and shows the new one.
 * onRestoreInstanceState relies on those tags to drop restored copies before it re-selects the
 * home tab. The alarm state lives in addorremoveWarning and is flipped by the WarningDialog
 * callbacks, which also ask the existing fragments to reload their warning lists. initSuccessView
 * must run before the alarm can sound, because it creates soundPool and loads the sample id into
 * hit.
 */
package com.brinomex.family.cuisine;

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
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppPatch;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.im.IMInfo;
import com.brinomex.mall.im.SelfIMInfoPresenter;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.version.AppPatchPresenter;
import com.brinomex.mall.version.INewPatchView;
import com.brinomex.mall.view.CustomDialog;
import com.brinomex.yw.R;

import java.io.File;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.interfaces.IMLogin;

/**
 * Serves as the tab group's listener, the receiver of patch-check results, the tab-switch target
 * for child fragments, and the receiver of IM info and login callbacks.
 */
public class MainActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener,
        INewPatchView, TabSwitchView, SelfIMInfoPresenter.IMView, IMLogin {

    @ViewInject(R.id.main_chef_rg)
    private RadioGroup mBottom;

    /**
     * Fragment shown now, hidden at the start of every tab change; it stays null until the first
     * tab is selected.
     */
    private BaseFragment currentFragment;

    /**
     * Cached tab fragments, so switching back reuses the same instance; restore nulls them after
     * removing the restored copies.
     */
    private FamilyHomeFragment mFamilyHomeFragment;//首页
    private CommonChefFragment mCommonChefFragment;//普通厨师
    private ProfessionChefFragment mProfessionChefFragment;//专业厨师
    private ChefUserFragment mChefUserFragment;//用户
    private MinFragment mMinFragment;//我的
    @ViewInject(R.id.tab_home)
    private RadioButton mRbMain;//首页
    @ViewInject(R.id.tab_normal_chef)
    private RadioButton mRbNormalChef;//普通厨师
    @ViewInject(R.id.tab_professional_chef)
    private RadioButton mRbProfessionalChef;//专业厨师
    @ViewInject(R.id.tab_user)
    private RadioButton mRbUser;//用户
    @ViewInject(R.id.tab_my)
    private RadioButton mRbMy;//我的

    /**
     * Saved as true in onSaveInstanceState, so a bundle carrying it came from a save.
     */
    private static final String REINIT = "reinit";

    private BroadcastCenter broadcast;

    /**
     * True means the next tap on tv_warning offers to start the alarm and false offers to stop it;
     * each WarningDialog callback stores the flag the dialog passes back.
     */
    private boolean addorremoveWarning = true;
    @ViewInject(R.id.tv_warning)
    protected TextView mTv_warning;

    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * Stream id returned by soundPool.play; the looping sound can only be stopped through it,
     * while hit is the sample id returned by load.
     */
    private int mPlay;
    int hit;
    private CustomDialog dialog;
    //版本更新
    @ViewInject(R.id.dialog_title)
    private TextView mDialogTitle;
    @ViewInject(R.id.dialog_message)
    private TextView mDialogMessage;
    @ViewInject(R.id.negativeButton)
    private TextView mNegative;
    @ViewInject(R.id.positiveButton)
    private TextView mPositive;
    @ViewInject(R.id.pb_dialog_progress)
    private ProgressBar mDialogProgressBar;

    private boolean is_check_first = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_chef_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The vibration pattern repeats from index 0 until cancelled, so it has to be stopped here or
     * it outlives the screen.
     */
    @Override
    protected void onDestroy() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
            // Nulled so the null check in onRemoveWarning skips a released pool.
            soundPool = null;
        }
        super.onDestroy();
    }
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // At most 2 streams play at once on the music stream; the loaded sample id is what
        // onOpenWarning plays.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        hit = soundPool.load(this, R.raw.warning, 0);
        hideHeadGone();
        setDoubleKeyDownExit(true);
        if (savedInstanceState != null && !savedInstanceState.getBoolean(REINIT, false)) {

        }
        // Selects the home tab; this must follow the content setup because mBottom and mRbMain are
        // injected views.
        init();
        // Kept for onClick, which hands it to WarningDialog.
        dialogUtils = new DialogUtils(this);
        broadcast = new BroadcastCenter(this);

    }

    private void initView() {
        // Set after a successful download; it is cleared before the dialog is built so the update
        // notes appear only once, filled with the text stored at that time.
        boolean flag = SPUtils.getBoolean(this,"is_check_first", false);//检测是否是第一次点击
        String content = SPUtils.getString(this,"check_version_content");

        if (flag) {
            SPUtils.setBoolean(this,"is_check_first", false);//改变状态
            DialogUtils dialogUtils = new DialogUtils(this);
            dialogUtils.createDialog("确定", "取消", "新版本介绍V1.0.8", content);
            dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
                @Override
                public void onConfirmClick(DialogInterface dialog, int which) {
                    dialogUtils.dialogDismiss();
                }
            });
        }
    }

    @Event(R.id.tv_warning)
    private void onClick(View v) {
        log.e("main");
        // The dialog gets the current flag, so it offers to open the alarm when addorremoveWarning
        // is true and to remove it otherwise.
        WarningDialog warningDialog = new WarningDialog(this, dialogUtils, onWarningClickListener, addorremoveWarning);
        warning_msg = addorremoveWarning ? "是否开启警报？" : "是否解除警报？";
        warningDialog.showDialog("警报", warning_msg);
    }

    private void Test() {
        ScreenUtil screenUtil = ScreenUtil.getInstance(this);
        System.out.println("像素密度  = " + screenUtil.getDpi() + "\n像素宽 = " + ScreenUtil.getScreenWidth() + "\n" +
                "像素高 = " + ScreenUtil.getScreenHeight() +
                "\napp应用像素高度 = " + screenUtil.getAppHeight(this) + " ; app应用像素宽度 = " + screenUtil.getAppWidth(this));
    }

    /**
     * Local broadcast with the alarm state in the "connected" extra; only receivers registered
     * through LocalBroadcastManager in this process receive it.
     */
    private void changeWarningBroadcast(boolean is_warning) {
        log.e("通知广播警报");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("com.yxy_yw.family.warning");
        intent.putExtra("connected", is_warning);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(REINIT, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The fragment manager brings back the fragments that were added before, but the fields
        // start out null, so the old copies are looked up by the tags given in onCheckedChanged.
        FragmentManager fm = getSupportFragmentManager();
        mFamilyHomeFragment = (FamilyHomeFragment) fm.findFragmentByTag(FamilyHomeFragment.class.getSimpleName());
        mProfessionChefFragment = (ProfessionChefFragment) fm.findFragmentByTag(ProfessionChefFragment.class.getSimpleName());
        mChefUserFragment = (ChefUserFragment) fm.findFragmentByTag(ChefUserFragment.class.getSimpleName());
        mCommonChefFragment = (CommonChefFragment) fm.findFragmentByTag(CommonChefFragment.class.getSimpleName());
        mMinFragment = (MinFragment) fm.findFragmentByTag(MinFragment.class.getSimpleName());
        // Removing them lets onCheckedChanged add fresh instances instead of stacking a second
        // copy of each in main_container.
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (mFamilyHomeFragment != null) {
            beginTransaction.remove(mFamilyHomeFragment);
            mFamilyHomeFragment = null;
        }
        if (mProfessionChefFragment != null) {
            beginTransaction.remove(mProfessionChefFragment);
            mProfessionChefFragment = null;
        }
        if (mChefUserFragment != null) {
            beginTransaction.remove(mChefUserFragment);
            mChefUserFragment = null;
        }
        if (mCommonChefFragment != null) {
            beginTransaction.remove(mCommonChefFragment);
            mCommonChefFragment = null;
        }
        if (mMinFragment != null) {
            beginTransaction.remove(mMinFragment);
            mMinFragment = null;
        }
        beginTransaction.commit();

        // The listener is detached first because clearCheck would report id -1, which falls into
        // the default branch, shows the "not open" toast and re-checks home.
        mBottom.setOnCheckedChangeListener(null);
        mBottom.clearCheck();
        // After clearing, setChecked(true) is a real change even if home was already checked in
        // the restored view state, so the home fragment is rebuilt.
        mBottom.setOnCheckedChangeListener(this);

        mRbMain.setChecked(true);

    }

    private void init() {
        // The listener must be attached before the check, otherwise selecting home would show no
        // fragment.
        mBottom.setOnCheckedChangeListener(this);
        mRbMain.setChecked(true);
    }

    private void checkVersion() {
        // The result arrives in onAppPatch, or in onAppErr on failure.
        new AppPatchPresenter(this).GET(getClass(), "1/3", false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        // Hiding, adding and showing go into one transaction, so the old and new fragment swap in
        // a single commit.
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.tab_home:
                if (mFamilyHomeFragment == null) {
                    mFamilyHomeFragment = FamilyHomeFragment.newInstance(this);
                }
                // Each fragment is added only once, with its class simple name as tag; later
                // selections only show it.
                if (!mFamilyHomeFragment.isAdded()) {
                    beginTransaction.add(R.id.main_container, mFamilyHomeFragment, FamilyHomeFragment.class
                            .getSimpleName());
                }
                currentFragment = mFamilyHomeFragment;
                break;
            case R.id.tab_normal_chef:
                if (mCommonChefFragment == null) {
                    mCommonChefFragment = CommonChefFragment.newInstance();
                }
                if (!mCommonChefFragment.isAdded()) {
                    beginTransaction.add(R.id.main_container, mCommonChefFragment, CommonChefFragment.class
                            .getSimpleName());
                }
                currentFragment = mCommonChefFragment;
                break;
            case R.id.tab_professional_chef:
                if (mProfessionChefFragment == null) {
                    mProfessionChefFragment = ProfessionChefFragment.newInstance();
                }
                if (!mProfessionChefFragment.isAdded()) {
                    beginTransaction.add(R.id.main_container, mProfessionChefFragment, ProfessionChefFragment
                            .class.getSimpleName
                                    ());
                }
                currentFragment = mProfessionChefFragment;
                break;
            case R.id.tab_user:
                if (mChefUserFragment == null) {
                    mChefUserFragment = ChefUserFragment.newInstance();
                }
                if (!mChefUserFragment.isAdded()) {
                    beginTransaction.add(R.id.main_container, mChefUserFragment, ChefUserFragment.class
                            .getSimpleName());
                }
                currentFragment = mChefUserFragment;
                break;

            case R.id.tab_my:
                if (mMinFragment == null) {
                    mMinFragment = MinFragment.newInstance();
                }
                if (!mMinFragment.isAdded()) {
                    beginTransaction.add(R.id.main_container, mMinFragment, MinFragment.class.getSimpleName());
                }
                currentFragment = mMinFragment;
                break;
            // An unknown id re-checks home, which runs this method again and makes home current,
            // so the show below displays home.
            default:
                mRbMain.setChecked(true);
                ShowToast.show(this, "功能暂未开放");
                break;
        }
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
        // Runs the commit at once so isAdded is up to date before the next tab change.
        fm.executePendingTransactions();
    }

    @Override
    public void onAppPatch(AppPatch data) {
        String versionName = VersionUtils.getVersionName(this);
        VersionUtils.getVersionCode(this);
        // Only the version names are compared, as strings, so any mismatch, older or newer, opens
        // the dialog; for example "1.0.7" against "1.0.8" shows it.
        if (!versionName.equals(data.getVersion())) {
            initUpgradeDialog(data.getName(), data.getUrl(), data.getMust());
        }
    }

    private void initUpgradeDialog(String msg, final String url, boolean mustUpgrade) {
        DialogUtils ds = new DialogUtils(this);
        // Injecting into this activity binds the @ViewInject dialog fields to the views of this
        // newly inflated layout.
        View view = View.inflate(this, R.layout.dialog_layout, null);
        x.view().inject(this, view);
        mDialogTitle.setText("更新提示");
        mPositive.setText("更新");
        // The patch's name is shown as the dialog message.
        mDialogMessage.setText(msg);
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(url);
            }
        });
        dialog = ds.createCustomViewDialog(view);
        // Not cancelable, so the dialog closes only through the negative button or a successful
        // download.
        dialog.setCancelable(false);
        // For a forced upgrade the negative button gets no dismiss listener, leaving "update" as
        // the only action.
        if (mustUpgrade) {//是否强制升级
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
        // Both buttons are hidden during the download so it can't be started twice or dismissed
        // halfway.
        mPositive.setVisibility(View.GONE);
        mNegative.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.VISIBLE);
        // mkdir creates only the last folder, under the external storage root.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Downloads/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        OkHttp3Utils.getInstance().download(url, path, new OkHttp3Utils.OkProgressListener() {
            @Override
            public void onProgressSuccess(String result) {
                // On success the dialog closes, the flag and the update notes are stored for
                // initView, and the installer is started on the file saved as path plus the name
                // taken from the url.
                dialog.dismiss();
                is_check_first = true;
                SPUtils.setBoolean(MainActivity.this,"is_check_first", is_check_first);//改变状态
                SPUtils.setString(MainActivity.this,"check_version_content", "APP版本更新 v1.0.7\n\n" + "" +
                        "1.\t圆味1.积分系统完成\n" +
                        "2.\t部分bug修复\n");//状态发生改变存下
                startActivity(UIUtils.installApkAction("com.brinomex.yw", path + ApkName.getName
                        (url)));
            }

            @Override
            public void onProgressLoading(int progress) {
                // Progress is shown as a percentage, for example 42 shows "正在下载：42%" and moves the
                // bar to 42.
                mDialogMessage.setText("正在下载：" + progress + "%");
                mDialogProgressBar.setProgress(progress);
            }

            @Override
            public void onProgressFailed() {
                mDialogMessage.setText("下载失败");
                // Both buttons come back so the user can retry the download or close the dialog.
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

    /**
     * Both callbacks receive the new flag value from WarningDialog and store it, so the next tap
     * on tv_warning offers the opposite action.
     */
    WarningDialog.IWarningView onWarningClickListener = new WarningDialog.IWarningView() {

        @Override
        public void onOpenWarning(boolean is_add_warning) {
            addorremoveWarning = is_add_warning;
            mTv_warning.setText("解除警报");
            UserCache.setUserIsWarning(is_add_warning);
            vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
            // One cycle waits 100 ms, vibrates 2000 ms, pauses 500 ms and vibrates 2500 ms, 5100
            // ms in all.
            vibrator.vibrate(new long[]{100, 2000, 500, 2500}, 0); // 第一个｛｝里面是节奏数组，
            // 第二个参数是重复起始下标，-1为不重复，0为一直震动
            mPlay = soundPool.play(hit, 1, 1, 1, -1, 1);
            //在这里通知通讯获得警报
            if (mFamilyHomeFragment != null) {
                mFamilyHomeFragment.getWarningList();
            }
            if (mChefUserFragment != null) {
                mChefUserFragment.getWarningList();
            }
            if (mCommonChefFragment != null) {
                mCommonChefFragment.getWarningList();
            }
            if (mProfessionChefFragment != null) {
                mProfessionChefFragment.getWarningList();
            }
        }

        @Override
        public void onRemoveWarning(boolean is_remove_warning) {
            addorremoveWarning = is_remove_warning;
            mTv_warning.setText("开启警报");
            UserCache.setUserIsWarning(is_remove_warning);
            //在这里通知通讯取消警报
            if (mFamilyHomeFragment != null) {
                mFamilyHomeFragment.getWarningList();
            }
            if (mChefUserFragment != null) {
                mChefUserFragment.getWarningList();
            }
            if (mCommonChefFragment != null) {
                mCommonChefFragment.getWarningList();
            }
            if (mProfessionChefFragment != null) {
                mProfessionChefFragment.getWarningList();
            }
            // soundPool is null after onDestroy.
            if (soundPool != null) {
                soundPool.stop(mPlay);
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    };
    private String warning_msg;

    /**
     * IM 信息
     */

    @Override
    public void onIMInfo(IMInfo im) {
        // Successful IM info fetch triggers a broadcast so listeners refresh their IM state.
        broadcast.refreshIM(true);

    }

    @Override
    public void onIMInfoFail(String msg) {
        ShowInfo(tencent.im.sdk.R.string.im_connect_fail);
        // Cached IM data is dropped on failure.
        IMCache.clear();
    }

    @Override
    public void imLoginSuccess() {

    }

    @Override
    public void imLoginFail() {
        // Cached IM data is dropped when the IM login fails.
        IMCache.clear();
    }

    /**
     * fragment跳转
     */
    @Override
    public void onTabSwitch(int position) {
        // Position 1 maps to the user tab, 2 to normal chef, 3 to professional chef and 4 to "my";
        // checking a button runs onCheckedChanged, and any other value does nothing.
        switch (position) {
            case 1:
                mRbUser.setChecked(true);
                break;
            case 2:
                mRbNormalChef.setChecked(true);
                break;
            case 3:
                mRbProfessionalChef.setChecked(true);
                break;
            case 4:
                mRbMy.setChecked(true);
                break;
        }
    }
}
