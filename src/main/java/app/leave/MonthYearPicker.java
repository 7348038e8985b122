/*
 * Shows a year picker and a month picker limited to a window from twelve months before to twelve
 * months after class load, and keeps the chosen year and 0-based Calendar month in fields. A
 * static table, built once, maps each year in the window to its first and last allowed month. On a
 * year change, updateMonthRange narrows, relabels and clamps the month picker, and the fields are
 * read back from the pickers.
 */
package app.leave;

import org.threeten.bp.LocalDate;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nz.co.evvano.kiosk.R;
import kotlin.collections.ArraysKt;

public final class MonthYearPicker extends FrameLayout {
    public static final Companion Companion = new Companion();
    private static final String[] monthNames = new DateFormatSymbols().getShortMonths();
    private static Calendar minDate;
    private static Calendar maxDate;
    // For each selectable year: {first selectable month, last selectable month}
    private static Map<Integer, Integer[]> yearMonths;
    private int year;
    private int month;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;

    static {
        MonthYearPicker.minDate = Calendar.getInstance();
        MonthYearPicker.maxDate = Calendar.getInstance();
        MonthYearPicker.minDate.add(Calendar.MONTH, -12);
        MonthYearPicker.maxDate.add(Calendar.MONTH, 12);
        Map<Integer, Integer[]> monthsInRange = new LinkedHashMap<>();
        Calendar yearCalendar = Calendar.getInstance();
        yearCalendar.add(Calendar.MONTH, -12);
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTimeInMillis(yearCalendar.getTimeInMillis());
        monthCalendar.set(Calendar.MONTH, Calendar.DECEMBER);

        // Example for loading in March 2024: the first pass stores 2023 -> {2, 11}. Next,
        // yearCalendar moves to January and monthCalendar to December, giving 2024 -> {0, 11}. In
        // 2025, the last year, monthCalendar takes maxDate's month, giving 2025 -> {0, 2}, and the
        // loop stops at 2026.
        while(yearCalendar.get(Calendar.YEAR) <= MonthYearPicker.maxDate.get(Calendar.YEAR)) {
            monthsInRange.put(yearCalendar.get(Calendar.YEAR), new Integer[]{yearCalendar.get(Calendar.MONTH), monthCalendar.get(Calendar.MONTH)});
            Companion.shiftCalendar(yearCalendar, 1, 0);
            Companion.shiftCalendar(monthCalendar, 1, yearCalendar.get(Calendar.YEAR) == MonthYearPicker.maxDate.get(Calendar.YEAR) ? MonthYearPicker.maxDate.get(Calendar.MONTH) : Calendar.DECEMBER);
        }

        MonthYearPicker.yearMonths = monthsInRange;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    // Copy of all month names whose leading entries are replaced by the months start..end
    private final String[] monthLabels(int start, int end) {
        String[] monthsNames = monthNames;
        List<String> sortedMonthsWithRange = ArraysKt.toList(monthsNames);
        int i = 0;

        // NumberPicker shows displayedValues[value - min], so months start..end go to index 0
        // onward. The array stays full length, never shorter than the max - min + 1 entries
        // NumberPicker requires.
        for (int j = start; j <= end; j++) {
            sortedMonthsWithRange.set(i++, monthNames[j]);
        }

        return sortedMonthsWithRange.toArray(new String[0]);
    }

    private final void initialize(Date date) {
        View.inflate(this.getContext(), R.layout.dialog_month_year_picker, this);
        this.yearPicker = (NumberPicker)this.findViewById(R.id.yearPicker);
        this.monthPicker = (NumberPicker)this.findViewById(R.id.monthPicker);
        this.setPickers(date);
    }

    private final void bindListeners(NumberPicker yearPicker, NumberPicker monthPicker) {
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthChanged(this, picker, oldVal, newVal));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onYearChanged(this, monthPicker, picker, oldVal, newVal));
    }

    private static final void onMonthChanged(MonthYearPicker owner, NumberPicker picker, int oldVal, int newVal) {
        owner.month = newVal;
    }

    private static final void onYearChanged(MonthYearPicker owner, NumberPicker monthPicker, NumberPicker picker, int oldVal, int newVal) {
        // The previous month is clamped to the new year's range and read back from the picker;
        // moving with month 7 to a year ranged {0, 2} leaves month 2.
        owner.updateMonthRange(newVal, owner.month);
        owner.year = newVal;
        owner.month = monthPicker.getValue();
    }

    private final void updateMonthRange(int year, int month) {
        Integer[] range = MonthYearPicker.yearMonths.get(year);
        // A year missing from the table leaves the month picker unchanged.
        if (range == null) {
            range = new Integer[0];
        }

        if ((range.length == 0) ^ true) {
            this.monthPicker.setMinValue(range[0]);
            this.monthPicker.setMaxValue(range[1]);
            this.monthPicker.setDisplayedValues(this.monthLabels(this.monthPicker.getMinValue(), this.monthPicker.getMaxValue()));
            this.monthPicker.setWrapSelectorWheel(false);

            // Keep the selected month inside the range of the chosen year
            if (month < this.monthPicker.getMinValue()) {
                month = this.monthPicker.getMinValue();
            } else if (month > this.monthPicker.getMaxValue()) {
                month = this.monthPicker.getMaxValue();
            }

            this.monthPicker.setValue(month);
        }

    }

    private final void setPickers(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        this.yearPicker.setMinValue(MonthYearPicker.minDate.get(Calendar.YEAR));
        this.yearPicker.setMaxValue(MonthYearPicker.maxDate.get(Calendar.YEAR));
        this.yearPicker.setValue(calendar.get(Calendar.YEAR));
        // The date's month is clamped into that year's range, then year and month are read from
        // the pickers so the fields match what is shown.
        this.updateMonthRange(this.yearPicker.getValue(), calendar.get(Calendar.MONTH));
        this.year = this.yearPicker.getValue();
        this.month = this.monthPicker.getValue();
        // Listeners are attached only after the initial values are in place.
        this.bindListeners(this.yearPicker, this.monthPicker);
    }

    public MonthYearPicker(Context context, Date date) {
        super(context);
        // These 1-based LocalDate values are overwritten in initialize, so after construction
        // month holds the 0-based Calendar month.
        this.year = LocalDate.now().getYear();
        this.month = LocalDate.now().getMonthValue();
        this.initialize(date);
    }

    public static final class Companion {
        /**
         * Adds the years, then sets the month, changing and returning the same Calendar.
         */
        private final Calendar shiftCalendar(Calendar calendar, int years, int endMonth) {
            calendar.add(Calendar.YEAR, years);
            calendar.set(Calendar.MONTH, endMonth);
            return calendar;
        }
    }
}
