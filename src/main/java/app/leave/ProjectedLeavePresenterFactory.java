/*
 * Dagger factory that builds a ProjectedLeavePresenter from a ProjectedLeaveStore provider and a
 * KioskSettingsRepository provider.
 */
package app.leave;

import javax.inject.Provider;

import app.repository.KioskSettingsRepository;
import app.repository.ProjectedLeaveStore;
import dagger.internal.Factory;

public final class ProjectedLeavePresenterFactory implements Factory {
   private final Provider projectedLeaveRepositoryProvider;
   private final Provider orgSettingsRepositoryProvider;

   public ProjectedLeavePresenterFactory(Provider projectedLeaveRepositoryProvider, Provider orgSettingsRepositoryProvider) {
      this.projectedLeaveRepositoryProvider = projectedLeaveRepositoryProvider;
      this.orgSettingsRepositoryProvider = orgSettingsRepositoryProvider;
   }

   public static ProjectedLeavePresenterFactory create(Provider projectedLeaveRepositoryProvider, Provider orgSettingsRepositoryProvider) {
      return new ProjectedLeavePresenterFactory(projectedLeaveRepositoryProvider, orgSettingsRepositoryProvider);
   }

   @Override
   public ProjectedLeavePresenter get() {
      // Each get call asks both providers again and returns a new presenter. Because the presenter
      // caches its projection, each instance holds its own. A provider of the wrong type fails the
      // cast here.
      return new ProjectedLeavePresenter((ProjectedLeaveStore)this.projectedLeaveRepositoryProvider.get(), (KioskSettingsRepository)this.orgSettingsRepositoryProvider.get());
   }
}
