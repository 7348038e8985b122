/*
 * Fills two fields of PayslipListFragment from Providers: presenter with a PayslipsPresenter and
 * downloadService with a PayslipDownloader. injectMembers asks each provider on every call,
 * presenter first, then the download service. Each static inject method does one direct field
 * write, so both fields must be visible within this package.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.PayslipsPresenter;

import app.payroll.PayslipDownloader;

import dagger.MembersInjector;

public final class PayslipListFragment_MembersInjector implements MembersInjector<PayslipListFragment> {
  private final Provider<PayslipsPresenter> presenterProvider;

  private final Provider<PayslipDownloader> downloadServiceProvider;

  public PayslipListFragment_MembersInjector(Provider<PayslipsPresenter> presenterProvider,
      Provider<PayslipDownloader> downloadServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<PayslipListFragment> create(
      Provider<PayslipsPresenter> presenterProvider,
      Provider<PayslipDownloader> downloadServiceProvider) {
    return new PayslipListFragment_MembersInjector(presenterProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(PayslipListFragment instance) {
    // The two writes are independent: if the first provider's get throws, downloadService is never
    // assigned.
    injectPresenter(instance, presenterProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  public static void injectPresenter(PayslipListFragment instance, PayslipsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDownloadService(PayslipListFragment instance,
      PayslipDownloader downloadService) {
    instance.downloadService = downloadService;
  }
}
