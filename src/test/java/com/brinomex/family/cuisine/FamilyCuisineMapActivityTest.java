package com.brinomex.family.cuisine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.mapapi.map.MapView;
import com.brinomex.family.cuisine.request.ServiceRequestActivity;
import com.brinomex.family.cuisine.service.ChefServiceInfoActivity;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.family.cuisine.service.release.ReleaseServiceActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older family-cuisine map with the customer/chef identity switch, and the older home's tabs. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCuisineMapActivityTest {

    private static Activity map() {
        Activity map = Screens.answerPermissions(Screens.launch(FamilyCuisineMapActivity.class, new Intent()));
        Screens.idle(500);
        return map;
    }

    /** Opens the identity pop and picks 厨师 (or 用户). */
    private static void identity(Activity map, int id) {
        Screens.click(map.findViewById(R.id.change_identity));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(pop.getContentView().findViewById(id));
    }

    @Test
    public void customerCannotSwitchToChefOrTakeOrders() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login(Chefs.freshUser(backend), "123456");
        Activity map = map();
        identity(map, R.id.identity_chef);
        assertEquals("请先升级为厨师", toast());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((RadioButton) pop.getContentView().findViewById(R.id.identity_customer)).isChecked());
        Screens.click(map.findViewById(R.id.map_receive_order));
        assertEquals("你还不是厨师,暂时不能接单,请耐心等待!", toast());
        Activity release = Chefs.open(map, R.id.map_release);
        assertTrue(release instanceof ReleaseServiceActivity);
        assertTrue(release.getIntent().getBooleanExtra("requirements", false));
    }

    @Test
    public void chefSwitchesToRequirementsAndTakesOrders() throws Exception {
        Backend backend = Screens.prepare();
        String onDuty = Chefs.freshChef(backend, 0);
        backend.store.byId("chef", Chefs.id(backend, onDuty)).addProperty("inService", true);
        Chefs.release(backend, Chefs.freshUser(backend), "百日宴", true);
        Screens.login(Chefs.freshChef(backend, 0), "123456");
        Activity map = map();
        MapView view = (MapView) map.findViewById(R.id.mapView);
        Chefs.tapMarker(view, onDuty);
        assertTrue(Screens.follow(map, 2000) instanceof ChefServiceInfoActivity);

        identity(map, R.id.identity_chef);
        assertTrue(Screens.waitFor(() -> {
            try {
                Chefs.tapMarker(view, "百日宴");
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }, 5000));
        Activity detail = Screens.follow(map, 2000);
        assertTrue(detail instanceof ServiceDetailActivity);
        Activity inbox = Chefs.open(map, R.id.map_receive_order);
        assertTrue(inbox instanceof ServiceRequestActivity);
        assertEquals(0, inbox.getIntent().getIntExtra("identify", -1));
    }

    @Test
    public void olderHomeTabsAndUserRequirement() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login(Chefs.freshUser(backend), "123456");
        MainActivity main = (MainActivity) Screens.answerPermissions(Screens.launch(MainActivity.class, new Intent()));
        int[] tabs = {R.id.tab_normal_chef, R.id.tab_professional_chef, R.id.tab_user, R.id.tab_my};
        Class<?>[] pages = {CommonChefFragment.class, ProfessionChefFragment.class, ChefUserFragment.class, MinFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.click(main.findViewById(tabs[i]));
            Screens.answerPermissions(main);
            Fragment shown = main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible)
                    .filter(f -> !f.getClass().getName().startsWith("com.bumptech")).findFirst().get();
            assertEquals(pages[i], shown.getClass());
        }
        Screens.click(main.findViewById(R.id.tab_user));
        View user = main.getSupportFragmentManager().findFragmentByTag(ChefUserFragment.class.getSimpleName()).getView();
        Screens.click(user.findViewById(R.id.btn_publish_require));
        Activity release = Screens.follow(main, 2000);
        assertTrue(release instanceof ReleaseServiceActivity);
    }
}
