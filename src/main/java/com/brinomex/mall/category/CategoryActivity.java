/*
 * Hosts one CategoryFragment in an empty container, passing on the "identify" and
 * "classify_position" intent extras with the fragment's own header turned off, because the
 * activity sets its own title.
 */
package com.brinomex.mall.category;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

public class CategoryActivity extends BaseActivity {
    CategoryFragment mf;
    @Override
    public int onLayoutId() {
        return R.layout.activity_empty_view;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("商品分类");
        String position = getIntent().getStringExtra("classify_position");
        mf = CategoryFragment.newInstance(false,getIntent().getStringExtra("identify"), position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.add(R.id.view_container, mf);
        beginTransaction.commit();
        // Runs the add at once, so the fragment is attached before initSuccessView returns.
        fm.executePendingTransactions();
    }
}
