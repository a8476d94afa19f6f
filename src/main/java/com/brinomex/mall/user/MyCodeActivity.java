/*
 * Fills the "my QR code" page from UserCache: display name, account text, round avatar, and a
 * two-dimensional code whose content is the cached username.
 */
package com.brinomex.mall.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.google.zxing.WriterException;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.zxing.BarcodeCreate;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述:我的二维码页面
 */

public class MyCodeActivity extends BaseActivity {

    @ViewInject(R.id.iv_code)
    private ImageView mIv_code; //二维码

    @ViewInject(R.id.iv_headpic)
    private ImageView mIv_headpic; //头像

    @ViewInject(R.id.tv_name)
    private TextView mTv_name; //名称

    @ViewInject(R.id.tv_address)
    private TextView mTv_address; //地址


    @Override
    public int onLayoutId() {
        return R.layout.activity_mycode;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // When logged out, the login page is opened, but this method keeps going and fills the
        // page from whatever the cache holds.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(this, LoginActivity.class);
        }
        setBaseTitle("我的二维码");

        String username = UserCache.getUsername();
        String nickName  = UserCache.getNickname();

        // With no nickname, the display name falls back to the username passed through
        // formatMobileStr.
        if (TextUtils.isEmpty(nickName)) {
            nickName = StringFormatUtils.formatMobileStr(username);
        }

        mTv_name.setText(nickName);
        mTv_address.setText(username);

        GlideHelper.displayImage(this, UserCache.getHeadUrl(), mIv_headpic, GlideOptionUtils.getCircleUserOption(this));

        // The code encodes the username, so an empty username shows a message instead of an image.
        // A WriterException leaves the image view unchanged.
        if (TextUtils.isEmpty(username)) {
            ShowInfo("无法生成二维码");
        } else {
            try {
                Bitmap bitmap = BarcodeCreate.createTwoDCode(username);
                mIv_code.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }
}
