package com.brinomex.mall.ui;

import com.brinomex.yw.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more footer of the app's lists: a spinner while loading, "加载失败，点击重试" on failure
 * and "没有更多了" at the end.
 */
public class MkLoaderView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_mk_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.mk_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.mk_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.mk_load_end;
    }
}
