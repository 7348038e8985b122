/*
 * User action event named ipk_download_tax_summary, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DownloadTaxSummaryEvent extends UserActionEvent {
   public DownloadTaxSummaryEvent() {
      super("ipk_download_tax_summary", null, 2, null);
   }
}
