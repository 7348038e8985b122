/*
 * Keys that code passes to TaxSummaryView3.getLabel to get display text, one per tax summary label
 * or title; ENTRIES lists them in declaration order.
 */
package app.leave;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
public enum TaxSummaryLabel {
    TITLE_TAX_YEAR,
    TAX_YEAR,
    TAX_NUMBER,
    TAX_CODE,
    TITLE_TAXABLE_EARNINGS,
    TITLE_TOTAL_TAXABLE_EARNINGS,
    LEGEND_AMOUNT,
    TITLE_TOTAL_DEDUCTIONS,
    TITLE_TAX_DEDUCTIONS,
    TITLE_TOTAL_TAX_DEDUCTIONS,
    TITLE_SUPERANNUATION,
    TITLE_SUPERANNUATION_HEADER,
    TITLE_ADDITIONAL_TOTALS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
