package com.brinomex.yw.main.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationSetting;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The place search's failure branches: nothing found, and a place (a whole city) without coordinates. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Test
    public void aPlaceWithoutCoordinatesCannotBeChosen() throws Exception {
        Screens.prepare();
        Activity search = Screens.launch(MapSearchActivity.class, new Intent());
        Screens.type(search, R.id.tv_autoCompleteTextView, "没有这个地方");
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.no_search_content).getVisibility() == View.VISIBLE, 10000));
        Screens.type(search, R.id.tv_autoCompleteTextView, "北京");
        View city = Ui.await(() -> Ui.find(v -> v.getId() == R.id.tv_name
                && LocationSetting.city().contentEquals(((android.widget.TextView) v).getText())));
        Screens.click((View) city.getParent());
        assertTrue(Screens.toasted("定位失败，请选择其他地点进行定位！"));
        assertFalse(search.isFinishing());
        Ui.tap(LocationSetting.address());
        assertEquals(101, org.robolectric.Shadows.shadowOf(search).getResultCode());
    }
}
