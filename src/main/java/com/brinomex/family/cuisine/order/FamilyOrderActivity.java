/*
 * Shows orders in two tabs, not completed and completed, each backed by a FamilyOrderFragment. Tab
 * changes arrive through the radio group listener. It hides the current fragment, creates the
 * selected one on first use, and shows it, so each fragment is built once and keeps its state
 * while hidden.
 */
package com.brinomex.family.cuisine.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class FamilyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.order_type_no_completed)
    private RadioButton mOrderNoCom;
    @ViewInject(R.id.order_type)
    private RadioGroup mOrderType;
    /**
     * Read from the "identify" extra (0 when absent) and passed unchanged to both fragments.
     */
    private int identify;
    private FamilyOrderFragment mCompletedF;
    private FamilyOrderFragment mNoCompletedF;
    /**
     * The fragment now on screen; it is null until the first tab is selected, so the first change
     * has nothing to hide.
     */
    private FamilyOrderFragment currentFragment;

    @Override
    public int onLayoutId() {
        return R.layout.activity_family_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_my_order);
        identify = getIntent().getIntExtra("identify", 0);
        mOrderType.setOnCheckedChangeListener(this);
        // Must come after the listener is set: checking the button fires onCheckedChanged, which
        // shows the first tab. Reversing the two calls would leave the container empty.
        mOrderNoCom.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.order_type_no_completed:
                if (mNoCompletedF == null) {
                    // NO_COMPLETED and COMPLETED are the order states handed to the fragment.
                    // FamilyOrderAdapter enables its first button only for NO_COMPLETED.
                    mNoCompletedF = FamilyOrderFragment.newInstance(identify, FamilyOrderState.NO_COMPLETED);
                    beginTransaction.add(R.id.order_container, mNoCompletedF);
                }
                currentFragment = mNoCompletedF;
                break;
            case R.id.order_type_completed:
                if (mCompletedF == null) {
                    mCompletedF = FamilyOrderFragment.newInstance(identify, FamilyOrderState.COMPLETED);
                    beginTransaction.add(R.id.order_container, mCompletedF);
                }
                currentFragment = mCompletedF;
                break;
        }
        beginTransaction.show(currentFragment);
        // Hide, the optional add, and show are committed in one transaction, so the tab switch
        // happens in one step.
        beginTransaction.commit();
    }
}
