package com.brinomex.mall;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinomex.mall.message.BulletinActivity;
import com.brinomex.mall.order.MallData;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brinomex.mall.web.WebTest.asset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help centre from the app's assets, a bulletin's body with its link, and goods pictures and rich text as web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebContentTest {

    private static String shown(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.single_webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsHelpBulletinsAndGoodsPages() throws Exception {
        Screens.prepare();
        Activity help = Screens.launch(LocalWebViewActivity.class, new Intent());
        String url = shadowOf((WebView) help.findViewById(R.id.single_webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/www/help/html/help_center.html", url);
        assertTrue(asset("www/help/html/help_center.html").contains("帮助中心"));

        Screens.login("13800000002", "123456");
        Activity bulletins = Screens.launch(BulletinActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(bulletins, "平台公告") != null, 10000));
        Screens.click(MallData.rowWith(bulletins, "平台公告"));
        Activity bulletin = Screens.follow(bulletins, 5000);
        assertEquals("平台公告", ((TextView) bulletin.findViewById(R.id.head_title)).getText().toString());
        assertTrue(shown(bulletin).contains("<p>欢迎使用本平台</p><p><a href='全国'>查看详情</a> </p>"));

        Activity pictures = Screens.launch(GoodShowActivity.class, new Intent().putExtra("goodshow", new String[]{"goods/6_1.png", "goods/6_2.png"}));
        assertTrue(shown(pictures).contains("<img src='http://pic.mall.example/goods/6_1.png' alt=''><img src='http://pic.mall.example/goods/6_2.png' alt=''>"));
        Activity rich = Screens.launch(WebShowActivity.class, new Intent().putExtra("title", "商品介绍").putExtra("web_content", "<b>褚橙</b>"));
        assertEquals("商品介绍", ((TextView) rich.findViewById(R.id.head_title)).getText().toString());
        assertTrue(shown(rich).contains("<b>褚橙</b></body>"));
    }
}
