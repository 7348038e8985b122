package app.payroll

import dagger.internal.Factory

/**
 * An app-wide object the DI graph hands to the kiosk login presenter and, wrapped in
 * DownloadHelper, to the application at start. Nothing in the app calls a member of it.
 */
class DownloadService

class DownloadHelper(val downloadService: DownloadService)

class DownloadServiceFactory : Factory<DownloadService> {
    override fun get(): DownloadService = DownloadService()

    companion object {
        @JvmStatic
        fun create(): DownloadServiceFactory = DownloadServiceFactory()
    }
}
