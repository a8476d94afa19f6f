/*
 * Shows a chef's or a customer's orders split into tabs, with one MyOrderFragment per order state.
 * A tab's fragment is created and added the first time its radio button is checked; later switches
 * only hide the current fragment and show the chosen one, so each tab keeps a single instance. The
 * identify extra is passed to every fragment, and either the paid or the unpaid tab is hidden
 * depending on the cached chef flag.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.family.cuisine.order.FamilyOrderState;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class MyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.rg_order)
    private RadioGroup mOrderType;
    @ViewInject(R.id.rb_all_order)
    private RadioButton rb_all_order;
    @ViewInject(R.id.rb_paid)
    private RadioButton rb_paid;
    @ViewInject(R.id.rb_unpaid)
    private RadioButton rb_unpaid;

    /**
     * Tab fragments created on demand; each stays null until its tab is first checked.
     */
    private MyOrderFragment AllOrderFragment;
    private MyOrderFragment NoCompletedFragment;
    private MyOrderFragment ToBeCompletedFragment;
    private MyOrderFragment CompletedFragment;
    private MyOrderFragment UnpaidFragment;
    private MyOrderFragment PaidFragment;
    /**
     * Fragment shown now; it is hidden at the start of each switch.
     */
    private MyOrderFragment currentFragment;

    /**
     * From the caller's identify extra, 1 if absent, and handed unchanged to each tab fragment.
     */
    private int identify;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle(R.string.des_my_order);
        identify = getIntent().getIntExtra("identify", 1);
        // The listener must be set before the first tab is checked, so that this check builds and
        // shows the all-orders fragment.
        mOrderType.setOnCheckedChangeListener(this);
        rb_all_order.setChecked(true);
        // Chefs see a paid tab and customers see an unpaid tab, never both.
        if (UserCache.getIsChef()) {
            rb_unpaid.setVisibility(View.GONE);
        } else {
            rb_paid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Hiding the previous fragment in the same transaction leaves exactly one visible after
        // the commit.
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.rb_all_order:
                // Added only once; after that the same instance is shown again.
                if (AllOrderFragment == null) {
                    AllOrderFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.ALL_ORDER);//全部订单
                    beginTransaction.add(R.id.order_container, AllOrderFragment);
                }
                currentFragment = AllOrderFragment;
                break;

            case R.id.rb_no_completed:
                if (NoCompletedFragment == null) {
                    NoCompletedFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.NO_COMPLETED);//未完成
                    beginTransaction.add(R.id.order_container, NoCompletedFragment);
                }
                currentFragment = NoCompletedFragment;
                break;

            case R.id.rb_to_be_completed:
                if (ToBeCompletedFragment == null) {
                    ToBeCompletedFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.TO_BE_COMPLETED);//待完成
                    beginTransaction.add(R.id.order_container, ToBeCompletedFragment);
                }
                currentFragment = ToBeCompletedFragment;
                break;

            case R.id.rb_unpaid:
                if (UnpaidFragment == null) {
                    UnpaidFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.UNPAID);//未付款
                    beginTransaction.add(R.id.order_container, UnpaidFragment);
                }
                currentFragment = UnpaidFragment;
                break;

            case R.id.rb_paid:
                if (PaidFragment == null) {
                    PaidFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.PAID);//已付款
                    beginTransaction.add(R.id.order_container, PaidFragment);
                }
                currentFragment = PaidFragment;
                break;

            case R.id.rb_completed:
                if (CompletedFragment == null) {
                    CompletedFragment = MyOrderFragment.newInstance(identify, FamilyOrderState.COMPLETED);//已完成
                    beginTransaction.add(R.id.order_container, CompletedFragment);
                }
                currentFragment = CompletedFragment;
                break;
        }
        // An unmatched id leaves currentFragment unchanged, so the previous tab is shown again.
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }
}
