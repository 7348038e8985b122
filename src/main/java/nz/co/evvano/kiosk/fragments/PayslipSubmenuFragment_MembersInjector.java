package nz.co.evvano.kiosk.fragments;

import app.leave.SummaryPresenter;

import r5.a_2;

/**
 * Sets the fragment's presenter field. Each injectMembers call takes a new get() from the
 * provider, so the provider's scope decides whether instances share one presenter.
 */
public final class PayslipSubmenuFragment_MembersInjector implements a_2 {
  private final v5.a_2 presenterProvider;

  public PayslipSubmenuFragment_MembersInjector(v5.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(
      v5.a_2 presenterProvider) {
    return new PayslipSubmenuFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PayslipSubmenuFragment instance,
      SummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    // Casts the argument; passing anything other than a PayslipSubmenuFragment throws
    // ClassCastException.
    injectMembers((PayslipSubmenuFragment) instance);
  }

  public void injectMembers(PayslipSubmenuFragment instance) {
    injectPresenter(instance, (SummaryPresenter) presenterProvider.get());
  }
}
