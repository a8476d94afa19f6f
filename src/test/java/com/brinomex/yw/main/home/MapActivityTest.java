package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map of nearby requirements (and alarms) behind the home's city. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void theCityOpensAMapOfRequirementsEachOpeningItsDetails() throws Exception {
        Screens.prepare();
        Screens.login("13800000001", "123456");
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap(R.id.tv_location);
        Activity map = Ui.next(main);
        assertTrue(map instanceof MapActivity);
        android.view.View marker = Ui.await(() -> Ui.marker(b -> b.getSerializable("family_service") != null));
        FamilyService service = (FamilyService) ((com.baidu.mapapi.map.Marker) marker.getTag()).getExtraInfo()
                .getSerializable("family_service");
        assertTrue(service.getServiceMenus().get(0) instanceof ServiceCuisine);
        Screens.click(marker);
        assertTrue(Ui.next(map) instanceof ServiceDetailActivity);
    }

    @Test
    public void deniedLocationPermissionShowsBothMessagesAndNoMarkers() throws Exception {
        Screens.prepare();
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        try {
            Activity map = Screens.launch(MapActivity.class, new Intent());
            assertTrue(Screens.toasted("没有权限,请手动开启定位权限"));
            Screens.answerPermissions(map);
            assertTrue(Screens.toasted("获取位置权限失败，请手动开启"));
            Screens.idle(1000);
            assertNull(Ui.marker(b -> true));
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        }
    }
}
