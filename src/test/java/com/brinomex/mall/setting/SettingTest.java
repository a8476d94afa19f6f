package com.brinomex.mall.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brinomex.mall.activity.AboutUsActivity;
import com.brinomex.mall.activity.FeedBackActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.my.DownLoadAPkActivity;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.qrText;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.tapDialog;
import static com.brinomex.mall.AccountSteps.title;
import static com.brinomex.mall.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: call service, feedback, about, the app-download QR code, version information, profile. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingsScreensFromTheMyTab() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        tap(main, R.id.tab_my);
        SettingActivity setting = open(main, R.id.sc_slide_setting);
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.settingVersion).findViewById(R.id.tv_setting_info))
                .getText().toString());

        tap(setting, R.id.settingPhone);
        tapDialog("确定");
        Intent call = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:075500000000"), call.getData());
        shadowOf(setting.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        tap(setting, R.id.settingPhone);
        tapDialog("确定");
        assertEquals("without the permission the dialer opens", Intent.ACTION_DIAL,
                shadowOf(setting).getNextStartedActivity().getAction());

        FeedBackActivity feedback = open(setting, R.id.settingFeedBack);
        tap(feedback, R.id.commitFeedBtn);
        toast("请输入意见");
        assertFalse(feedback.isFinishing());
        Screens.type(feedback, R.id.feedBackEdit, "希望增加夜间服务");
        tap(feedback, R.id.commitFeedBtn);
        assertTrue(feedback.isFinishing());

        assertEquals("关于我们", title((AboutUsActivity) open(setting, R.id.settingAboutUs)));
        DownLoadAPkActivity download = open(setting, R.id.settingDownLoadApk);
        assertEquals("http://sj.qq.com/myapp/detail.htm?apkName=com.brinomex.yw", qrText(download, R.id.iv_download_code));
        HistoryVersionInfoActivity history = open(setting, R.id.settingVersion);
        assertEquals("当前版本 V1.0", ((TextView) history.findViewById(R.id.history_version_name)).getText().toString());
        assertTrue(open(setting, R.id.settingUserInfo) instanceof UserInfoActivity);

        UserCache.clearCache();
        assertTrue("logged out, the profile asks for a login", open(setting, R.id.settingUserInfo) instanceof LoginActivity);
    }
}
