/*
 * Shows the goods' detail images in a web view as one generated HTML page. initSuccessView
 * configures zoom and layout settings. initView(String[]) builds one full-width img tag per image
 * name under a fixed image host and loads the page, at most once per fragment instance.
 */
package com.brinomex.mall.goods.details;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.view.drag.DragTopWebView;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class McGoodsPhotoShowFragment extends BaseFragment {

    @ViewInject(R.id.dragWebview)
    private DragTopWebView webView;

    /**
     * Becomes true on the first initView(String[]) call so later drags to this page do not reload
     * it.
     */
    private boolean hasInit = false;

    public static McGoodsPhotoShowFragment newInstance() {

        Bundle args = new Bundle();

        McGoodsPhotoShowFragment fragment = new McGoodsPhotoShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_goods_detail_imgs;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        WebSettings settings = webView.getSettings();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport is off and single-column layout with overview mode is on, so images fit
        // the screen width.
        settings.setUseWideViewPort(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
    }

    public void initView(String[] urls) {
        if (!hasInit) {
            hasInit = true;
            StringBuffer buffer = new StringBuffer();
            // Null or empty input still loads the page, with an empty body.
            if (urls != null && urls.length != 0) {
                for (int i = 0; i < urls.length; i++) {
                    // Each name is appended to the fixed host prefix, e.g. a.jpg yields one img
                    // tag whose source ends in /a.jpg.
                    String img = "<img src='http://pic.shop.example/" + urls[i] + "' alt=''>";
                    buffer.append(img);
                }
            }

            // The viewport meta fits the page to device width with zoom from 1 to 2, the style
            // stretches images to full width, and the format-detection metas stop phone numbers
            // and emails from becoming links.
            String html = "<html><head>" +
                    "<meta charset='utf-8'>" +
                    "<meta name='viewport' " +
                    "content='width=device-width, initial-scale=1.0, user-scalable=yes, minimum-scale=1, maximum-scale=2.0'>" +
                    "<meta content='telephone=no' name='format-detection' />" +
                    "<meta content='email=no' name='format-detection' /></head>" +
                    "<style type='text/css'>img{width: 100%;}</style>" +
                    "<body style='padding:0;margin:0;'> " + buffer.toString()  + "</body></html> ";

            // Loaded with empty base and history URLs, as UTF-8 HTML text.
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }

}
