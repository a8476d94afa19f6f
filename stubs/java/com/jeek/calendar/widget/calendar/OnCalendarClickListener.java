// Stand-in for jeek's calendar widget (source module, not served): told of the picked day; month is 0-based.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
