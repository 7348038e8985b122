/*
 * Ten payslip section constants. entries wraps values() as a Kotlin EnumEntries list in
 * declaration order.
 */
package app.leave;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
public enum PayslipSection {
   MESSAGES,
   PAYMENTS,
   TOTAL_PAYMENTS,
   DEDUCTIONS,
   TOTAL_DEDUCTIONS,
   OTHER_BENEFITS,
   TOTAL_BENEFITS,
   FREIGHTWAYS_TOTAL_NET_AMOUNT,
   FREIGHTWAYS_TOTAL_GST,
   FREIGHTWAYS_TOTAL_AMOUNT;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
