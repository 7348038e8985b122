/*
 * A Dagger factory that builds a new TaxSummaryPresenter3 on each get call and takes the
 * repository and downloader from their providers each time. The static create method only wraps
 * the constructor.
 */
package app.leave;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.payroll.PayslipDownloader;
import app.repository.PayslipRepository;

public final class TaxSummaryPresenterFactory implements Factory<TaxSummaryPresenter3> {
    private final Provider<PayslipRepository> summaryRepositoryProvider;
    private final Provider<PayslipDownloader> downloadServiceProvider;

    public TaxSummaryPresenterFactory(
            Provider<PayslipRepository> summaryRepositoryProvider,
            Provider<PayslipDownloader> downloadService
    ) {
        this.summaryRepositoryProvider = summaryRepositoryProvider;
        this.downloadServiceProvider = downloadService;
    }

    public static TaxSummaryPresenterFactory create(
            Provider<PayslipRepository> summaryRepository,
            Provider<PayslipDownloader> downloadService
    ) {
        return new TaxSummaryPresenterFactory(summaryRepository, downloadService);
    }

    @Override
    public TaxSummaryPresenter3 get() {
        // The providers are queried on every call, so whether the repository and downloader are
        // shared depends on how those providers are scoped.
        return new TaxSummaryPresenter3(
                this.summaryRepositoryProvider.get(),
                this.downloadServiceProvider.get()
        );
    }
}
