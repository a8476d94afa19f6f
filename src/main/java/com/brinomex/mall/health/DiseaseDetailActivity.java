/*
 * Loads one disease by the id in the intent, then shows it in three tabs (introduction, dishes to
 * eat or avoid, cooking videos) as fragments in one container. The radio group listener is
 * attached only after the detail arrives, because every tab fragment is built from mDisease.
 * Checking the default button then fires onCheckedChanged, which opens the introduction. Each
 * fragment is created and added once, and switching tabs only hides and shows them, so each tab
 * keeps its loaded data; currentFragment tracks the visible one.
 */
package com.brinomex.mall.health;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 疾病详情
 */
public class DiseaseDetailActivity extends BaseActivity
        implements DiseaseDetailPresenter.IDiseaseDetailView, RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.content_view)
    private LinearLayout mContentView;

    @ViewInject(R.id.emptyView)
    private TextView mEmptyView;

    @ViewInject(R.id.healthy_meals_rg)
    private RadioGroup mRg;

    @ViewInject(R.id.disease_introduction)
    private RadioButton mDefaultRb;

    /**
     * The tab now shown; it is hidden before another is shown.
     */
    private Fragment currentFragment;
    private DiseaseIntroductionFragment mDiseaseIntroductionF;
    private AvoidOrShouldDishesFragment mAvoidOrShouldDishesF;
    private CookingVideoFragment mCookingVideoF;

    private Disease mDisease;

    @Override
    public int onLayoutId() {
        return R.layout.layout_healthy_meals_content;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("疾病详情");

        requestDiseaseDetail();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();

        if (currentFragment != null) {
            // Hides the old tab in the same transaction that adds or shows the new one, so only
            // one tab is visible after the commit.
            beginTransaction.hide(currentFragment);
        }

        switch (checkedId) {
            case R.id.disease_introduction:

                // Built once with the disease loaded at that moment; a later detail reply is not
                // passed to an existing fragment.
                if (mDiseaseIntroductionF == null) {
                    mDiseaseIntroductionF = DiseaseIntroductionFragment.newInstance(mDisease);
                }

                // Adding a fragment that is already added throws, so a revisited tab is only
                // shown.
                if (!mDiseaseIntroductionF.isAdded()) {
                    beginTransaction.add(R.id.health_container, mDiseaseIntroductionF,
                            DiseaseIntroductionFragment.class.getSimpleName());
                }
                currentFragment = mDiseaseIntroductionF;
                break;
            case R.id.avoid_or_should_dishes:

                if (mAvoidOrShouldDishesF == null) {
                    mAvoidOrShouldDishesF = AvoidOrShouldDishesFragment.newInstance(mDisease.getId());
                }

                if (!mAvoidOrShouldDishesF.isAdded()) {
                    beginTransaction.add(R.id.health_container, mAvoidOrShouldDishesF,
                            AvoidOrShouldDishesFragment.class.getSimpleName());
                }
                currentFragment = mAvoidOrShouldDishesF;
                break;
            case R.id.cooking_video:

                if (mCookingVideoF == null) {
                    mCookingVideoF = CookingVideoFragment.newInstance(mDisease.getId());
                }

                if (!mCookingVideoF.isAdded()) {
                    beginTransaction.add(R.id.health_container, mCookingVideoF,
                            CookingVideoFragment.class.getSimpleName());
                }
                currentFragment = mCookingVideoF;
                break;
        }

        // For a checked id outside the three cases, currentFragment keeps the previous tab, which
        // is shown again.
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }

    private void requestDiseaseDetail() {

        showLoading();

        // Sends -1 as the id when the intent carries no "disease_id".
        new DiseaseDetailPresenter(this).GET(getClass(), String.valueOf(getIntent().getLongExtra("disease_id", -1)), true);
    }

    @Override
    public void onDiseaseDetail(Disease disease) {
        hideLoading();

        mDisease = disease;
        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // Attaching the listener only now means no tab can be built while mDisease is still null.
        mRg.setOnCheckedChangeListener(this);

        // Checking the button fires onCheckedChanged and opens the introduction. If the button is
        // already checked, as on a second reply, no change event fires.
        mDefaultRb.setChecked(true);
    }

    @Override
    public void onDiseaseDetailFail(String msg) {
        hideLoading();

        // On failure the listener is never attached, so the tabs do nothing.
        ShowInfo(msg);
    }
}
