/*
 * Shows a chef's profile and two tabs, the chef's services and the chef's reviews, each in its own
 * fragment inside service_container. The Chef passed in the intent supplies the userId;
 * GetChefInfoPresenter loads full details into the header, and onCheckedChanged adds each tab's
 * fragment the first time it is picked, then switches tabs by hiding the current fragment and
 * showing the chosen one.
 */
package com.brinomex.family.cuisine.service;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.presenter.GetChefInfoPresenter;
import com.brinomex.family.cuisine.chef.presenter.IChefInfoView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 厨师详情界面
 */
public class ChefServiceInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IChefInfoView {

    @ViewInject(R.id.avatar)
    private ImageView mAvatar;

    @ViewInject(R.id.name)
    private TextView mName;

    @ViewInject(R.id.phone)
    private TextView mPhone;

    @ViewInject(R.id.rg_service)
    private RadioGroup mRgService;

    @ViewInject(R.id.rb_service)
    private RadioButton mRbService;

    @ViewInject(R.id.rb_evaluate)
    private RadioButton mRb_evaluate;

    @ViewInject(R.id.cuisine_name)
    private TextView mCuisineName;

    @ViewInject(R.id.chef_address)
    private TextView mAddress;

    /**
     * The fragment now shown; null until the first tab selection.
     */
    private BaseFragment mCurrentF;
    private ChefServiceListFragment mChefServiceF;
    private ChefEvaluateListFragment mChefEvaluateF;
    /**
     * Taken from the intent's Chef and passed to both the info request and the tab fragments.
     */
    private long userId;

    @Override
    public int onLayoutId() {
        return R.layout.activity_chef_service_info;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("TA的服务");
        // The default chef drawable stays unless onChefInfo receives a non-empty photo URL.
        GlideHelper.displayDrawable(this, R.drawable.person_chef, mAvatar, GlideOptionUtils.getCircleOption(this));
        // The intent must carry a Serializable Chef under "chef", since getUserId is called on it
        // directly.
        Chef chef = (Chef) getIntent().getSerializableExtra("chef");
        userId = chef.getUserId();
        // The listener is registered before the service button is checked, so that this check runs
        // onCheckedChanged and adds the service fragment as the first tab.
        mRgService.setOnCheckedChangeListener(this);
        mRbService.setChecked(true);
        getChefInfo();
    }

    /**
     * 通过userId获取厨师信息
     */
    private void getChefInfo() {
        new GetChefInfoPresenter(this).GET(getClass(), String.valueOf(userId), false);
    }

    @Override
    public void onChefInfo(Chef chef) {
        // Without a photo URL the default avatar stays; without a name the nickname is shown
        // instead.
        if (!TextUtils.isEmpty(chef.getPhotoUrl()))
            GlideHelper.displayImage(this, chef.getPhotoUrl(), mAvatar, GlideOptionUtils.getCircleOption(this));
        mName.setText(TextUtils.isEmpty(chef.getName()) ? chef.getNick() : chef.getName());
        mPhone.setText(StringFormatUtils.xmlStrFormat(chef.getChefPhone(), R.string.param_phone_x));
        mCuisineName.setText("擅长：" + chef.getChefCuisineName());
        mAddress.setText("地址：" + chef.getAddress());
    }

    @Override
    public void onChefInfoFail(String msg) {
        ShowInfo("厨师信息获取失败");
    }


    /**
     * Tag lookups run while a field is null, so a fragment the FragmentManager already holds under
     * that tag is reused instead of added twice; both fragments stay added and only their
     * visibility changes, so each keeps its loaded data across tab switches.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (mCurrentF != null) {
            beginTransaction.hide(mCurrentF);
        }

        switch (checkedId) {
            case R.id.rb_service:
                if (mChefServiceF == null) {
                    mChefServiceF = (ChefServiceListFragment) fm.findFragmentByTag("chef_service");
                }
                if (mChefServiceF == null) {
                    mChefServiceF = ChefServiceListFragment.newInstance(userId);
                    beginTransaction.add(R.id.service_container, mChefServiceF, "chef_service");
                }
                mCurrentF = mChefServiceF;
                break;
            case R.id.rb_evaluate:
                if (mChefEvaluateF == null) {
                    mChefEvaluateF = (ChefEvaluateListFragment) fm.findFragmentByTag("chef_evaluate");
                }
                if (mChefEvaluateF == null) {
                    mChefEvaluateF = ChefEvaluateListFragment.newInstance(userId);
                    beginTransaction.add(R.id.service_container, mChefEvaluateF, "chef_evaluate");
                }
                mCurrentF = mChefEvaluateF;
                break;
        }
        beginTransaction.show(mCurrentF);
        beginTransaction.commit();
    }
}
