// Stand-in for the modified Android-PullToRefresh fork (not served): the list / grid flavour, which also tells
// an OnLastItemVisibleListener each time the last row comes into view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements AbsListView.OnScrollListener {
    private OnLastItemVisibleListener lastItemVisibleListener;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(this);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    @Override
    protected void onReachedEnd() {
        if (lastItemVisibleListener != null) lastItemVisibleListener.onLastItemVisible();
        super.onReachedEnd();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onContentScrolled();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        View first = list.getChildAt(0);
        return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        int count = list.getCount();
        View last = list.getChildAt(list.getChildCount() - 1);
        return count > 0 && list.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
