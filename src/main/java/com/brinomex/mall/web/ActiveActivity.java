/*
 * Screen that shows a single WebView with zoom off, sets its title from the intent when one is
 * given, and connects the page to WebActiveControl.
 */
package com.brinomex.mall.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brinomex.mall.WebViewConfig;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * desc:拓展功能界面
 * 有远程地址时加载远程资源，否则只注册交互接口
 */

public class ActiveActivity extends BaseActivity {
    @ViewInject(R.id.single_webview)
    private WebView webview;

    @Override
    public int onLayoutId() {
        return R.layout.single_webview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        WebViewConfig.setDefaultWebSettingNoZoom(webview);

        String title = getIntent().getStringExtra("title");
        // Read under the key active_rul; an empty or absent value selects the bridge-only path
        // below.
        String webUrl = getIntent().getStringExtra("active_rul");

        if (!TextUtils.isEmpty(title)) {
            setBaseTitle(title);
        }
        WebActiveControl activeControl = new WebActiveControl();
        if (!TextUtils.isEmpty(webUrl)) {
            activeControl.registerRemoteHtml(this, webview, webUrl);
        } else {
            // Only the jsBridge object is added here; this call loads no page.
            activeControl.registerActive(this, webview);
        }
    }

}
