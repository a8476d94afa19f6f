/*
 * Shows system notices in a pull-to-refresh list with pulling turned off, loaded once when the
 * screen is built. initSuccessView builds the list and adapter before sending the request, so the
 * adapter exists when BulletinPresenter calls onBulletinList or onBulletinErr. Both callbacks hide
 * the loading indicator that request shows.
 */
package com.brinomex.mall.message;

import android.os.Bundle;
import android.widget.ListView;

import com.android.common.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.SystemNotice;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class BulletinActivity extends BaseActivity implements IBulletinView {

    @ViewInject(R.id.global_ptr_listview)
    private PullToRefreshListView mPtrView;

    private List<SystemNotice> mDatas;
    private BulletinAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_ptr_listview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("公告");
        initPtrView();
        request();
    }

    private void request() {
        showLoading();
        new BulletinPresenter(this).GET(getClass(),"",true);
    }

    private void initPtrView() {
        // DISABLED turns off pull gestures, so the list is loaded only by the call in
        // initSuccessView.
        mPtrView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView refreshableView = mPtrView.getRefreshableView();
        refreshableView.setDivider(null);
        // A bottom padding of 9 dp, with clipToPadding false, lets the last item scroll above the
        // padding instead of being cut off.
        refreshableView.setPadding(0, 0, 0, UIUtils.dp2Px(9));
        refreshableView.setClipToPadding(false);
        mDatas = new ArrayList<>();
        mAdapter = new BulletinAdapter(this, mDatas);
        refreshableView.setAdapter(mAdapter);
    }

    @Override
    public void onBulletinList(List<SystemNotice> datas) {
        hideLoading();
        // A null or empty reply shows the empty view and leaves any earlier items in mDatas as
        // they are.
        if (datas == null || datas.isEmpty()) {
            showRootEmptyView();
        } else {
            // Clearing first makes a second delivery replace the list rather than append to it.
            if (!mDatas.isEmpty()) mDatas.clear();
            mDatas.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBulletinErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
}
