/*
 * Wraps each subclass's own layout in a shared frame container that can swap between that content
 * and an empty-data placeholder, and supplies a loading dialog, a pull-to-refresh hook and default
 * reactions to network callbacks. Calls follow the fragment lifecycle: onAttach creates the
 * context and dialog helper, onCreateView inflates both layouts and binds annotated fields, and
 * onActivityCreated shows the content, wires refresh, then hands off to initSuccessView. Token
 * errors clear the cached user and token and open the login screen.
 */
package com.brinomex.mall.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.common.utils.ResUtils;
import com.android.common.utils.ShowToast;
import com.android.common.utils.UIUtils;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public abstract class BaseFragment extends Fragment implements OkBaseView {

    protected Context mContext;

    protected int page = 1;
    protected boolean isRefresh = true;

    @ViewInject(R.id.common_container)
    private FrameLayout mCommonContainer;
    private View mEmptyView;
    private View mSuccessView;

    @ViewInject(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected DialogUtils dialogUtils;

    /**
     * Mirrors the latest value passed to onHiddenChanged; false until the first change.
     */
    protected boolean hidden = false;
    /**
     * Set true by showLoading and false by hideLoading.
     */
    protected boolean inLoading = false;

    /**
     * Needs onAttach to have run first, since dialogUtils is created there.
     */
    public void showLoading() {
        inLoading = true;
        dialogUtils.createLoadingDialog();
    }

    public void hideLoading() {
        inLoading = false;
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attaching activity is kept as the context, so getBaseContext returns null before
        // attach.
        mContext = activity;
        dialogUtils = new DialogUtils(activity);

    }

    public Context getBaseContext() {
        return mContext;
    }

    /**
     * The returned Integer is unboxed when the content view is inflated, so it must not be null.
     */
    @LayoutRes
    public abstract Integer onLayoutId(@Nullable Bundle savedInstanceState);

    /**
     * Runs last in onActivityCreated, after the content is in the container and refresh is wired,
     * so subclasses can rely on both.
     */
    public abstract void initSuccessView(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the shared frame; binding it first fills mCommonContainer.
        View root = inflater.inflate(R.layout.common_frame_layout, container, false);
        x.view().inject(this, root);
        // Inflated with no parent so showRootSuccessView can later add it to the container.
        mSuccessView = View.inflate(getActivity(), onLayoutId(savedInstanceState), null);
        x.view().inject(this, mSuccessView);//注入view和事件
        initCommonView();

        return root;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showRootSuccessView();
        setUpView();
        initSuccessView(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    protected void setUpView() {
        // Assumes mSwipeRefreshLayout was bound by one of the two injections in onCreateView; if
        // neither layout has that id, this call throws.
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN, Color.BLACK, Color.YELLOW);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 2000 ms delay the spinner is stopped first and only then is
                // pullToRefreshData called, so subclasses need not stop it themselves.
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

    /**
     * Empty by default; subclasses override it to reload.
     */
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {

    }

    public void hideSwipeRefreshLayout() {
        // Blocks the pull gesture, so onRefresh does not fire while disabled.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DestroyTag", "销毁Fragment-> " + getClass().getSimpleName());
        // Passes this fragment's runtime class to the shared OkHttp3Utils instance so requests
        // associated with that class can be cancelled.
        OkHttp3Utils.getInstance().cancelRequest(getClass());
    }

    private void initCommonView() {
        // Created at most once; later calls keep the same view.
        if (mEmptyView == null)
            mEmptyView = View.inflate(getActivity(), R.layout.view_custom_empty_data, null);
    }

    public final void showRootSuccessView() {
        // Clearing first also detaches mSuccessView if it is already in the container, so adding
        // it again does not fail.
        mCommonContainer.removeAllViews();
        mCommonContainer.addView(mSuccessView);
    }

    public final void showRootEmptyView() {
        mCommonContainer.removeAllViews();
        // Android lets a view have only one parent, so the empty view is detached from wherever it
        // sits before being added.
        if (mEmptyView.getParent() != null)
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        mCommonContainer.addView(mEmptyView);
    }

    @Override
    public void onOkLoadStart(boolean showDialog) {

    }

    @Override
    public void onOkSuccess() {

    }

    @Override
    public void onOkFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void onOkErr() {
        // Dismisses the dialog, then shows a fixed network-error text.
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    @Override
    public void onTokenErr(String msg) {
        hideLoading();
        ShowInfo(msg);
        // The cache and token are cleared before the login screen opens, so it starts without the
        // old session.
        UserCache.clearCache();
        OkHttp3Utils.getInstance().clearToken();
        UIUtils.openActivity(mContext, LoginActivity.class);

    }

    protected final void ShowInfo(String info) {
        // Trims, then shows nothing for null, empty or the literal "null"; for example "  null "
        // becomes "null" and is dropped, while " ok " shows as "ok".
        if (info != null) {
            info = info.trim();
        }
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            ShowToast.show(getActivity(), info);

        }
    }

    protected void ShowInfo(int infoId) {
        // Resolves the string resource, then applies the same filtering.
        ShowInfo(ResUtils.string(infoId));
    }

    protected String getStr(int res) {
        return ResUtils.string(res);
    }

}
