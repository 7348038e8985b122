/*
 * Ties each agenda row kind to the layout resource used to inflate it, returned by getLayoutRes;
 * entries lists every constant in declaration order.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import nz.co.evvano.kiosk.R;

public enum AgendaViewType {
    HEADER(R.layout.item_leave_agenda_week),
    LEAVE_ITEM(R.layout.item_leave_agenda),
    NETWORK(R.layout.item_network_error_state);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int layoutRes;

    AgendaViewType(int i) {
        this.layoutRes = i;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
