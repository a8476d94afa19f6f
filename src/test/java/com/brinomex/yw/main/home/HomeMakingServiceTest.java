package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.main.task.CompanyOrganizationRegisterActivity;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Housekeeping and education services: the map, the nearby list, the way to register. */
@RunWith(RobolectricTestRunner.class)
public class HomeMakingServiceTest {

    @Test
    public void mapAndNearbyListShowTheCompaniesAndOrganisations() throws Exception {
        Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap("家政服务");
        Activity service = Ui.next(main);
        assertTrue(Ui.shows("家政服务"));
        assertNotNull(Ui.await(() -> Ui.marker(b -> true)));
        Ui.tap("附近推荐");
        Activity near = Ui.next(service);
        assertTrue(near instanceof NearByRecommendActivity);
        assertTrue(Ui.shows("附近公司"));
        assertTrue(Ui.shows("好帮手家政"));
        assertTrue(((android.widget.TextView) Ui.inRow("好帮手家政", R.id.tv_distance)).getText().toString()
                .matches("距离\\d+米"));
        near.finish();
        Ui.tap(R.id.btn_publish_service);
        assertTrue(Ui.next(service) instanceof CompanyOrganizationRegisterActivity);

        Activity education = Screens.launch(HomeMakingServiceActivity.class,
                new Intent().putExtra("company_organization_register", 1));
        Ui.tap("附近推荐");
        Ui.next(education);
        assertTrue(Ui.shows("启航教育"));
    }

    @Test
    public void openingItLoggedOutAsksForLogin() throws Exception {
        Screens.prepare();
        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Activity service = Screens.launch(HomeMakingServiceActivity.class, new Intent());
        assertTrue(Ui.next(service) instanceof LoginActivity);
    }
}
