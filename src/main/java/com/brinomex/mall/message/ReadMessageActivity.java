/*
 * Shows a message through WebShowUrlActivity and, when an id extra is present, marks it as read
 * through ReadNotificationPresenter.
 */
package com.brinomex.mall.message;

import android.os.Bundle;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.WebShowUrlActivity;

public class ReadMessageActivity extends WebShowUrlActivity implements IOkBaseView {
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        super.initSuccessView(savedInstanceState);
        // -1 marks a missing extra, so no read request is sent.
        long id = getIntent().getLongExtra("id", -1);
        if (id != -1L)
            new ReadNotificationPresenter(this).GET(getClass(), String.valueOf(id),false);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
    }
}
