/*
 * Abstract event that pairs a MetaDataKey with a string value; both are fixed at construction and
 * read through the getters.
 */
package nz.co.evvano.kiosk.models.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class MetaDataEvent extends AnalyticsEvent {
   @NotNull
   private final MetaDataKey data;
   @NotNull
   private final String value;

   /**
    * Public route for subclasses; the marker argument is ignored and only gives this constructor a
    * signature distinct from the private one.
    */
   public MetaDataEvent(MetaDataKey data, String value, DefaultConstructorMarker constructorMarker) {
      this(data, value);
   }

   private MetaDataEvent(MetaDataKey data, String value) {
      super((DefaultConstructorMarker)null);
      this.data = data;
      this.value = value;
   }

   @NotNull
   public final MetaDataKey getData() {
      return this.data;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
