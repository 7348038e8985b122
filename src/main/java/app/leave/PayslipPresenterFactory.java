/*
 * Dagger factory that builds a PayslipPresenter from two providers, one for LeaveBalanceRepository
 * and one for KioskSettingsRepository.
 */
package app.leave;

import javax.inject.Provider;

import app.repository.KioskSettingsRepository;
import app.repository.LeaveBalanceRepository;
import dagger.internal.Factory;

public final class PayslipPresenterFactory implements Factory {
   private final Provider payslipRepositoryProvider;
   private final Provider orgSettingsRepositoryProvider;

   public PayslipPresenterFactory(Provider payslipRepositoryProvider, Provider orgSettingsRepositoryProvider) {
      this.payslipRepositoryProvider = payslipRepositoryProvider;
      this.orgSettingsRepositoryProvider = orgSettingsRepositoryProvider;
   }

   public static PayslipPresenterFactory create(Provider payslipRepositoryProvider, Provider orgSettingsRepositoryProvider) {
      return new PayslipPresenterFactory(payslipRepositoryProvider, orgSettingsRepositoryProvider);
   }

   @Override
   public PayslipPresenter get() {
      // Each get call asks both providers again and returns a new presenter. The untyped providers
      // are cast, so a provider of the wrong type fails here with ClassCastException.
      return new PayslipPresenter((LeaveBalanceRepository)this.payslipRepositoryProvider.get(), (KioskSettingsRepository)this.orgSettingsRepositoryProvider.get());
   }
}
