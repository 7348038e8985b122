package nz.co.evvano.kiosk.fragments;

import app.leave.PayslipsPresenter;

import app.payroll.PayslipDownloader;

import r5.a_2;

/**
 * Fills PayslipListFragment's presenter and downloadService from their providers. Both fields must
 * stay visible to this package.
 */
public final class PayslipListFragment_MembersInjector implements a_2<PayslipListFragment> {
  private final v5.a_2<PayslipsPresenter> presenterProvider;

  private final v5.a_2<PayslipDownloader> downloadServiceProvider;

  public PayslipListFragment_MembersInjector(v5.a_2<PayslipsPresenter> presenterProvider,
      v5.a_2<PayslipDownloader> downloadServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static a_2<PayslipListFragment> create(
      v5.a_2<PayslipsPresenter> presenterProvider,
      v5.a_2<PayslipDownloader> downloadServiceProvider) {
    return new PayslipListFragment_MembersInjector(presenterProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(PayslipListFragment instance) {
    // Presenter first, then download service. Each provider is asked once per injected fragment.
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
