/*
 * Abstract base for event types; subclasses construct it through the public marker constructor,
 * whose argument is ignored.
 */
package nz.co.evvano.kiosk.models.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnalyticsEvent {
   private AnalyticsEvent() {
   }

   public AnalyticsEvent(DefaultConstructorMarker constructorMarker) {
      this();
   }
}
