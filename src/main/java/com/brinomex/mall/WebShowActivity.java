/*
 * Displays an HTML fragment passed in the "web_content" extra, under the title from the "title"
 * extra. The fragment is wrapped in a page with a UTF-8 charset, a zoomable viewport up to 2x and
 * phone and email detection switched off. Images are scaled to full width. Default WebView
 * settings are applied before loading.
 */
package com.brinomex.mall;

import android.os.Bundle;
import android.webkit.WebView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class WebShowActivity extends BaseActivity {

    @ViewInject(R.id.single_webview)
    private WebView webview;

    @Override
    public int onLayoutId() {
        return R.layout.single_webview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        WebViewConfig.setDefaultWebSetting(webview);

        String web_content = getIntent().getStringExtra("web_content");

        // web_content is inserted between the body tags unchanged; a missing extra is concatenated
        // as the text "null".
        String content = "<html>" +
                "<head>" +
                "<meta charset='utf-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=yes, minimum-scale=1, maximum-scale=2.0'>" +
                "<meta content='telephone=no' name='format-detection' />" +
                "<meta content='email=no' name='format-detection' />" +
                "</head>" +
                "<style type='text/css'>" +
                "img{" +
                "width: 100%;" +
                "}" +
                "</style>" +
                "<body style='margin:0;padding-left:12;" +
                " padding-right:12;'> "
                + web_content
                + "</body>" +
                "</html> ";

        // The page is rendered from this string rather than fetched from a URL.
        webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

    }
}
