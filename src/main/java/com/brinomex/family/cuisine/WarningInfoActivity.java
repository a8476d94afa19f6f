/*
 * Displays the profile of the user who raised a warning, read from the UserWarningInfoBean passed
 * as the "warning_user_info" intent extra. Without that extra, the rows keep their defaults and
 * only the placeholder avatar is shown.
 */
package com.brinomex.family.cuisine;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class WarningInfoActivity extends BaseActivity {

    @ViewInject(R.id.settingAvatar) private SettingCenterItem mAvatar;
    @ViewInject(R.id.settingAccount) private SettingCenterItem mAccount;
    @ViewInject(R.id.settingName) private SettingCenterItem mName;
    @ViewInject(R.id.settingSex) private SettingCenterItem mSex;
    @ViewInject(R.id.settingLocation) private SettingCenterItem mLocation;
    private UserWarningInfoBean mWarningInfoBean;

    @Override
    public int onLayoutId() {
        return R.layout.activity_warning_info;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("报警人信息");
        mAvatar.setImageVisible();
        mAvatar.setImgInvisible();
        mAccount.setImgInvisible();
        mName.setImgInvisible();
        mSex.setImgInvisible();
        mLocation.setImgInvisible();
        // The placeholder is set before the extra is read, so the avatar is filled even when no
        // bean arrives.
        mAvatar.setImgResource(R.drawable.person);

        mWarningInfoBean = (UserWarningInfoBean) getIntent().getSerializableExtra("warning_user_info");
        if (mWarningInfoBean != null) {
            // Loads the head photo with Glide in circular form when a URL is present; otherwise
            // the placeholder is set again.
            if (!TextUtils.isEmpty(mWarningInfoBean.getHeadPhoto())) {
                GlideHelper.displayImage(this, mWarningInfoBean.getHeadPhoto(), mAvatar.getImgView(), GlideOptionUtils.getCircleUserOption(this));
            } else {
                mAvatar.setImgResource(R.drawable.person);
            }
            // Fields are passed through unchanged; null values go straight to setInfo.
            mAccount.setInfo(mWarningInfoBean.getPhone());
            mName.setInfo(mWarningInfoBean.getUserName());
            mSex.setInfo(mWarningInfoBean.getUserSex());
            mLocation.setInfo(mWarningInfoBean.getPosition());
        }
    }
}
