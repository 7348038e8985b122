package nz.co.evvano.kiosk.fragments;

import app.leave.PayslipSelectionView;

import app.payroll.PayslipDownloader;

import r5.a_2;

/**
 * Fills PayslipDetailFragment's presenter and downloadService from their providers. Both fields
 * must stay visible to this package.
 */
public final class PayslipDetailFragment_MembersInjector implements a_2<PayslipDetailFragment> {
  private final v5.a_2<PayslipSelectionView> presenterProvider;

  private final v5.a_2<PayslipDownloader> downloadServiceProvider;

  public PayslipDetailFragment_MembersInjector(v5.a_2<PayslipSelectionView> presenterProvider,
      v5.a_2<PayslipDownloader> downloadServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static a_2<PayslipDetailFragment> create(
      v5.a_2<PayslipSelectionView> presenterProvider,
      v5.a_2<PayslipDownloader> downloadServiceProvider) {
    return new PayslipDetailFragment_MembersInjector(presenterProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(PayslipDetailFragment instance) {
    // Presenter first, then download service. Each provider is asked once per injected fragment.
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
