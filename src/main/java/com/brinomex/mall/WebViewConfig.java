package com.brinomex.mall;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView settings shared by the web screens.
 */
public class WebViewConfig {

    /**
     * JavaScript and DOM storage on, the page fitted to the screen width, pinch zoom without the
     * zoom buttons.
     */
    public static void setDefaultWebSetting(WebView webView) {
        WebSettings settings = setDefaultWebSettingNoZoomOn(webView);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * As setDefaultWebSetting, but the page can't be zoomed.
     */
    public static void setDefaultWebSettingNoZoom(WebView webView) {
        setDefaultWebSettingNoZoomOn(webView).setSupportZoom(false);
    }

    /**
     * Links open in this WebView instead of a browser.
     */
    public static void setLoadOnApp(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Pinch zoom with the zoom buttons shown, for pictures.
     */
    public static void setWebShowControls(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
    }

    private static WebSettings setDefaultWebSettingNoZoomOn(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return settings;
    }
}
