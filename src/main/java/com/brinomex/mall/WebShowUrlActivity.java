/*
 * Shows a text fragment from the "web_content" extra inside a paragraph, with padding on the top
 * and sides. When the "_url" extra is non-empty, a link to that URL is added after the paragraph.
 * Besides the default WebView settings it applies setLoadOnApp. Otherwise it builds the same
 * wrapper page as the plain content viewer.
 */
package com.brinomex.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class WebShowUrlActivity extends BaseActivity {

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
        WebViewConfig.setLoadOnApp(webview);

        String s = getIntent().getStringExtra("_url");
        String url = "";
        // TextUtils.isEmpty treats both null and "" as empty, so a missing "_url" adds no link and
        // the body ends right after the content paragraph.
        if (!TextUtils.isEmpty(s)) {
            url = "<p><a href='" + s + "'>查看详情</a> </p>";
        }
        String web_content = getIntent().getStringExtra("web_content");

        // The order is the content paragraph first and then the optional link paragraph, so the
        // link always sits below the text.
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
                " padding-right:12;padding-top:12;'> <p>"
                + web_content
                + "</p>"
                + url
                + "</body>" +
                "</html> ";

        webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

    }
}
