/*
 * Shows a help centre page bundled in the app's assets, with JavaScript enabled and links kept
 * inside the same WebView. Both the title-bar back button and the hardware back key go through
 * webGoBack. It steps back through the WebView's history first and leaves the screen only when
 * there is no history left.
 */
package com.brinomex.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class LocalWebViewActivity extends BaseActivity {

    @ViewInject(R.id.single_webview)
    private WebView webview;

    @Override
    public int onLayoutId() {
        return R.layout.single_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("帮助中心");
        setNewBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webGoBack(-1, null);
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Loading the URL here and returning true keeps link navigation inside this WebView, so
        // each visited page joins the back history that webGoBack walks.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.loadUrl("file:///android_asset/www/help/html/help_center.html");
    }

    /**
     * keyCode -1 with a null event marks a call from the title-bar button. If history exists it
     * goes back and returns true. If it is a real key press with no history, the base key handling
     * runs. If it is the button with no history, the activity finishes and returns false.
     */
    private boolean webGoBack(int keyCode, KeyEvent event) {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode != -1 && event != null) {
            return super.onKeyDown(keyCode, event);
        } else {
            finish();
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back bypass the history logic entirely.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return webGoBack(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
