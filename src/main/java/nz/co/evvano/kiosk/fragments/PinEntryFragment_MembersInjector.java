package nz.co.evvano.kiosk.fragments;

import app.leave.AgendaView;

import r5.a_2;

/**
 * Fills the presenter field, typed AgendaView. The provider's value is cast to that type and fails
 * with ClassCastException if the binding supplies another.
 */
public final class PinEntryFragment_MembersInjector implements a_2 {
  private final v5.a_2 presenterProvider;

  public PinEntryFragment_MembersInjector(v5.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(
      v5.a_2 presenterProvider) {
    return new PinEntryFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PinEntryFragment instance, AgendaView presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    injectMembers((PinEntryFragment) instance);
  }

  public void injectMembers(PinEntryFragment instance) {
    injectPresenter(instance, (AgendaView) presenterProvider.get());
  }
}
