/*
 * User action event named ipk_preferences_email_toggle, carrying the chosen email notification
 * setting as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class PreferencesChangeEmailNotificationSetting extends UserActionEvent {
   public PreferencesChangeEmailNotificationSetting(@NotNull final String setting) {
      super("ipk_preferences_email_toggle", createParams(setting), null);
   }

   /**
    * Stores the setting string unchanged under ipk_param_email_setting, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String setting) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_email_setting", setting);
      return bundle;
   }
}
