/*
 * Builds download requests for payroll PDFs and hands them to the Android DownloadManager. Each
 * public method makes a file name and a URL under the base URL from EndpointStore, then calls
 * enqueueDownload. enqueueDownload adds a bearer token from AccountRepository and saves the file
 * in the public Downloads directory. The system service performs the transfer, and nothing is
 * returned to callers.
 */
package app.payroll

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.repository.AccountRepository
import app.secure.EndpointStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PayslipDownloader constructor(
    private val endpointProvider: EndpointStore,
    private val accountRepository: AccountRepository
) {

    /**
     * Reads the token when the request is built, so each download carries whatever token the
     * repository holds at that moment.
     */
    private fun enqueueDownload(context: Context, uri: Uri, fileName: String) {
        val destination = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(destination))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .addRequestHeader("Content-Type", "application/json")
            .addRequestHeader("Authorization", "Bearer ${accountRepository.getToken()}")

        // The cast throws if the service lookup returns null.
        val downloadManager =
            ContextCompat.getSystemService(context, DownloadManager::class.java) as DownloadManager
        // The returned download id is dropped, so nothing here can query or cancel the download.
        downloadManager.enqueue(request)
    }

    /**
     * Ids are turned into text with toString and joined with commas. For example, [12, 40] gives
     * "Payslips-<dd-MMM-yyyy>.pdf" and "?ids=12,40", while a single id gives the "Payslip-"
     * prefix.
     */
    fun downloadPayslips(context: Context, checkedIds: List<*>) {
        val fileName =
            "Payslip${if (checkedIds.size == 1) "-" else "s-"}${
                SimpleDateFormat(
                    "dd-MMM-yyyy",
                    Locale.ENGLISH
                ).format(Date())
            }.pdf"
        val uri =
            "${endpointProvider.getBaseUrl()}/api/v1/kiosk/download/payslips?ids=${checkedIds.joinToString(
                separator = ","
            )}".toUri()
        enqueueDownload(context, uri, fileName)
    }

    fun downloadTaxSummary(context: Context, year: String) {
        // The suffix is the last 8 digits of the current epoch milliseconds, so 1700000123456
        // gives "00123456". The year text is inserted unchanged into both the name and the path.
        val fileName = "TaxSummary-$year-${Date().time.toString().takeLast(8)}.pdf"
        val uri = "${endpointProvider.getBaseUrl()}/api/v1/kiosk/download/taxsummary/$year".toUri()
        enqueueDownload(context, uri, fileName)
    }

    fun downloadTaxYtdSummary(context: Context, year: String) {
        val fileName = "TaxSummary-$year-${Date().time.toString().takeLast(8)}.pdf"
        val uri =
            "${endpointProvider.getBaseUrl()}/api/v1/kiosk/download/taxytdsummary/$year".toUri()
        enqueueDownload(context, uri, fileName)
    }
}
