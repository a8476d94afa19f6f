/*
 * Builds the health-details panel shown inside a HealthyMealsFragment and switches three child
 * fragments in one container as the radio group changes. refreshDiseaseDetail stores the chosen
 * disease, reveals the content area, resets to the introduction tab and passes the disease to tabs
 * already created. onCheckedChanged creates each tab fragment on first use and adds it once. It
 * then hides the previous fragment and shows the selected one in a single transaction. The dishes
 * and cooking-video tabs read mDisease.getId() when they are first created, so
 * refreshDiseaseDetail must have run before either is selected.
 */
package com.brinomex.mall.health;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinomex.mall.main.HealthyMealsFragment;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HealthView implements RadioGroup.OnCheckedChangeListener {
    private HealthyMealsFragment mRootF;
    private View mHealthView;
    @ViewInject(R.id.content_view)
    private LinearLayout mContentView;
    @ViewInject(R.id.emptyView)
    private TextView mEmptyView;

    @ViewInject(R.id.disease_introduction)
    private RadioButton mDefaultRb;//默认选中疾病介绍
    @ViewInject(R.id.healthy_meals_rg)
    private RadioGroup mRg;
    private DiseaseIntroductionFragment mDiseaseIntroductionF;
    private AvoidOrShouldDishesFragment mAvoidOrShouldDishesF;
    private CookingVideoFragment mCookingVideoF;
    //当前疾病
    private Disease mDisease;
    private Fragment currentFragment;

    public HealthView(HealthyMealsFragment ctx) {
        mRootF = ctx;
        initView();
    }

    private void initView() {
        mHealthView = LayoutInflater.from(mRootF.getBaseContext()).inflate(R.layout.layout_healthy_meals_content, null);
        x.view().inject(this, mHealthView);

        // This hint asks the user to pick a case first; showContentView swaps it with the content
        // area.
        mEmptyView.setText("点击上方\"病例查询\"，查看病例详情");

        // The listener is registered before setChecked, so checking the default button, if its
        // state changes, runs onCheckedChanged and builds the introduction tab with a null
        // disease.
        mRg.setOnCheckedChangeListener(this);
        mDefaultRb.setChecked(true);
    }


    public View getHealthView() {
        return mHealthView;
    }

    /**
     * Exactly one of the content area or the hint is visible; GONE rather than INVISIBLE means the
     * hidden one takes no space.
     */
    private void showContentView(boolean show) {
        mContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    public void refreshDiseaseDetail(Disease disease) {
        mDisease = disease;
        showContentView(true);

        // If another tab was selected, this fires onCheckedChanged and switches back to the
        // introduction.
        mDefaultRb.setChecked(true);
        // Fragments already built receive the new disease here; ones not yet built take it from
        // mDisease when first created.
        if (mDiseaseIntroductionF != null) {
            mDiseaseIntroductionF.setNewDisease(mDisease);
        }
        if (mAvoidOrShouldDishesF != null) {
            mAvoidOrShouldDishesF.setNewDisease(mDisease.getId());
        }
        if (mCookingVideoF != null) {
            mCookingVideoF.setNewDisease(mDisease.getId());
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // The child fragment manager ties the tab fragments to the host fragment's lifecycle.
        FragmentManager fm = mRootF.getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();

        // Only the last shown fragment needs hiding, since every other one was hidden when it was
        // left.
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }

        switch (checkedId) {
            case R.id.disease_introduction:

                if (mDiseaseIntroductionF == null) {
                    mDiseaseIntroductionF = DiseaseIntroductionFragment.newInstance(null);
                }

                // A fragment is added only once; later selections just show it again, so its state
                // is kept.
                if (!mDiseaseIntroductionF.isAdded()) {
                    beginTransaction.add(R.id.health_container,
                            mDiseaseIntroductionF, DiseaseIntroductionFragment.class.getSimpleName());
                }

                currentFragment = mDiseaseIntroductionF;
                break;
            case R.id.avoid_or_should_dishes:

                if (mAvoidOrShouldDishesF == null) {
                    // This first creation needs mDisease to be set, so a disease must have been
                    // chosen earlier.
                    mAvoidOrShouldDishesF = AvoidOrShouldDishesFragment.newInstance(mDisease.getId());
                }

                if (!mAvoidOrShouldDishesF.isAdded()) {
                    beginTransaction.add(R.id.health_container,
                            mAvoidOrShouldDishesF, AvoidOrShouldDishesFragment.class.getSimpleName());
                }

                currentFragment = mAvoidOrShouldDishesF;
                break;
            case R.id.cooking_video:
                if (mCookingVideoF == null) {
                    mCookingVideoF = CookingVideoFragment.newInstance(mDisease.getId());
                }

                if (!mCookingVideoF.isAdded()) {
                    beginTransaction.add(R.id.health_container,
                            mCookingVideoF, CookingVideoFragment.class.getSimpleName());
                }

                currentFragment = mCookingVideoF;
                break;
        }
        // For an id that matches no case, currentFragment is unchanged, so the fragment hidden
        // above is shown again.
        beginTransaction.show(currentFragment);
        // commit only schedules the transaction; the fragment manager applies it later.
        beginTransaction.commit();
    }
}
