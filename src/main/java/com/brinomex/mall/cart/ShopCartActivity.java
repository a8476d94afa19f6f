/*
 * Shows the shopping cart as a ShopCartFragment inside a titled screen, and its right-hand title
 * button triggers the fragment's delete action. The fragment is found or created while the view is
 * set up, and refreshCart runs in every onResume.
 */
package com.brinomex.mall.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.main.ShopCartFragment;
import com.brinomex.yw.R;

public class ShopCartActivity extends BaseActivity implements View.OnClickListener {

    private ShopCartFragment mShopCartF;

    @Override
    public int onLayoutId() {
        return R.layout.activity_empty_view;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_shop_cart);
        mRight.setText(ResUtils.string(R.string.des_delete));
        mRight.setOnClickListener(this);
        mRight.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up first reuses one the FragmentManager already holds, for example
        // after the activity is recreated, instead of adding a second copy.
        mShopCartF = (ShopCartFragment) fm.findFragmentById(R.id.view_container);
        if (mShopCartF == null) {
            mShopCartF = ShopCartFragment.newInstance(false, null);
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.add(R.id.view_container, mShopCartF);
            beginTransaction.commit();
        }
        // Runs the pending add at once, so the fragment is attached before later calls into it.
        fm.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShopCartF.refreshCart();
    }

    @Override
    public void onClick(View view) {
        if (mShopCartF != null) {
            mShopCartF.onDeleteAction();
        }
    }
}
