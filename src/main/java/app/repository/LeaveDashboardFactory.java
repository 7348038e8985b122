/*
 * Dagger factory that builds a new SessionManager on each get() from five providers. The
 * constructor arguments come in a fixed order: KioskApi from apiServiceProvider, PinStore from
 * infoProvider, AccountRepository from leaveProvider, KioskSettingsStore from settingsProvider and
 * EndpointStore from approverProvider. The casts in get() assume each provider yields exactly that
 * type, so passing providers to create() in a different order fails with a ClassCastException at
 * get() rather than at construction.
 */
package app.repository;

import app.network.KioskApi;
import app.secure.EndpointStore;
import app.secure.KioskSettingsStore;
import app.secure.PinStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveDashboardFactory implements Factory {
  private final Provider apiServiceProvider;

  private final Provider approverProvider;

  private final Provider infoProvider;

  private final Provider leaveProvider;

  private final Provider settingsProvider;

  public LeaveDashboardFactory(Provider apiServiceProvider, Provider infoProvider, Provider leaveProvider, Provider settingsProvider, Provider approverProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.infoProvider = infoProvider;
    this.leaveProvider = leaveProvider;
    this.settingsProvider = settingsProvider;
    this.approverProvider = approverProvider;
  }

  public static LeaveDashboardFactory create(Provider apiServiceProvider, Provider infoProvider, Provider leaveProvider, Provider settingsProvider, Provider approverProvider) {
    return new LeaveDashboardFactory(apiServiceProvider, infoProvider, leaveProvider, settingsProvider, approverProvider);
  }

  @Override
  public SessionManager get() {
    return new SessionManager(((KioskApi)this.apiServiceProvider.get()), ((PinStore)this.infoProvider.get()), ((AccountRepository)this.leaveProvider.get()), ((KioskSettingsStore)this.settingsProvider.get()), ((EndpointStore)this.approverProvider.get()));
  }
}
