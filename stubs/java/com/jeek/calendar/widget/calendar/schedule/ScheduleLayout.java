// Stand-in for jeek's calendar widget (source module, not served): the platform month calendar
// (android.widget.CalendarView) over a ScheduleRecyclerView, both built in code; a picked day goes to the
// OnCalendarClickListener with a 0-based month.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

public class ScheduleLayout extends LinearLayout {
    private final ScheduleRecyclerView recyclerView;
    private OnCalendarClickListener listener;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CalendarView calendar = new CalendarView(context);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (listener != null) listener.onClickDate(year, month, dayOfMonth);
            }
        });
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new ScheduleRecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        return recyclerView;
    }
}
