/*
 * Shows the user's own released items in two tabs, services and required orders, plus a toolbar
 * button that opens the release screen. On setup it reads the identify extra and runs a login and
 * chef check. The presenter's answer, success or failure, wires the tab group and checks the
 * required tab. That check lets onCheckedChanged build that tab's fragment. Each tab fragment is
 * created lazily and afterwards only hidden or shown, so it keeps its loaded list while the user
 * switches tabs.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.utils.UIUtils;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class MyReleaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CheckIsChefPresenter.ICheckIsChefView {
    @ViewInject(R.id.release_type)
    private RadioGroup mType;
    @ViewInject(R.id.release_required)
    private RadioButton mRequired;

    // 服务的Fragment
    private MyReleaseFragment mServiceF;
    // 点单的Fragment
    private MyReleaseFragment mRequiredF;
    private MyReleaseFragment currentFragment;

    private int identify;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // A missing extra counts as 0; only a value of 1 sends true as the requirements flag when
        // the add button opens the release screen.
        identify = getIntent().getIntExtra("identify", 0);
        setBaseTitle(R.string.des_my_release);
        showRightIv(tencent.im.sdk.R.drawable.add2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: without login the login screen opens for a result, a chef gets
                // the release screen, and a logged-in non-chef only gets a message.
                if (!UserCache.getLoginState()) {
                    UIUtils.openActivityForResult(MyReleaseActivity.this, LoginActivity.class);
                } else {
                    if (UserCache.getIsChef()) {
                        UIUtils.openActivityForResult(MyReleaseActivity.this, ReleaseServiceActivity.class,
                                "requirements", 1 == identify);
                    } else {
                        ShowInfo("你还不是厨师，请升级为厨师！");
                    }

                }
            }
        });
        checkChef();
    }

    private void checkChef() {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(MyReleaseActivity.this, LoginActivity.class);
        } else {
            // The presenter answers through getChefInfoSuccess or getChefInfoFailure, which are
            // the only places the tab listener gets set; without login no request is made here.
            new CheckIsChefPresenter(this).GET(getClass(), "", true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Release_Required re-runs the login and chef check; other results are ignored.
        if (Constants.ReturnCode.Release_Required == resultCode)
            checkChef();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Hiding the old tab instead of removing it keeps its fragment and list data in the
        // manager.
        if (null != currentFragment)
            beginTransaction.hide(currentFragment);
        // An id other than the two tabs leaves currentFragment unchanged, so the previous tab is
        // shown again.
        switch (i) {
            case R.id.release_required:
                if (null == mRequiredF) {
                    // CUSTOMER lies outside 0, 1 and 2, so this fragment queries the required list;
                    // the 0 below queries services.
                    mRequiredF = MyReleaseFragment.newInstance(ServiceIdentify.CUSTOMER);
                    beginTransaction.add(R.id.release_container, mRequiredF);
                }
                currentFragment = mRequiredF;
                break;
            case R.id.release_service:
                if (null == mServiceF) {
                    mServiceF = MyReleaseFragment.newInstance(0);
                    beginTransaction.add(R.id.release_container, mServiceF);
                }
                currentFragment = mServiceF;
                break;
        }
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }

    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {
        // The group is visible only for chefs; for anyone else the required tab is still checked,
        // so its list loads while the group stays hidden.
        mType.setVisibility(chefInfoBean.isIsChef() ? View.VISIBLE : View.GONE);
        // The listener is set before setChecked so the check reaches onCheckedChanged; a repeat
        // call on an already checked button changes nothing and adds no second fragment.
        mType.setOnCheckedChangeListener(this);
        mRequired.setChecked(true);
    }

    @Override
    public void getChefInfoFailure(String msg) {
        // On failure the group keeps the visibility the layout gives it, but the required list
        // still loads.
        mType.setOnCheckedChangeListener(this);
        mRequired.setChecked(true);
    }

}
