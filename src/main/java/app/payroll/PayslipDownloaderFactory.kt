/*
 * Builds a PayslipDownloader for the DI graph from an endpoint store and an account repository,
 * each read from its provider.
 */
package app.payroll

import app.repository.AccountRepository
import app.secure.EndpointStore
import dagger.internal.Factory
import javax.inject.Provider

class PayslipDownloaderFactory(
    private val endpointStoreProvider: Provider<EndpointStore>,
    private val accountRepositoryProvider: Provider<AccountRepository>
) : Factory<PayslipDownloader> {
    /**
     * Each call reads both providers afresh and makes a new downloader; whether those inputs are
     * shared depends on the providers.
     */
    override fun get(): PayslipDownloader =
        PayslipDownloader(endpointStoreProvider.get(), accountRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            endpointStoreProvider: Provider<EndpointStore>,
            accountRepositoryProvider: Provider<AccountRepository>
        ): PayslipDownloaderFactory = PayslipDownloaderFactory(endpointStoreProvider, accountRepositoryProvider)
    }
}
