/*
 * Base screen that wraps every subclass layout in a shared frame with a header, a swipe-to-refresh
 * layout and a content container. The final onCreate sets the common layout, then inflates the
 * subclass layout from onLayoutId into the container and calls initSuccessView, so subclasses do
 * their setup there rather than in onCreate. It also handles the network callbacks: failures show
 * a toast, a token error clears the session and opens login, and the container can be swapped for
 * empty, error or no-network views whose retry tap calls pullToRefreshData. Closing through the
 * header back button or the back key passes this class to cancelRequest and then calls
 * onSubDestroy.
 */
package com.brinomex.mall.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.ShowToast;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;

public abstract class BaseActivity extends FragmentActivity implements OkBaseView {

    @ViewInject(R.id.head_left)
    protected TextView mBack;

    @ViewInject(R.id.head_title)
    TextView mTitle;

    @ViewInject(R.id.head_right)
    protected TextView mRight;

    @ViewInject(R.id.head_right_iv)
    protected ImageView mRightIv;

    @ViewInject(R.id.head_root)
    protected LinearLayout mHeadRoot;

    @ViewInject(R.id.superLayout)
    LinearLayout mSuperLayout;

    @ViewInject(R.id.common_container)
    public FrameLayout mCommonContainer;

    @ViewInject(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected DialogUtils dialogUtils;


    protected void showLoading() {
        dialogUtils.createLoadingDialog();
    }

    protected void hideLoading() {
        dialogUtils.dialogDismiss();
    }

    /**
     * Hides the header and frees its space. The null check lets layouts without a header use this.
     */
    protected void hideHeadGone() {
        if (mHeadRoot != null) {
            mHeadRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the right-hand header text for an icon button. The text view is hidden so only one of
     * the two shows.
     */
    protected void showRightIv(int res, View.OnClickListener listener) {
        mRightIv.setImageResource(res);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setOnClickListener(listener);
        mRight.setVisibility(View.GONE);
    }

    protected void setNewBackListener(View.OnClickListener l) {
        if (mBack != null) {
            mBack.setOnClickListener(l);
        }
    }

    protected void setTransStateBarNoFit() {
        if (mSuperLayout != null) {
            mSuperLayout.setClipToPadding(false);
            mSuperLayout.setFitsSystemWindows(false);
        }
    }

    public void setDoubleKeyDownExit(boolean exit) {
        doubleKeyDownExit = exit;
    }

    /**
     * 是否需要设置全屏 ,覆写返回boolean类型
     */
    public boolean fullScreen() {
        return false;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and setContentView, so the first layout
        // already gets the full-screen setting.
        if (fullScreen()) {  //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        x.view().inject(this);
        // The dialog helper is created before initCommonView, so subclasses can call showLoading
        // from initSuccessView.
        dialogUtils = new DialogUtils(this);
        initCommonView(savedInstanceState);
    }


    protected boolean isPause;

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    private void initCommonView(Bundle savedInstanceState) {
        if (mBack != null) {
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBaseClosePage();
                }
            });
        }
        refreshUiByState(savedInstanceState);
    }


    protected void onBaseClosePage() {
        onFinishView();
        finish();
    }

    /**
     * This class only ever sets mCurrentState to STATE_SUCCESS, so once the success view is
     * inflated it is always made visible.
     */
    private int mCurrentState = STATE_SUCCESS;
    private final static int STATE_SUCCESS = 3;

    protected void refreshUiByState(Bundle savedInstanceState) {
        // Because of the mSuccessView check, the subclass layout is inflated and initSuccessView
        // runs at most once per activity instance.
        if (mSuccessView == null && mCurrentState == STATE_SUCCESS) {
            mSuccessView = View.inflate(this, onLayoutId(), null);
            x.view().inject(this, mSuccessView);
            if (mCommonContainer != null)
                mCommonContainer.addView(mSuccessView);
            initSuccessView(savedInstanceState);
            setUpView();
        }

        if (mSuccessView != null)
            mSuccessView.setVisibility(mCurrentState == STATE_SUCCESS ? View.VISIBLE : View.GONE);
    }

    protected void setUpView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN, Color.BLACK, Color.YELLOW);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped and pullToRefreshData is called only after a fixed 2000
                // ms delay.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        pullToRefreshData(mSwipeRefreshLayout);
                    }
                }, 2000);
            }
        });
    }

    protected int page = 1;
    protected boolean isRefresh = true;

    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
    }

    public void hideSwipeRefreshLayout() {
        mSwipeRefreshLayout.setEnabled(false);
    }

    View mEmptyView;
    View mErrorView;
    View mNoNetworkView;
    private LinearLayout mLl_no_data;

    /**
     * Each state view is inflated on first use and then reused. Showing it removes everything else
     * from the container, including the success view, which showRootSuccessView puts back.
     */
    public void showRootEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = View.inflate(this, R.layout.view_custom_empty_data, null);
            mLl_no_data = (LinearLayout) mEmptyView.findViewById(R.id.ll_no_data);
        }
        if (mCommonContainer != null) {
            mCommonContainer.removeAllViews();
            mCommonContainer.addView(mEmptyView);
            setRetryClick();
        }
    }

    public void showRootErrorView() {
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.view_custom_data_error, null);
            mLl_no_data = (LinearLayout) mErrorView.findViewById(R.id.ll_no_data);
        }
        if (mCommonContainer != null) {
            mCommonContainer.removeAllViews();
            mCommonContainer.addView(mErrorView);
            setRetryClick();
        }
    }

    public void showNoNetworkView() {
        if (mNoNetworkView == null) {
            mNoNetworkView = View.inflate(this, R.layout.view_custom_network_error, null);
            mLl_no_data = (LinearLayout) mNoNetworkView.findViewById(R.id.ll_no_data);
        }

        if (mCommonContainer != null) {
            mCommonContainer.removeAllViews();
            mCommonContainer.addView(mNoNetworkView);
            setRetryClick();
        }
    }

    /**
     * Puts the subclass layout back after an empty, error or no-network view replaced it.
     * mSuccessView must already be inflated.
     */
    public final void showRootSuccessView() {
        mCommonContainer.removeAllViews();
        mCommonContainer.addView(mSuccessView);
    }


    View mSuccessView;


    public abstract int onLayoutId();

    public abstract void initSuccessView(Bundle savedInstanceState);

    /**
     * This method is final and empty, so subclasses cannot react to the start of a load through
     * this callback.
     */
    @Override
    public final void onOkLoadStart(boolean showDialog) {
    }


    @Override
    public final void onOkSuccess() {
        mCurrentState = STATE_SUCCESS;
    }

    @Override
    public final void onOkFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void onOkErr() {
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    /**
     * A token error ends the session: the loading dialog is hidden, the cached user and the HTTP
     * token are cleared, then login opens. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing login
     * activity forward instead of stacking a new one.
     */
    @Override
    public final void onTokenErr(String msg) {
        hideLoading();
        ShowInfo(msg);
        UserCache.clearCache();
        OkHttp3Utils.getInstance().clearToken();

        //跳转到登录界面
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 100);
    }

    /**
     * Shows a toast only for meaningful text. Null, text that is blank after trimming, and the
     * literal string null are ignored.
     */
    protected final void ShowInfo(String info) {
        if (info != null) {
            info = info.trim();
        }
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            ShowToast.show(this, info);
        }
    }

    protected void ShowInfo(int infoId) {
        ShowInfo(ResUtils.string(infoId));
    }

    private static final String TAG = "DestroyTag";

    /**
     * Runs only through onBaseClosePage, not from onDestroy. An activity finished any other way
     * skips request cancellation and onSubDestroy.
     */
    private void onFinishView() {
        Log.i(TAG, "销毁Activity-> " + getClass().getSimpleName());
        OkHttp3Utils.getInstance().cancelRequest(getClass());
        onSubDestroy();
    }

    public void onSubDestroy() {
    }

    protected String getStr(int res) {
        return ResUtils.string(res);
    }

    public void setBaseTitle(String text) {
        if (mTitle != null)
            mTitle.setText(text);
    }

    public void setBaseTitle(int res) {
        if (mTitle != null) {
            mTitle.setText(getStr(res));
        }
    }

    /**
     * A retry tap shows the loading dialog and calls pullToRefreshData at once, without the
     * pull-to-refresh delay.
     */
    public void setRetryClick() {
        if (mLl_no_data != null) {
            mLl_no_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    pullToRefreshData(mSwipeRefreshLayout);
                }
            });
        }
    }

    /**
     * 再按一次退出
     */
    private boolean doubleKeyDownExit = false;
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With doubleKeyDownExit on, a back press more than 2000 ms after the recorded time shows
        // a hint and records the time; a second press within 2000 ms resets IM_LOGIN_TIME and
        // closes the page. Example: exitTime starts at 0, so the first press always shows the
        // hint, and a press 1500 ms later exits. Either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (doubleKeyDownExit) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ShowToast.show(this, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    TIMHelper.IM_LOGIN_TIME = 0;
                    ShowToast.cancle();
                    onBaseClosePage();
                }
                return true;
            } else {
                // Without double-press mode, the page is closed through onBaseClosePage and the
                // key then still goes to the default handling.
                onBaseClosePage();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
