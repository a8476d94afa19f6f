/*
 * Reusable single-field editor that returns text to its caller. openEdit packs a title, hint,
 * initial text and result code into a bundle and starts this activity for a result.
 * initSuccessView reads those values back into the screen. confirm trims the input and, when it is
 * empty, shows the hint as a message. Otherwise returnData sends the text back under "simple_text"
 * with the chosen result code.
 */
package com.brinomex.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SimpleEditActivity extends BaseActivity {

    @ViewInject(R.id.simpleEdit)
    private EditText mEdit;

    private String hint;
    private String content;

    /**
     * Caller-chosen value passed straight to setResult as the result code; it is -100 if the extra
     * was never set.
     */
    private int resultCode;

    /**
     * @param ctx          原来的上下文
     * @param title        activity标题
     * @param hint         输入框hint
     * @param originalText 输入框初始值（如无，传""）
     * @param resultCode   返回数据时使用的resultCode
     */
    public static void openEdit(Context ctx, String title, String hint, String originalText, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("original_text", originalText);
        bundle.putInt("return_code", resultCode);
        UIUtils.openActivityForResult(ctx, SimpleEditActivity.class, bundle);
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_simple_edit;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setBaseTitle(intent.getStringExtra("title"));
        resultCode = intent.getIntExtra("return_code", -100);
        hint = intent.getStringExtra("hint");
        mEdit.setHint(hint);
        mEdit.setText(intent.getStringExtra("original_text"));
    }

    @Event(R.id.confirmSimpleEdit)
    private void confirm(View view) {
        // Trimming means input made only of spaces is rejected; the trimmed value is kept in
        // content for returnData.
        content = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The hint doubles as the error message, so an empty submit repeats the same prompt
            // the field shows.
            ShowInfo(hint);
        } else {
            returnData();
        }
    }

    private void returnData() {
        Intent intent = new Intent();
        intent.putExtra("simple_text", content);
        // The returned data carries only "simple_text", so the caller tells editors apart by this
        // code; for example, openEdit(..., 5) ends with setResult(5, intent).
        setResult(resultCode, intent);
        finish();
    }
}
