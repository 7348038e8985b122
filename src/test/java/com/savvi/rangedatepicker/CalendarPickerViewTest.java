package com.savvi.rangedatepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarPickerViewTest {
    private final CalendarPickerView picker = new CalendarPickerView(RuntimeEnvironment.getApplication(), null);
    private final List<Date> selected = new ArrayList<>();

    private static Date day(int month, int dayOfMonth) {
        return new GregorianCalendar(2024, month, dayOfMonth).getTime();
    }

    private static View cell(View view, Date day) {
        if (day.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean tap(int month, int dayOfMonth) {
        return cell(picker, day(month, dayOfMonth)).performClick();
    }

    @Test
    public void tapsPickAnInclusiveRangeAndAThirdTapStartsAgain() {
        picker.init(day(5, 3), day(7, 1)).inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(Arrays.asList(day(6, 3), day(6, 1)));
        assertEquals(Arrays.asList(day(6, 1), day(6, 2), day(6, 3)), picker.getSelectedDates());
        picker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                selected.add(date);
            }

            @Override
            public void onDateUnselected(Date date) {}
        });

        assertFalse(tap(5, 1)); // before minDate
        tap(5, 10);
        assertEquals(Arrays.asList(day(5, 10)), picker.getSelectedDates());
        tap(5, 7); // an end before the start swaps the two
        assertEquals(Arrays.asList(day(5, 7), day(5, 8), day(5, 9), day(5, 10)), picker.getSelectedDates());
        tap(6, 31);
        assertEquals(Arrays.asList(day(6, 31)), picker.getSelectedDates());
        assertEquals(Arrays.asList(day(5, 10), day(5, 7), day(6, 31)), selected);
    }
}
