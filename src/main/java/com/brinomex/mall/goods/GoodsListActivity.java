/*
 * Shows goods in a two-column grid that asks for more when its last item becomes visible. The
 * intent supplies an entry mode, an id, a goods name, a title and an all-goods flag, and request
 * checks these first. Errors from an IGoodsListView presenter end the loading state and show the
 * message.
 */
package com.brinomex.mall.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import com.android.common.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.GoodsVo;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class GoodsListActivity extends BaseActivity implements PullToRefreshBase.OnLastItemVisibleListener, IGoodsListView {

    private String goodsName = "";
    private int requestCode;
    private Long requestId;
    private int page = 1;

    @ViewInject(R.id.global_ptr_gridview)
    private PullToRefreshGridView mPtrView;
    private List<GoodsVo> mData;
    private GoodsListOtherAdapter mAdapter;

    private boolean requestAllGoods;

    @Override
    public int onLayoutId() {
        return R.layout.global_ptr_gridview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        requestCode = getIntent().getIntExtra("GoodsKey", -100);//初次进入商品列表的方式
        // -100 is the default when the extra is absent, and request treats that value as missing.
        requestId = getIntent().getLongExtra("id", -100);
        requestAllGoods = getIntent().getBooleanExtra("all_goods", false);
        setBaseTitle(getIntent().getStringExtra("title"));
        // This is null when the extra is absent; request uses TextUtils.isEmpty, which accepts
        // null.
        goodsName = getIntent().getStringExtra("goods_name");
        initPtrView();
        request();
    }

    private void initPtrView() {
        // Loading is allowed only from the end of the grid, and onLastItemVisible calls request.
        mPtrView.setMode(PullToRefreshBase.Mode.END_AUTO_ONLY);
        mPtrView.setOnLastItemVisibleListener(this);
        GridView refreshableView = mPtrView.getRefreshableView();
        refreshableView.setPadding(UIUtils.dp2Px(6), 0, UIUtils.dp2Px(6), 0);
        refreshableView.setNumColumns(2);
        refreshableView.setVerticalSpacing(UIUtils.dp2Px(6));
        refreshableView.setHorizontalSpacing(UIUtils.dp2Px(6));
        mData = new ArrayList<>();
        refreshableView.setAdapter(mAdapter);
    }

    private void request() {
        // Unless all_goods is set, the entry mode must be given along with either an id or a goods
        // name: e.g. GoodsKey 2 with no id and an empty name shows the failure message.
        if (!requestAllGoods && (requestCode == -100 || (requestId == -100 && TextUtils.isEmpty(goodsName)))) {
            ShowInfo("请求失败");
        }
    }

    @Override
    public void onLastItemVisible() {
        request();
    }

    @Override
    public void onGoodsList(GoodsPage page) {

    }

    @Override
    public void onGoodsListErr(String msg) {
        // Ends the loading state first so the footer does not stay visible after the error.
        mPtrView.onRefreshComplete();
        ShowInfo(msg);
    }
}
