/*
 * Static About page that only inflates its layout and sets its title from a string resource.
 */
package com.brinomex.mall.activity;

import android.os.Bundle;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.about_us);
    }
}
