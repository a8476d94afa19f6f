// Stand-in for the app's modified fork of chrisbanes' Android-PullToRefresh (not served; the fork adds
// Mode.END_AUTO_ONLY, showNoMoreView() and resetAutoLoadingView()): a vertical layout holding a pull-down header,
// the refreshable view and a footer. PULL_FROM_START refreshes on a pull past the header's height from the top;
// END_AUTO_ONLY loads more by itself when the content is scrolled to its end, until showNoMoreView().
// Children declared inside it in a layout go into the refreshable view. Views are built in code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode { DISABLED, PULL_FROM_START, END_AUTO_ONLY }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, AUTO_LOADING = 3, NO_MORE = 4;

    private final T refreshableView;
    private final TextView header, footer;
    private final int headerHeight, touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private int state = IDLE;
    private boolean scrollingWhileRefreshing, wasAtEnd;
    private float downY;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = Math.round(56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = label(context);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footer = label(context);
        footer.setVisibility(GONE);
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    private static TextView label(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The content shows its first row / top edge. */
    protected abstract boolean isReadyForPullStart();

    /** The content shows its last row / bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    /** Subclasses call this whenever the content scrolls; reaching the end loads more in END_AUTO_ONLY. */
    protected void onContentScrolled() {
        boolean atEnd = isReadyForPullEnd();
        if (atEnd && !wasAtEnd) onReachedEnd();
        wasAtEnd = atEnd;
    }

    protected void onReachedEnd() {
        if (mode != Mode.END_AUTO_ONLY || state != IDLE) return;
        state = AUTO_LOADING;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
        if (listener2 != null) listener2.onPullUpToRefresh(this);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        listener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        listener2 = listener;
        this.listener = null;
    }

    public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        scrollingWhileRefreshing = allowScrollingWhileRefreshing;
    }

    /** Ends a pull-down refresh or an automatic load; the "no more" footer stays. */
    public void onRefreshComplete() {
        if (state == NO_MORE) return;
        state = IDLE;
        setHeaderHeight(0);
        footer.setVisibility(GONE);
    }

    /** Shows that there is nothing more to load and stops loading at the end. */
    public void showNoMoreView() {
        state = NO_MORE;
        footer.setText("没有更多了");
        footer.setVisibility(VISIBLE);
    }

    /** Hides the "no more" footer and lets the end load again. */
    public void resetAutoLoadingView() {
        if (state == NO_MORE || state == AUTO_LOADING) state = IDLE;
        footer.setVisibility(GONE);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((state == REFRESHING || state == AUTO_LOADING) && !scrollingWhileRefreshing) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == Mode.PULL_FROM_START && (state == IDLE || state == NO_MORE)
                        && ev.getY() - downY > touchSlop && isReadyForPullStart()) {
                    state = PULLING;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULLING) return state == REFRESHING || state == AUTO_LOADING;
        int pulled = Math.max(0, Math.round((ev.getY() - downY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setText(pulled >= headerHeight ? "松开刷新" : "下拉刷新");
                setHeaderHeight(pulled);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    state = REFRESHING;
                    footer.setVisibility(GONE);
                    header.setText("正在刷新...");
                    setHeaderHeight(headerHeight);
                    if (listener != null) listener.onRefresh(this);
                    if (listener2 != null) listener2.onPullDownToRefresh(this);
                } else {
                    state = IDLE;
                    setHeaderHeight(0);
                }
                break;
        }
        return true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) ((ViewGroup) refreshableView).addView(child, index, params);
        else super.addView(child, index, params);
    }
}
