/*
 * Connects a WebView's pages to native screens through a jsBridge object whose callback opens the
 * goods detail screen. Either register method stores the Context the callbacks use and adds the
 * bridge; only registerRemoteHtml also loads a page, so a register call must come before any page
 * script calls the bridge.
 */
package com.brinomex.mall.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.bean.Area;
import com.brinomex.mall.goods.GoodsListActivity;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;

/**
 * desc:新的Active控制点，控制自展功能的网页互动
 */

public class WebActiveControl {

    private static final String JS_BRIDGE_NAME = "jsBridge";//js交互的java接口名称
    public static final String BaseUrl = "file:///android_asset/www/";

    public static final String MapHtml = "file:///android_asset/www/map/index.html";//本地地图
    public static final String NewYearHtml = "file:///android_asset/www/newyear/NewYearActivity.html";//本地新年

    /**
     * Set by each register call and read by ActiveDeal and byAreaSwitchGoodsListPage to start
     * activities; null until a register method runs.
     */
    private Context mContext;

    /**
     * 实现互动的JS必须在注册自定义对象接口后，才能实现，如下在WebView注册对象
     */
    @SuppressLint("JavascriptInterface")
    public void registerActive(Context context, WebView activeWeb) {
        mContext = context;
        activeWeb.addJavascriptInterface(new ActiveDeal(), JS_BRIDGE_NAME);
    }

    /**
     * 用于远程链接
     */
    public void registerRemoteHtml(Context context, WebView activeWeb, String url) {
        mContext = context;
        activeWeb.addJavascriptInterface(new ActiveDeal(), JS_BRIDGE_NAME);
        if (!TextUtils.isEmpty(url)) {
            activeWeb.loadUrl(url);
        }
    }

    /**
     * 激活动作类型
     */
    public enum ActiveType {
        REMOTE,
        LOCAL_MAP,
        LOCAL_NEWYEAR
    }

    private String getUrl(ActiveType activeType) {
        // REMOTE has no case, so for it the empty default is returned.
        String url = "";
        switch (activeType) {
            case LOCAL_MAP:
                url = MapHtml;
                break;
            case LOCAL_NEWYEAR:
                url = NewYearHtml;
                break;
        }
        return url;
    }

    /**
     * ActiveDeal:点击的数据处理动作
     */
    private class ActiveDeal {
        @JavascriptInterface
        public void onSwitchGoodsDetail(String goodsId) {
            // goodsId arrives as text; a non-numeric or empty value makes Long.parseLong throw
            // NumberFormatException.
            UIUtils.openActivity(mContext, McGoodsDetailActivity.class,
                    "goods_id", Long.parseLong(goodsId));
        }
    }

    /**
     * 根据区域切换到商品列表
     */
    private void byAreaSwitchGoodsListPage(Area area) {
        // The bundle passes the area's id and name, with GoodsKey set to 1, as extras for
        // GoodsListActivity.
        Bundle bundle = new Bundle();
        bundle.putLong("id", area.getId());
        bundle.putString("title", area.getAreaName());
        bundle.putInt("GoodsKey", 1);
        UIUtils.openActivity(mContext, GoodsListActivity.class, bundle);
    }

}
