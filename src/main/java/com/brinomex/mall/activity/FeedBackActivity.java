/*
 * Feedback form with a single text field. commitFeed is bound to the commit button and reads the
 * entered text. It shows a prompt when the text is empty and otherwise finishes the activity.
 */
package com.brinomex.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class FeedBackActivity extends BaseActivity {

    @ViewInject(R.id.feedBackEdit)
    private EditText mFeedBackEdit;
    @Override
    public int onLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The title string comes from the IM SDK's resource class, not the app's own R.
        setBaseTitle(tencent.im.sdk.R.string.setting_feedback);
    }

    @Event(R.id.commitFeedBtn)
    private void commitFeed(View view) {
        String edit = mFeedBackEdit.getText().toString();
        // The text is not trimmed, so input made only of spaces counts as non-empty here.
        if (TextUtils.isEmpty(edit)) {
            ShowInfo("请输入意见");
        } else {
            //todo  提交反馈
            finish();
        }
    }

}
