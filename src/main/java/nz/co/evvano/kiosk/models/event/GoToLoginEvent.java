/*
 * Immutable holder for the reason a move to login was requested, given as one EventSource value.
 */
package nz.co.evvano.kiosk.models.event;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public final class GoToLoginEvent {
   @NotNull
   private final EventSource source;

   public GoToLoginEvent(@NotNull EventSource source) {
      this.source = source;
   }

   @NotNull
   public final EventSource getSource() {
      return this.source;
   }

   @Keep
   public static enum EventSource {
      TIMEOUT,
      HTTP_CODE_401,
      LOGGED_OUT;

      private static final EnumEntries<EventSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

      @NotNull
      public static EnumEntries<EventSource> getEntries() {
         return $ENTRIES;
      }
   }
}
