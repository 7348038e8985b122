/*
 * Keys for metadata events; UserId is the only constant, and getEntries returns a list built once
 * from values().
 */
package nz.co.evvano.kiosk.models.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MetaDataKey {
   UserId;

   private static final EnumEntries<MetaDataKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<MetaDataKey> getEntries() {
      return $ENTRIES;
   }
}
