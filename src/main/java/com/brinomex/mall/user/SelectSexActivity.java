/*
 * Lets the user choose a sex with three radio buttons. On start, the button matching the cached
 * value is checked. After that setup, each change posts the new value through
 * UpdateUserInfoPresenter. onResult caches the value only on success, then shows the server
 * message and closes the page.
 */
package com.brinomex.mall.user;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * Describe : 选择性别页面
 */
public class SelectSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IOkBaseView {

    @ViewInject(R.id.sex_male)
    private RadioButton male;

    @ViewInject(R.id.sex_female)
    private RadioButton female;

    @ViewInject(R.id.sex_secret)
    private RadioButton secret;

    @ViewInject(R.id.sex_group)
    private RadioGroup sexGroup;

    /**
     * Becomes true only after the initial radio is checked; onCheckedChanged posts an update only
     * when it is true.
     */
    private boolean hasInit = false;

    /**
     * Holds the value last sent, because onResult receives only a message and a flag and must copy
     * this into UserCache on success.
     */
    private String fixSex;

    @Override
    public int onLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("性别");

        String sex = UserCache.getSex();
        if ("女".equals(sex)) {
            female.setChecked(true);
        } else if ("男".equals(sex)) {
            male.setChecked(true);
        } else {
            secret.setChecked(true);
        }
        hasInit = true;
        sexGroup.setOnCheckedChangeListener(this);
    }


    private void updateSex(String sex) {
        fixSex = sex;
        User vo = new User();
        vo.setSex(sex);
        new UpdateUserInfoPresenter(this, "sex").POST(getClass(), vo, true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        String sex;
        switch (checkedId) {

            case R.id.sex_male:
                male.setChecked(true);
                sex = "男";
                break;
            case R.id.sex_female:
                female.setChecked(true);
                sex = "女";
                break;
            // Covers sex_secret and any other id, so the value sent is always one of the three
            // strings.
            default:
                secret.setChecked(true);
                sex = "保密";
                break;
        }

        if (hasInit) {
            updateSex(sex);
        }


    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // The message is shown and the page closes whether or not the update worked.
        // UserInfoActivity re-reads the cache in onResume.
        if (rs) {
            UserCache.setSex(fixSex);
        }
        ShowInfo(msg);
        finish();
    }
}
