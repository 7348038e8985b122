/*
 * Enum of summary row kinds. Each kind carries the int passed to its constructor from R.layout,
 * which getLayoutResId returns.
 */
package app.leave;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import nz.co.evvano.kiosk.R;

public enum SummaryItemType {
    HEADER(R.layout.item_summary_detail_header),
    ELEMENT(R.layout.item_summary_detail_element),
    ELEMENT_DARK(R.layout.item_summary_detail_element_dark),
    SUB_ELEMENT(R.layout.item_summary_detail_sub_element),
    TOTAL(R.layout.item_summary_detail_total),
    NETWORK(R.layout.item_network_error_state);

    /**
     * Wraps values() in declaration order, as Kotlin's enumEntries does for enum classes.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int layoutResId;

    private SummaryItemType(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }
}
