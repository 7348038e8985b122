/*
 * Enumerates the row kinds of a payslip detail list, tying each kind to the Android layout
 * resource used to draw it.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import nz.co.evvano.kiosk.R;

public enum PayslipRowType2 {
    SUMMARY(R.layout.item_payslip_detail_summary),
    HEADER(R.layout.item_payslip_detail_header),
    ELEMENT_DARK(R.layout.item_payslip_detail_element_dark),
    ELEMENT(R.layout.item_payslip_detail_pay_element),
    MESSAGE(R.layout.item_payslip_detail_message),
    FREIGHTWAYS(R.layout.item_payslip_detail_pay_freightways_element),
    TOTAL(R.layout.item_payslip_detail_total),
    NETWORK(R.layout.item_network_error_state);

    private final int layoutRes;
    /**
     * Holds every constant in declaration order, from SUMMARY first to NETWORK last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private PayslipRowType2(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
