/*
 * User action event named ipk_post_timelog, carrying the note length as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

public final class PostTimelogEvent extends UserActionEvent {
   public PostTimelogEvent(final int noteLength) {
      super("ipk_post_timelog", createParams(noteLength), null);
   }

   /**
    * Stores noteLength as an int under ipk_param_note_length, in a new bundle.
    */
   private static Bundle createParams(int noteLength) {
      Bundle bundle = new Bundle();
      bundle.putInt("ipk_param_note_length", noteLength);
      return bundle;
   }
}
