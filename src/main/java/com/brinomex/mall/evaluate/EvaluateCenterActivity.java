/*
 * Hosts two tabs, goods awaiting a comment and services awaiting one, and switches between them
 * with a radio group. Each fragment is created and added under a fixed tag on its first selection,
 * and after that it is only hidden or shown, so it keeps its loaded list across tab switches. When
 * the activity is recreated, the tagged fragments are looked up again and hidden, so the selection
 * handler shows just one.
 */
package com.brinomex.mall.evaluate;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述： 待评价、待服务评价列表
 */
public class EvaluateCenterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.be_evaluate)
    private RadioButton mBeEvaluate;
    @ViewInject(R.id.evaluate_type)
    private RadioGroup mEvaluateType;

    /**
     * These stay null until their tab is first chosen or they are found again in the fragment
     * manager.
     */
    BeEvaluateFragment mBeEvaluateF;
    ServiceEvaluateFragment mServiceEvaluateF;

    /**
     * The fragment currently shown, which is hidden at the start of the next switch.
     */
    BaseFragment currentFragment;

    private static final String TAG_BE_EVALUATE = "be_evaluate";
    private static final String TAG_SERVICE_EVALUATE = "service_evaluate";

    @Override
    public int onLayoutId() {
        return R.layout.activity_evaluate_center;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(tencent.im.sdk.R.string.des_evaluate_center);
        // On recreation the fragment manager has already restored the tagged fragments. Without
        // finding them again, these fields would be null and a tab selection would add a second
        // copy.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            mBeEvaluateF = (BeEvaluateFragment) fm.findFragmentByTag(TAG_BE_EVALUATE);
            mServiceEvaluateF = (ServiceEvaluateFragment) fm.findFragmentByTag(TAG_SERVICE_EVALUATE);
            FragmentTransaction restoreTransaction = fm.beginTransaction();
            if (mBeEvaluateF != null) {
                restoreTransaction.hide(mBeEvaluateF);
            }
            if (mServiceEvaluateF != null) {
                restoreTransaction.hide(mServiceEvaluateF);
            }
            restoreTransaction.commit();
        }
        // The listener must be attached before the first tab is checked, so that checking it runs
        // onCheckedChanged and shows the pending-goods list.
        mEvaluateType.setOnCheckedChangeListener(this);
        mBeEvaluate.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }

        switch (checkedId) {
            case R.id.be_evaluate:
                if (mBeEvaluateF == null) {
                    mBeEvaluateF = BeEvaluateFragment.newInstance();
                    beginTransaction.add(R.id.evaluate_content, mBeEvaluateF, TAG_BE_EVALUATE);
                }
                currentFragment = mBeEvaluateF;
                break;
            case R.id.be_service_evaluate:
                if (mServiceEvaluateF == null) {
                    mServiceEvaluateF = ServiceEvaluateFragment.newInstance();
                    beginTransaction.add(R.id.evaluate_content, mServiceEvaluateF, TAG_SERVICE_EVALUATE);
                }
                currentFragment = mServiceEvaluateF;
                break;
        }

        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }
}
