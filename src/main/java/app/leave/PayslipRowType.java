/*
 * Enumerates the row kinds of the payslip and summary detail lists, nine in all, each carrying the
 * layout resource id that getLayoutRes returns for inflating that row.
 */
package app.leave;

import nz.co.evvano.kiosk.R;

public enum PayslipRowType {
    HEADER(R.layout.item_payslip_detail_header),
    ELEMENT_DARK(R.layout.item_payslip_detail_element_dark),
    ELEMENT(R.layout.item_summary_detail_element),
    TYPEELEMENT(R.layout.item_summary_detail_type_element),
    MESSAGE(R.layout.item_payslip_detail_message),
    TOTAL(R.layout.item_payslip_detail_total),
    SUBTOTAL(R.layout.item_summary_detail_subtotal),
    EMPTY_STATE(R.layout.item_epoxy_empty_state),
    NETWORK(R.layout.item_network_error_state);

    private final int layoutRes;

    PayslipRowType(int i) {
        this.layoutRes = i;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }
}
