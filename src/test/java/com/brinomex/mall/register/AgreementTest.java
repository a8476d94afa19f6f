package com.brinomex.mall.register;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brinomex.mall.login.LoginActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user agreement (register link), the alarm FAQ (My tab) and the service-fee notes (home grid). */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    private static void assertText(RegisterAgreementActivity page, String title, String start) {
        assertEquals(title, title(page));
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().startsWith(start));
    }

    @Test
    public void agreementAlarmFaqAndServiceFeeNotes() throws Exception {
        Screens.prepare();
        RegisterActivity register = open(Screens.launch(LoginActivity.class, new Intent()), R.id.tv_login_register);
        assertText(open(register, R.id.tv_register_agreement), "注册协议", "圆味用户协议");

        Screens.login("13800000002", "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        GridView grid = main.findViewById(R.id.home_category_gv);
        grid.performItemClick(null, 4, 4);
        assertText((RegisterAgreementActivity) Screens.follow(main, 5000), "服务费说明", "厨师服务费说明");
        tap(main, R.id.tab_my);
        assertText(open(main, R.id.sc_warning_declare), "报警常见问题", "1.\t报警功能概述");
    }
}
