/*
 * Goods favorites, loaded 20 at a time and appended as the user scrolls. Tapping a row opens the
 * goods detail. Tapping its trash records the row in editPosition and asks for confirmation.
 * Confirming sends the goods id to ChangeGoodsFavoritePresenter under a loading indicator.
 * onResult then drops the row and shows the empty view once nothing is left.
 */
package com.brinomex.mall.favorite;

import android.content.DialogInterface;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 商品收藏列表Fragment
 */
public class GoodsFavoriteFragment extends BaseFavoriteFragment implements IOkBaseView,
        GoodsFavoriteListPresenter.IGoodsFavoriteView {

    private GoodsFavoriteAdapter mAdapter;
    private List<GoodsCollectList> mData;

    /**
     * Index of the row awaiting removal; set on each trash click and reset to -1 after a
     * successful removal.
     */
    private int editPosition;

    @Override
    public void favoriteRequest() {
        PageRequest vo = new PageRequest();
        vo.setLimit(20);
        // page comes from the base fragment and is advanced only in onGoodsFavoriteList, so a
        // failed load retries the same page.
        vo.setPage(this.page);
        GoodsFavoriteListPresenter presenter = new GoodsFavoriteListPresenter(this);
        presenter.POST(this.getClass(), vo, false);
    }

    @Override
    public void onGoodsFavoriteList(List<GoodsCollectList> data) {
        if (null == data || data.isEmpty()) {
            // An empty first page means no favorites at all. An empty later page just ends
            // load-more.
            if (page == 1) {
                showRootEmptyView();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Incremented only after data arrives: page 1 with 20 items leaves page at 2 for the
            // next scroll.
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGoodsFavoriteListErr(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Closes the loading indicator opened in onConfirmClick, whatever the outcome.
        hideLoading();
        if (rs) {
            boolean empty = mAdapter.cancelRefresh(editPosition);
            editPosition = -1;
            if (empty) {
                showRootEmptyView();
            }
        } else {
            // On failure the presenter puts the error text in tag, so this shows the server
            // message.
            ShowInfo(tag);
        }
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        showLoading();
        // Reads the row recorded by onItemChildClick; its goods id is what the request sends.
        GoodsCollectList vo = mData.get(editPosition);
        new ChangeGoodsFavoritePresenter(this).GET(getClass(), String.valueOf(vo.getGoodsId()), false);
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        mData = new ArrayList<>();
        mAdapter = new GoodsFavoriteAdapter(mData);
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        editPosition = position;
        showCancelDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsCollectList data = (GoodsCollectList) adapter.getItem(position);
        // Opens the goods detail, passing the row's goods id under "goods_id".
        UIUtils.openActivity(getActivity(), McGoodsDetailActivity.class, "goods_id", data.getGoodsId());
    }
}
