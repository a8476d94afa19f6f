package com.brinomex.mall.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.home.NearByRecommendActivity;
import com.brinomex.yw.run.Screens;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 advert opens its page in the app; the local activity pages call the app through their JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    public static String asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static View bannerPage(View view) {
        if (view instanceof Banner && view.isShown()) {
            return find((ViewGroup) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View page = bannerPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    private static View find(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            View v = banner.getChildAt(i);
            if (v instanceof android.support.v4.view.ViewPager && ((ViewGroup) v).getChildCount() > 0) {
                return ((ViewGroup) v).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void anH5AdvertOpensItsPageInTheApp() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        // the app's start locates the user, whom the recommendations are near
        Screens.launch(MainActivity03.class, new Intent());
        Activity near = Screens.launch(NearByRecommendActivity.class, new Intent().putExtra("company_organization_register", 0));
        assertTrue(Screens.waitFor(() -> bannerPage(near.getWindow().getDecorView()) != null, 10000));
        Screens.click(bannerPage(near.getWindow().getDecorView()));
        Activity web = Screens.follow(near, 5000);
        assertTrue(web instanceof WebActivity);
        assertEquals("热门普厨", ((TextView) web.findViewById(R.id.head_title)).getText().toString());
        WebView page = web.findViewById(R.id.single_webview);
        assertEquals("http://pic.shop.example/h5/index.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("mcyou", page.getSettings().getUserAgentString());
        Screens.click(web.findViewById(R.id.head_left));
        assertTrue(web.isFinishing());
    }

    @Test
    public void theLocalActivityPagesOpenGoodsThroughTheirBridge() throws Exception {
        Screens.prepare();
        for (String html : new String[]{WebActiveControl.MapHtml, WebActiveControl.NewYearHtml}) {
            assertTrue(asset(html.substring("file:///android_asset/".length())).contains("jsBridge.onSwitchGoodsDetail('"));
        }
        Activity active = Screens.launch(ActiveActivity.class, new Intent().putExtra("title", "地方特产")
                .putExtra("active_rul", WebActiveControl.MapHtml));
        WebView page = active.findViewById(R.id.single_webview);
        assertEquals(WebActiveControl.MapHtml, shadowOf(page).getLastLoadedUrl());
        assertEquals("地方特产", ((TextView) active.findViewById(R.id.head_title)).getText().toString());
        // what the page's link javascript:jsBridge.onSwitchGoodsDetail('6') calls
        Object bridge = shadowOf(page).getJavascriptInterface("jsBridge");
        Method open = bridge.getClass().getDeclaredMethod("onSwitchGoodsDetail", String.class);
        assertTrue(open.isAnnotationPresent(JavascriptInterface.class));
        open.setAccessible(true);
        open.invoke(bridge, "6");
        Intent goods = shadowOf(active).getNextStartedActivity();
        assertEquals(McGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(6L, goods.getLongExtra("goods_id", 0));
    }
}
