/*
 * Fills two fields of PayslipDetailFragment from Providers: presenter with a PayslipSelectionView
 * and downloadService with a PayslipDownloader. injectMembers asks each provider on every call,
 * presenter first, then the download service. Each static inject method does one direct field
 * write, so both fields must be visible within this package.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.PayslipSelectionView;

import app.payroll.PayslipDownloader;

import dagger.MembersInjector;

public final class PayslipDetailFragment_MembersInjector implements MembersInjector<PayslipDetailFragment> {
  private final Provider<PayslipSelectionView> presenterProvider;

  private final Provider<PayslipDownloader> downloadServiceProvider;

  public PayslipDetailFragment_MembersInjector(Provider<PayslipSelectionView> presenterProvider,
      Provider<PayslipDownloader> downloadServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<PayslipDetailFragment> create(
      Provider<PayslipSelectionView> presenterProvider,
      Provider<PayslipDownloader> downloadServiceProvider) {
    return new PayslipDetailFragment_MembersInjector(presenterProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(PayslipDetailFragment instance) {
    // The two writes are independent: if the first provider's get throws, downloadService is never
    // assigned.
    injectPresenter(instance, presenterProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectPresenter(PayslipDetailFragment instance,
      PayslipSelectionView presenter) {
    instance.presenter = presenter;
  }

  public static void injectDownloadService(PayslipDetailFragment instance,
      PayslipDownloader downloadService) {
    instance.downloadService = downloadService;
  }
}
