package app.leave;

import app.payroll.PayslipDownloader;
import app.repository.PayslipRepository;

/**
 * Every get() creates a new TaxSummaryPresenter2. It calls get() on the repository argument, then
 * on the downloader argument, each time.
 */
public final class ProfilePresenterProvider2 implements u5.c_2 {
	private final v5.a_2 payslipRepositoryProvider;
	private final v5.a_2 payslipDownloaderProvider;

	public ProfilePresenterProvider2(v5.a_2 repositoryProvider, v5.a_2 downloaderProvider) {
		this.payslipRepositoryProvider = repositoryProvider;
		this.payslipDownloaderProvider = downloaderProvider;
	}

	@Override
	public TaxSummaryPresenter2 get() {
		return new TaxSummaryPresenter2((PayslipRepository)this.payslipRepositoryProvider.get(), (PayslipDownloader)this.payslipDownloaderProvider.get());
	}

	public static ProfilePresenterProvider2 create(v5.a_2 repositoryProvider, v5.a_2 downloaderProvider) {
		return new ProfilePresenterProvider2(repositoryProvider, downloaderProvider);
	}

}
