package com.brinomex.mall.store;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.StoreCategory;
import com.brinomex.mall.goods.GoodsListActivity;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Lists the categories of one store and opens GoodsListActivity for the tapped one.
 */
public class StoreCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, IQueryGoodsClassView {
    @ViewInject(R.id.global_normal_listview)
    private ListView mLv;
    private List<StoreCategory> mGoodsClass;
    private ChooseCategoryAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_normal_listview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("店铺分类");
        // The adapter holds this same list, so later results are copied into it rather than
        // replacing it.
        mGoodsClass = new ArrayList<>();
        mAdapter = new ChooseCategoryAdapter(this, mGoodsClass);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);

        // -1 marks a missing "store_id" extra. Then no request is made and the list stays empty.
        long storeId = getIntent().getLongExtra("store_id",-1);
        if (storeId != -1)
            new QueryGoodsClassPresenter(this).GET(getClass(), String.valueOf(storeId),true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreCategory clazz = (StoreCategory) parent.getAdapter().getItem(position);
        if (clazz != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("id",clazz.getId());
            bundle.putString("title",clazz.getName());
            bundle.putInt("GoodsKey", 6);
            UIUtils.openActivity(StoreCategoryActivity.this, GoodsListActivity.class, bundle);
        }
    }

    @Override
    public void onQueryGoodsClassResult(List<StoreCategory> classes) {
        // A null or empty result keeps the current rows instead of clearing them.
        if (classes == null || classes.isEmpty())
            return;
        if (!mGoodsClass.isEmpty())
            mGoodsClass.clear();
        mGoodsClass.addAll(classes);
        // The list was changed in place, so the ListView must be told to redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryErr(String msg) {
        ShowInfo(msg);
    }

}
