/*
 * Screen that shows the URL passed in the intent extra web_content in a WebView, with back
 * navigation that steps through the page history before it closes the screen.
 */
package com.brinomex.mall.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.brinomex.mall.WebViewConfig;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * desc:显示内容界面
 */

public class WebActivity extends BaseActivity {
    @ViewInject(R.id.single_webview)
    private WebView webview;

    @Override
    public int onLayoutId() {
        return R.layout.single_webview;
    }


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        webview.clearCache(true);//每次进来直接清除Cache
        webview.getSettings().setUserAgentString("mcyou"); //设置user-agent
        setNewBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // -1 with a null event tells webGoBack the press came from the title-bar button,
                // so it finishes the screen once there is no history.
                webGoBack(-1, null);
            }
        });

        WebViewConfig.setDefaultWebSetting(webview);
        WebViewConfig.setLoadOnApp(webview);
        webview.loadUrl(getIntent().getStringExtra("web_content"));
    }

    /**
     * 逐层返回到上一页
     */
    private boolean webGoBack(int keyCode, KeyEvent event) {
        // While the WebView has history, each back press goes one page back and consumes the
        // event.
        if (webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == -1 || event == null) {
            finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击返回按钮的时候，判断有没有上一页
            return webGoBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
