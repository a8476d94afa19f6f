/*
 * Presets for a RecyclerView driven by a BaseQuickAdapter. Each one sets a layout manager and
 * installs MkLoaderView as the adapter's load-more view, and some also add a horizontal divider or
 * bind a load-more listener. The LoadMord and LoadMore variants that reuse a plain setup call it
 * first and then bind the listener to the same RecyclerView. Every call adds another item
 * decoration, so running a divider preset twice on one RecyclerView stacks two dividers.
 */
package com.brinomex.mall.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.ui.MkLoaderView;
import com.brinomex.yw.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class RecyclerUtils {
	
	
	public static void initDefaultLinearRecycler(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter) {
		rcy.setLayoutManager(new LinearLayoutManager(ctx));
		adapter.setLoadMoreView(new MkLoaderView());
		// A one-dp divider in the main background colour gives a thin line of page background
		// between rows.
		rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ctx)
				.color(ResUtils.color(R.color.app_bg_main_color))
				.size(UIUtils.dp2Px(1))
				.build()
		);
	}

	public static void initDefaultSpaceLinearRecycler(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter) {
		rcy.setLayoutManager(new LinearLayoutManager(ctx));
		adapter.setLoadMoreView(new MkLoaderView());
		// A transparent 6dp divider acts as blank spacing between rows rather than a visible line.
		rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ctx)
				.color(ResUtils.color(tencent.im.sdk.R.color.transparent))
				.size(UIUtils.dp2Px(6))
				.build()
		);
	}

	public static void initDefaultSpaceLinearLoadMordRecycler(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener listener) {
		initDefaultSpaceLinearRecycler(ctx, rcy, adapter);
		adapter.setOnLoadMoreListener(listener, rcy);
	}
	
	public static void initDefaultLoadMordRecyclerNotDivider(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener listener) {
		rcy.setLayoutManager(new LinearLayoutManager(ctx));
		adapter.setLoadMoreView(new MkLoaderView());
		adapter.setOnLoadMoreListener(listener, rcy);
	}
	
	/**
	 * A horizontally scrolling list with no divider, which still gets the load-more listener and
	 * loader view.
	 */
	public static void initDefaultRecyclerNotDividerHorizontal(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener listener) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rcy.setLayoutManager(linearLayoutManager);
		adapter.setOnLoadMoreListener(listener, rcy);
		adapter.setLoadMoreView(new MkLoaderView());
	}
	
	public static void initDefaultLinearLoadMoreRecycler(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener listener) {
		initDefaultLinearRecycler(ctx, rcy, adapter);
		adapter.setOnLoadMoreListener(listener, rcy);
	}
	
	/**
	 * A two-column grid with the loader view but no load-more listener bound here.
	 */
	public static void initDefaultRecyclerNotDividerGridLayout(Context ctx, RecyclerView rcy, BaseQuickAdapter adapter) {
		rcy.setLayoutManager(new GridLayoutManager(ctx, 2));
		adapter.setLoadMoreView(new MkLoaderView());
	}

	
}
