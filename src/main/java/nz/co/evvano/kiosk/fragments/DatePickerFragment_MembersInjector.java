/*
 * Fills DatePickerFragment's presenter field. injectMembers takes a LeaveDatesView from the
 * provider each time it runs and writes it through injectPresenter into the fragment's public
 * field. This has to happen before onCreateView, which reads the presenter's dates to preselect
 * the calendar.
 */
package nz.co.evvano.kiosk.fragments;

import dagger.MembersInjector;

import app.leave.LeaveDatesView;

import javax.inject.Provider;

public final class DatePickerFragment_MembersInjector implements MembersInjector<DatePickerFragment> {
  private final Provider<LeaveDatesView> presenterProvider;

  public DatePickerFragment_MembersInjector(Provider<LeaveDatesView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerFragment> create(
      Provider<LeaveDatesView> presenterProvider) {
    return new DatePickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DatePickerFragment instance, LeaveDatesView presenter) {
    instance.presenter = presenter;
  }
}
