/*
 * Event carrying a non-fatal Throwable plus an optional bundle of extra parameters; every
 * constructor ends in the first one, which stores both unchanged.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonFatalErrorEvent extends AnalyticsEvent {
   @NotNull
   private final Throwable error;
   @Nullable
   private final Bundle params;

   public NonFatalErrorEvent(@NotNull Throwable error, @Nullable Bundle params) {
      super((DefaultConstructorMarker)null);
      this.error = error;
      this.params = params;
   }

   // Default-arguments form: bit 2 of the mask means params was left out and becomes null.
   public NonFatalErrorEvent(Throwable error, Bundle params, int mask, DefaultConstructorMarker constructorMarker) {
      this(error, (mask & 2) != 0 ? null : params);
   }

   /**
    * Turns the key-value pairs into a bundle with bundleOf, passing a copy of the array; with no
    * pairs, params is an empty bundle rather than null.
    */
   public NonFatalErrorEvent(@NotNull Throwable error, @NotNull Pair... pairs) {
      this(error, BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length)));
   }

   @NotNull
   public final Throwable getError() {
      return this.error;
   }

   /**
    * Null when the event was built with a null params, or through the default-arguments form with
    * bit 2 of the mask set, for example mask 2.
    */
   @Nullable
   public final Bundle getParams() {
      return this.params;
   }
}
