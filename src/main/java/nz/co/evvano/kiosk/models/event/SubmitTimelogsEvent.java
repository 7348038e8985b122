/*
 * User action event named ipk_submit_timelog, carrying the number of drafts as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

public final class SubmitTimelogsEvent extends UserActionEvent {
   public SubmitTimelogsEvent(final int draftCount) {
      super("ipk_submit_timelog", createParams(draftCount), null);
   }

   /**
    * Stores draftCount as an int under ipk_param_draft_count, in a new bundle per event.
    */
   private static Bundle createParams(int draftCount) {
      Bundle bundle = new Bundle();
      bundle.putInt("ipk_param_draft_count", draftCount);
      return bundle;
   }
}
