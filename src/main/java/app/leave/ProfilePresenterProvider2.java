/*
 * Dagger factory that builds a TaxSummaryPresenter2 from a payslip repository provider and a
 * payslip downloader provider. Each get call asks both providers again and returns a new
 * presenter; create only wraps the constructor.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.payroll.PayslipDownloader;
import app.repository.PayslipRepository;

public final class ProfilePresenterProvider2 implements Factory {
	private final Provider payslipRepositoryProvider;
	private final Provider payslipDownloaderProvider;

	public ProfilePresenterProvider2(Provider repositoryProvider, Provider downloaderProvider) {
		this.payslipRepositoryProvider = repositoryProvider;
		this.payslipDownloaderProvider = downloaderProvider;
	}

	@Override
	public TaxSummaryPresenter2 get() {
		// The raw providers are cast, so a provider that supplies another type fails here with a
		// ClassCastException.
		return new TaxSummaryPresenter2((PayslipRepository)this.payslipRepositoryProvider.get(), (PayslipDownloader)this.payslipDownloaderProvider.get());
	}

	public static ProfilePresenterProvider2 create(Provider repositoryProvider, Provider downloaderProvider) {
		return new ProfilePresenterProvider2(repositoryProvider, downloaderProvider);
	}

}
