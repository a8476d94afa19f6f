package com.brinomex.mall.footprint;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.TextView;

import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.order.MallData;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods viewed on a day are that day's footprints, newest first; another day picked on the calendar has its own. */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    /** Taps a day on the calendar, turned to that day's month first (it opens on the month of Robolectric's clock). */
    private static void pickDay(FootprintActivity screen, LocalDate day) {
        List<View> months = new ArrayList<>();
        find(screen.getWindow().getDecorView(), day, months);
        Screens.idle(100);
        months.clear();
        find(screen.getWindow().getDecorView(), null, months);
        String month = day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getYear();
        Screens.idle(320);
        for (View view : months) {
            AccessibilityNodeProvider cells = view.getAccessibilityNodeProvider();
            if (String.valueOf(cells.createAccessibilityNodeInfo(day.getDayOfMonth()).getContentDescription()).contains(month)) {
                cells.performAction(day.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        Screens.idle(50);
    }

    private static void find(View view, LocalDate day, List<View> months) {
        if (view instanceof CalendarView && day != null) {
            ((CalendarView) view).setDate(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        if (view.getClass().getSimpleName().equals("SimpleMonthView")) {
            months.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), day, months);
        }
    }

    private static int position(View row) {
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    @Test
    public void listsTheGoodsViewedOnTheDayPicked() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        Screens.login(phone, "123456");
        Screens.launch(McGoodsDetailActivity.class, new Intent().putExtra("goods_id", 6L));
        Screens.idle(1100);
        Screens.launch(McGoodsDetailActivity.class, new Intent().putExtra("goods_id", 2L));
        Screens.idle(500);
        FootprintActivity screen = Screens.launch(FootprintActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "褚橙") != null, 10000));
        assertEquals(0, position(MallData.rowWith(screen, "黄心土豆")));
        assertEquals(1, position(MallData.rowWith(screen, "褚橙")));

        LocalDate today = LocalDate.now();
        LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        pickDay(screen, other);
        TextView day = screen.findViewById(R.id.time);
        assertEquals(other.getYear() + "年" + other.getMonthValue() + "月" + other.getDayOfMonth() + "日", day.getText().toString());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "褚橙") == null, 10000));
        pickDay(screen, today);
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "褚橙") != null, 10000));
    }
}
