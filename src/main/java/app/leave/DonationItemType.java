/*
 * Names the four kinds of donation-list rows and pairs each with the layout resource it is drawn
 * from, which getLayoutId returns.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import nz.co.evvano.kiosk.R;

public enum DonationItemType {
   DONATION(R.layout.item_donation),
   DONATION_INFORMATION(R.layout.item_donation_information),
   DONATION_HEADER(R.layout.item_donation_header),
   NETWORK(R.layout.item_network_error_state);

   private final int layoutId;
   private static final EnumEntries entries;

   private DonationItemType(int layoutId) {
      this.layoutId = layoutId;
   }

   public final int getLayoutId() {
      return this.layoutId;
   }

   static {
      // entries is filled once, from values(), when the enum class is first initialised.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
