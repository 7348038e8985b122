/*
 * Field-free, stateless class that @Keep keeps from being removed or renamed.
 */
package nz.co.evvano.kiosk.models.event;

import androidx.annotation.Keep;

@Keep
public final class GoToUpdateVersion {
}
