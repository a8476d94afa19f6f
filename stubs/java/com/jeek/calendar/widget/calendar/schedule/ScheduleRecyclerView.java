// Stand-in for jeek's calendar widget (source module, not served): the list under the calendar.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ScheduleRecyclerView extends RecyclerView {
    public ScheduleRecyclerView(Context context) {
        super(context);
    }
}
