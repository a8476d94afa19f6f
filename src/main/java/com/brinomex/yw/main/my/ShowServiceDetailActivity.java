/*
 * Activity whose only setup sets its title to the des_show_detail string resource, and whose
 * layout id method returns 0.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

public class ShowServiceDetailActivity extends BaseActivity {


    @Override
    public int onLayoutId() {
        return 0;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_show_detail);

    }

}
