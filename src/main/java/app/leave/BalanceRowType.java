/*
 * Lists the row kinds of the balance list, each bound to the layout resource id that getLayoutRes
 * returns for inflating that row.
 */
package app.leave;

import nz.co.evvano.kiosk.R;

public enum BalanceRowType {
    HEADER(R.layout.item_balance_header),
    YTD(R.layout.item_balance_year_to_date),
    LEAVE_BALANCE(R.layout.item_balance_leave_balance),
    EMPTY_STATE(R.layout.item_epoxy_empty_state),
    NETWORK(R.layout.item_network_error_state);

    private final int layoutRes;

    BalanceRowType(int i) {
        this.layoutRes = i;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }
}
