/*
 * Hosts three after-sale tabs in one container, switched by a radio group. Each tab is an
 * AfterSaleFragment that is created on first selection, added under its own tag, and afterwards
 * only hidden or shown. The three fields hold the tabs and currentFragment holds the visible one,
 * which onActivityResult refreshes. On re-creation, fragments the FragmentManager brought back are
 * found by tag before the listener runs, so they are reused rather than added again.
 */
package com.brinomex.mall.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class RefundActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.refund_type)
    private RadioGroup mRefundType;
    @ViewInject(R.id.refund2)
    private RadioButton mRefund2;

    private AfterSaleFragment refundF1;
    private AfterSaleFragment refundF2;
    private AfterSaleFragment refundF3;
    /**
     * Null until the first onCheckedChanged; the tab hidden on the next switch and refreshed by
     * results from other screens.
     */
    private AfterSaleFragment currentFragment;


    @Override
    public int onLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_after_sale);
        // After re-creation the manager has already re-added the fragments, so each is looked up
        // and hidden. This keeps the F1 to F3 fields non-null, so onCheckedChanged shows the
        // existing fragment instead of adding a second one under the same tag.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction restoreTransaction = fm.beginTransaction();
            refundF1 = restoreHidden(fm, restoreTransaction, "refund1");
            refundF2 = restoreHidden(fm, restoreTransaction, "refund2");
            refundF3 = restoreHidden(fm, restoreTransaction, "refund3");
            restoreTransaction.commit();
        }
        mRefundType.setOnCheckedChangeListener(this);
        // Setting the check after the listener is attached routes the initial tab, the second one,
        // through onCheckedChanged.
        mRefund2.setChecked(true);
    }

    /**
     * Returns null when no fragment carries the tag; the matching field then stays null and the
     * tab is created on first selection.
     */
    private AfterSaleFragment restoreHidden(FragmentManager fm, FragmentTransaction transaction, String tag) {
        AfterSaleFragment fragment = (AfterSaleFragment) fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // The previous tab is hidden in the same transaction that shows the new one, so only one
        // tab is visible after the commit.
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.refund1:
                if (refundF1 == null) {
                    refundF1 = AfterSaleFragment.newInstance(AfterSaleType.REFUND);
                    beginTransaction.add(R.id.refund_containt, refundF1, "refund1");
                }
                currentFragment = refundF1;
                break;
            case R.id.refund2:
                if (refundF2 == null) {
                    refundF2 = AfterSaleFragment.newInstance(AfterSaleType.SALES_RETURN);
                    beginTransaction.add(R.id.refund_containt, refundF2, "refund2");
                }
                currentFragment = refundF2;
                break;
            case R.id.refund3:
                if (refundF3 == null) {
                    refundF3 = AfterSaleFragment.newInstance(60);
                    beginTransaction.add(R.id.refund_containt, refundF3, "refund3");
                }
                currentFragment = refundF3;
                break;
        }
        // Showing is needed even for an existing tab, because the one restored at start-up or left
        // by the last switch is hidden.
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only refreshOrder and RefreshRefund reload the visible tab; any other result leaves it
        // untouched.
        if (Constants.ReturnCode.refreshOrder == resultCode
                || Constants.ReturnCode.RefreshRefund == resultCode) {
            // Only the tab on screen reloads; hidden tabs keep their old data until they are
            // refreshed themselves.
            currentFragment.refresh();
        }
    }
}
