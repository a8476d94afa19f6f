// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack-only, not served): the load-more footer; a subclass
// gives the layout and the ids of its loading / failed / no-more parts, and the adapter shows the part of its state.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    public void convert(BaseViewHolder holder, int status) {
        holder.setGone(getLoadingViewId(), status == STATUS_LOADING)
                .setGone(getLoadFailViewId(), status == STATUS_FAIL)
                .setGone(getLoadEndViewId(), status == STATUS_END);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
