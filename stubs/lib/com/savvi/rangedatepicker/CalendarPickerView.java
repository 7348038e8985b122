// Stand-in for the savvi range date picker library (not the real one): Maven Central doesn't serve
// it. A scrolling list of month grids where taps pick a range of days: the first tap sets the
// start, the second the end (the two are put in order), a third starts again. Only called members.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ScrollView {
    public enum SelectionMode { RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /** Returned by init; sets the rest up. */
    public class FluentInitializer {
        /** RANGE is the only mode the app uses, and the only one here. */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /** Selects from the earliest to the latest of the given days that can be picked. */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            start = null;
            end = null;
            if (dates != null && !dates.isEmpty()) {
                Date first = dayOf(Collections.min(dates));
                Date last = dayOf(Collections.max(dates));
                if (selectable(first) && selectable(last)) {
                    start = first;
                    end = last;
                }
            }
            restyle();
            scrollToStart();
            return this;
        }
    }

    private final LinearLayout months;
    private final List<TextView> cells = new ArrayList<>();
    private Date minDate;
    private Date maxDate;
    private Date start;
    private Date end;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months);
    }

    /** Shows the months from minDate's to maxDate's; days from minDate up to (not incl.) maxDate can be picked. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate");
        }
        this.minDate = dayOf(minDate);
        this.maxDate = maxDate;
        start = null;
        end = null;
        months.removeAllViews();
        cells.clear();
        Calendar month = calendarOf(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Date lastDay = dayOf(new Date(maxDate.getTime() - 1));
        while (!month.getTime().after(lastDay)) {
            addMonth((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        restyle();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Every day from the start to the end of the selection, both included, at midnight. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (start == null) {
            return dates;
        }
        Calendar day = calendarOf(start);
        Date last = end == null ? start : end;
        while (!day.getTime().after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private void addMonth(Calendar month) {
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText(DateFormat.format("MMMM yyyy", month));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 8);
        months.addView(title);
        int lead = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int slot = 0; slot < lead + days; slot++) {
            if (slot % 7 == 0) {
                row = new LinearLayout(context);
                months.addView(row);
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (slot >= lead) {
                month.set(Calendar.DAY_OF_MONTH, slot - lead + 1);
                Date day = month.getTime();
                cell.setText(String.valueOf(slot - lead + 1));
                cell.setTag(day);
                if (selectable(day)) {
                    cell.setOnClickListener(v -> tap(day));
                }
                cells.add(cell);
            }
        }
        for (int slot = (lead + days) % 7; slot > 0 && slot < 7; slot++) {
            row.addView(new TextView(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void tap(Date day) {
        if (start == null || end != null) {
            start = day;
            end = null;
        } else if (day.before(start)) {
            end = start;
            start = day;
        } else {
            end = day;
        }
        restyle();
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }

    private void restyle() {
        Date last = end == null ? start : end;
        for (TextView cell : cells) {
            Date day = (Date) cell.getTag();
            boolean inRange = start != null && !day.before(start) && !day.after(last);
            boolean edge = day.equals(start) || day.equals(last);
            cell.setBackgroundColor(!inRange ? Color.TRANSPARENT : edge ? 0xFF3F51B5 : 0xFFC5CAE9);
            cell.setTextColor(!selectable(day) ? Color.LTGRAY : edge ? Color.WHITE : Color.BLACK);
        }
    }

    /** Once laid out, scrolls so the month row holding the start of the selection is at the top. */
    private void scrollToStart() {
        for (TextView cell : cells) {
            if (cell.getTag().equals(start)) {
                post(() -> scrollTo(0, ((android.view.View) cell.getParent()).getTop()));
                return;
            }
        }
    }

    private boolean selectable(Date day) {
        return minDate != null && !day.before(minDate) && day.before(maxDate);
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static Date dayOf(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
