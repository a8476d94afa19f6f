/*
 * Shared skeleton for the favorite-list fragments. A subclass supplies the adapter through
 * bindAdapter and the network call through favoriteRequest. The base attaches the click,
 * child-click and load-more listeners to that adapter and fires the first request. Load-more
 * simply calls favoriteRequest again, so each subclass must advance its own page counter when a
 * page arrives. Removal is confirmed through showCancelDialog, and confirmation lands in the
 * subclass's onConfirmClick.
 */
package com.brinomex.mall.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

//收藏列表的Fragment
public abstract class BaseFavoriteFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        DialogUtils.OnConfirmListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // initRecycler has to run first: bindAdapter is where subclasses create the list and
        // adapter that their response callbacks write into.
        initRecycler();
        favoriteRequest();
    }

    private void initRecycler() {
        BaseQuickAdapter adapter = bindAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Registers this fragment as the load-more listener, so scrolling to the end triggers
        // onLoadMoreRequested.
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(getContext(), mRecyclerView, adapter, this);
    }

    public abstract BaseQuickAdapter bindAdapter();

    /**
     * Builds the confirm dialog on the base class's dialogUtils and routes its confirm button to
     * this fragment's onConfirmClick. The row to act on must already be recorded by the caller.
     */
    public void showCancelDialog() {
        dialogUtils.createDialog("取消收藏", "确认取消收藏？");
        dialogUtils.setOnConfirmClickListener(this);
    }

    public abstract void favoriteRequest();

    @Override
    public abstract void onConfirmClick(DialogInterface dialog, int which);

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with the same request; which page that is depends on the
        // subclass's page counter.
        favoriteRequest();
    }

}
