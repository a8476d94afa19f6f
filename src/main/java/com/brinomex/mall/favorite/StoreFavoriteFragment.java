/*
 * Store favorites, loaded 20 at a time and appended as the user scrolls. Tapping a row opens the
 * store detail. Tapping its trash records the row in editPosition and opens the confirm dialog.
 * Confirming sends the store id to ChangeStoreFavoritePresenter, and onResult drops the row and
 * shows the empty view once the list is empty.
 */
package com.brinomex.mall.favorite;

import android.content.DialogInterface;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.store.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 店铺收藏列表Fragment
 */
public class StoreFavoriteFragment extends BaseFavoriteFragment implements IOkBaseView,
        StoreFavoriteListPresenter.IStoreFavoriteView {

    private StoreFavoriteAdapter mAdapter;
    private List<SellerStoreList> mData;

    /**
     * Index of the row awaiting removal; set on each trash click and reset to -1 after a
     * successful removal.
     */
    private int editPosition;

    @Override
    public void favoriteRequest() {
        PageRequest vo = new PageRequest();
        vo.setLimit(20);
        // page lives in the base fragment and moves on only when a non-empty page arrives, so a
        // failed load asks for the same page again.
        vo.setPage(this.page);
        StoreFavoriteListPresenter presenter = new StoreFavoriteListPresenter(this);
        presenter.POST(this.getClass(), vo, false);
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        mData = new ArrayList<>();
        mAdapter = new StoreFavoriteAdapter(mData);
        return mAdapter;
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // Uses the row recorded by onItemChildClick; the store id is what gets sent.
        SellerStoreList vo = mData.get(editPosition);
        new ChangeStoreFavoritePresenter(this).GET(getClass(), String.valueOf(vo.getStoreId()), true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        if (rs) {
            // Removes the confirmed row. If that leaves no rows, the whole fragment switches to
            // its empty view.
            boolean empty = mAdapter.cancelRefresh(editPosition);
            editPosition = -1;
            if (empty) {
                showRootEmptyView();
            }
        } else {
            // On failure the presenter puts the error text in tag, so the server message is what
            // appears.
            ShowInfo(tag);
        }
    }

    @Override
    public void onStoreFavoriteList(List<SellerStoreList> data) {
        if (null == data || data.isEmpty()) {
            // An empty first page means the user has no store favorites. An empty later page only
            // ends load-more.
            if (page == 1) {
                showRootEmptyView();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Advanced only after a page arrives: page 1 with 20 stores leaves page at 2 for the
            // next scroll.
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onStoreFavoriteListErr(String msg) {
        // Show the message and tell the load-more footer that the load failed.
        ShowInfo(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        editPosition = position;
        showCancelDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SellerStoreList data = (SellerStoreList) adapter.getItem(position);
        // Opens the store detail, passing the row's store id under "store_id".
        UIUtils.openActivity(getActivity(), StoreDetailActivity.class, "store_id", data.getStoreId());
    }
}
