/*
 * Dagger MembersInjector for PinEntryFragment. Each injectMembers call fetches a value from the
 * provider, casts it to AgendaView and assigns it to the fragment's presenter field.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.AgendaView;

import dagger.MembersInjector;

public final class PinEntryFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public PinEntryFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider) {
    return new PinEntryFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PinEntryFragment instance, AgendaView presenter) {
    // Assigns the field directly, so the field must be reachable from this package.
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so it must be a PinEntryFragment.
    injectMembers((PinEntryFragment) instance);
  }

  public void injectMembers(PinEntryFragment instance) {
    injectPresenter(instance, (AgendaView) presenterProvider.get());
  }
}
