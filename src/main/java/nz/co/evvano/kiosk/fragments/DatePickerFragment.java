/*
 * Lets the user pick a range of leave dates on a calendar and stores the result in a shared
 * LeaveDatesView presenter. The editMode argument, read in onCreate, controls both the menu label
 * (done or next) and where onNext goes: back up the stack when editing, forward to the leave
 * request screen otherwise. onCreateView builds the calendar from the presenter's current dates
 * and attaches a listener that rewrites the instructions, and onDestroyView detaches it. The
 * presenter has to be set, by injection or setPresenter, before onCreateView runs.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.savvi.rangedatepicker.CalendarPickerView;

import app.di.ScreenNameProvider;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.payroll.NavigationActions;

import nz.co.evvano.kiosk.R;

import androidx.navigation.fragment.NavHostFragment;

import app.leave.LeaveDatesView;

public final class DatePickerFragment extends Fragment implements ScreenNameProvider {
  /**
   * Public so the members injector can assign it directly.
   */
  public LeaveDatesView presenter;
  
  /**
   * Assigned in onCreateView; onNext and the selection listener read it and so assume the view has
   * been created.
   */
  private CalendarPickerView calenderPicker;
  
  /**
   * Stays false unless the fragment arguments set it.
   */
  private boolean editMode;

  // Updates the instructions text depending on how many dates are selected
  private static final class DateSelectionListener implements CalendarPickerView.OnDateSelectedListener {
    final DatePickerFragment fragment;
    
    final TextView instructionsTextView;
    
    /**
     * The menu label already in upper case, inserted into the instruction strings so that they
     * name the button exactly as it appears.
     */
    final String buttonText;

    DateSelectionListener(DatePickerFragment fragment, TextView instructionsTextView, String buttonText) {
      this.fragment = fragment;
      this.instructionsTextView = instructionsTextView;
      this.buttonText = buttonText;
    }
    
    @Override
    public void onDateSelected(Date date) {
      CalendarPickerView calendarPickerView = this.fragment.calenderPicker;
      Collection<Date> collection = calendarPickerView.getSelectedDates();
      // One selected date shows the step-two text and two or more show the step-three text; the
      // first tap therefore produces step two.
      if (collection.size() > 1) {
        this.instructionsTextView.setText(this.fragment.getString(R.string.calendar_instructions_step3, new Object[] { this.buttonText }));
      } else {
        this.instructionsTextView.setText(this.fragment.getString(R.string.calendar_instructions_step2, new Object[] { this.buttonText }));
      } 
    }
    
    @Override
    public void onDateUnselected(Date date) {}
  }
  
  public final LeaveDatesView getPresenter() {
    return this.presenter;
  }
  
  private final void onNext() {
    LeaveDatesView leaveDatesView = getPresenter();
    CalendarPickerView calendarPickerView = this.calenderPicker;
    // The whole current selection is written to the presenter before navigating, so whichever
    // screen comes next reads the new dates.
    List<Date> list = calendarPickerView.getSelectedDates();
    leaveDatesView.setLeaveDates(list);
    // In edit mode the user returns to the screen that opened the picker; otherwise the flow moves
    // on to the leave request screen.
    if (editMode) {
      NavHostFragment.findNavController(this).navigateUp();
    } else {
      NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_datePickerFragment_to_leaveRequestFragment);
    } 
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Bundle bundle1 = getArguments();
    // With no arguments at all, editMode keeps its default of false.
    if (bundle1 != null) {
      DatePickerFragmentArgs datePickerFragmentArgs = DatePickerFragmentArgs.fromBundle(bundle1);
      this.editMode = datePickerFragmentArgs.getEditMode();
    } 
    // Without this call onCreateOptionsMenu is not invoked and the next or done action never
    // appears.
    setHasOptionsMenu(true);
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    String string = getString(this.editMode ? R.string.done : R.string.next);
     // Adds a single item with group, id and order all 0; its click handler is attached directly,
     // so the id is never used for dispatch.
     MenuItem menuItem = menu.add(0, 0, 0, string);
    // SHOW_AS_ACTION_ALWAYS keeps the action in the app bar.
    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    menuItem
      .setOnMenuItemClickListener(menuItemClick -> {
         DatePickerFragment.this.onNext();
         return true;
      });
  }
  
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
     View view = layoutInflater.inflate(R.layout.fragment_select_dates, viewGroup, false);
     // The selectable range runs from the start of the day one month before today to the start of
     // the day one year after today, both in the device's default time zone.
     Date date = DateTimeUtils.toDate(LocalDate.now().minusMonths(1L).atStartOfDay(ZoneId.systemDefault()).toInstant());
     Date date1 = DateTimeUtils.toDate(LocalDate.now().plusYears(1L).atStartOfDay(ZoneId.systemDefault()).toInstant());
     TextView textView = view.findViewById(R.id.instructionsTextView);
     String string = getString(this.editMode ? R.string.done : R.string.next);
     // The upper-cased label is shared by the step-one text and the listener, so every instruction
     // names the button the same way.
     String str = string.toUpperCase();
     textView.setText(getString(R.string.calendar_instructions_step1, str));
     calenderPicker = view.findViewById(R.id.calendar_view);
     // Range mode is preselected with the presenter's existing dates, so reopening the picker in
     // edit mode shows the earlier choice.
     calenderPicker.init(date, date1).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(getPresenter().getLeaveDates());
     CalendarPickerView calendarPickerView = this.calenderPicker;
     calendarPickerView.setOnDateSelectedListener(new DateSelectionListener(this, textView, str));
     return view;
  }
  
  @Override
  public void onDestroyView() {
    CalendarPickerView calendarPickerView = this.calenderPicker;
    // Detaching the listener stops the picker from holding on to this fragment and its old
    // TextView after the view has been destroyed.
    calendarPickerView.setOnDateSelectedListener(null);
    super.onDestroyView();
  }
  
  public final void setPresenter(LeaveDatesView leaveDatesView) {
    this.presenter = leaveDatesView;
  }
  
  @Override
  public String getScreenName() {
    // A fixed name that identifies this screen to ScreenNameProvider consumers.
    return "SelectLeaveDates";
  }
}
