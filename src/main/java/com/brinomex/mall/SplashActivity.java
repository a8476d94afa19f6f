/*
 * Entry screen of the app. When this activity is the task root it hides the header, clears the
 * stored BLE opened-order marker and requests permissions. Whether permissions are granted or
 * refused, splash runs, waits 1500 ms, opens MainActivity03 and closes this page. If the activity
 * is not the task root, it finishes at once and starts nothing.
 */
package com.brinomex.mall;

import android.os.Bundle;
import android.view.KeyEvent;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.ble.BleStateHelper;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;

import permission.PermissionRequest;

public class SplashActivity extends BaseActivity implements PermissionRequest.PermissionCallback {


    @Override
    public int onLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        hideSwipeRefreshLayout();
        if (!isTaskRoot()) {
            finish();
        } else {
            hideHeadGone();

            /*
             *取消ble的开箱通知
            */
            BleStateHelper.getInstance().removeOpenedOrderNumber();
            new PermissionRequest(this, this).request();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, including back, so the user cannot leave during the wait.
        return true;
    }

    @Override
    public void onSuccessful() {
        splash();
    }

    @Override
    public void onFailure() {
        splash();
    }

    private void splash() {
        // The pause runs on a new thread so the UI thread is not blocked for the 1500 ms; if the
        // thread is interrupted, the main screen is never opened.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1500);
                    UIUtils.openActivity(SplashActivity.this, MainActivity03.class);
                    onBaseClosePage();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
