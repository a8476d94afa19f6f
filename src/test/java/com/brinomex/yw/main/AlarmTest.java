package com.brinomex.yw.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.brinomex.family.cuisine.UserWarningInfoBean;
import com.brinomex.family.cuisine.WarningInfoActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Raise an alarm (sound, vibration, a marker on the maps), see who raised it, and clear it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    static android.view.View alarmOf(String phone) {
        return Ui.marker(b -> b.getSerializable("warning_user_info") != null
                && phone.equals(((UserWarningInfoBean) b.getSerializable("warning_user_info")).getPhone()));
    }

    @Test
    public void raiseShowsTheAlarmOnTheMapUntilItIsCleared() throws Exception {
        Screens.prepare();
        Screens.login("13800000006", "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Ui.tap(R.id.tv_warning);
        assertTrue(Ui.shows("是否开启警报？"));
        Ui.tap("确定");
        assertTrue(Screens.toasted("你已经添加警报"));
        assertEquals("解除警报", ((TextView) main.findViewById(R.id.tv_warning)).getText().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.warning));

        Screens.click(Ui.await(() -> alarmOf("13800000006")));
        Activity info = Ui.next(main);
        assertTrue(info instanceof WarningInfoActivity);
        assertTrue(Ui.shows("刘建国"));
        info.finish();

        Ui.tap(R.id.tv_warning);
        assertTrue(Ui.shows("是否解除警报？"));
        Ui.tap("确定");
        assertTrue(Screens.toasted("警报已经解除"));
        assertEquals("开启警报", ((TextView) main.findViewById(R.id.tv_warning)).getText().toString());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(Screens.waitFor(() -> alarmOf("13800000006") == null, 10000));
    }

    @Test
    public void theAlarmButtonNeedsLoginAndCancelRaisesNothing() throws Exception {
        Screens.prepare();
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap(R.id.tv_warning);
        Activity login = Ui.next(main);
        assertTrue(login instanceof LoginActivity);
        login.finish();

        Screens.login("13800000005", "123456");
        Ui.tap(R.id.tv_warning);
        Ui.tap("取消");
        Screens.idle(500);
        assertEquals("开启警报", ((TextView) main.findViewById(R.id.tv_warning)).getText().toString());
        assertNull(Ui.text("是否开启警报？"));
        Screens.click(main.findViewById(R.id.tab_common_chef));
        Ui.chefMarker("王秀英");
        assertNull(alarmOf("13800000005"));
    }
}
