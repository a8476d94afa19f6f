package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search chefs (and cuisines) from the home's search box. */
@RunWith(RobolectricTestRunner.class)
public class ChefSearchTest {

    @Test
    public void typingFindsChefsAndCuisinesAndANonsenseWordFindsNothing() throws Exception {
        Screens.prepare();
        Activity main = Screens.launch(MainActivity03.class, new Intent());
        Ui.tap(R.id.tv_home_search);
        Activity search = Ui.next(main);
        Screens.type(search, R.id.et_search, "陈志");
        assertTrue(Ui.shows("陈志强"));
        Screens.type(search, R.id.et_search, "川");
        assertTrue(Ui.shows("川菜"));
        Ui.tap("川菜");
        assertNull(shadowOf(search).getNextStartedActivity());
        Screens.type(search, R.id.et_search, "没有这个厨师");
        Screens.waitFor(() -> search.findViewById(R.id.no_search_content).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_search_content).getVisibility());
        Screens.type(search, R.id.et_search, "赵桂");
        Ui.tap("赵桂兰");
        Activity chef = Ui.next(search);
        assertTrue(chef instanceof ChefPersonCenterActivity);
        TextView name = (TextView) chef.findViewById(R.id.tv_name);
        assertTrue(Screens.waitFor(() -> "赵桂兰".contentEquals(name.getText()), 10000));
    }
}
