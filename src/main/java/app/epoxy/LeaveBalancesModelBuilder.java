/*
 * Chainable builder contract for the leave balances row: each setter returns the builder, so the
 * tab, date, listener and id calls chain.
 */
package app.epoxy;

import android.view.View;

public interface LeaveBalancesModelBuilder {
    LeaveBalancesModelBuilder setLeftTab(LeaveBalancesModelBase.TabContainer tabContainer);
    LeaveBalancesModelBuilder id(long id);
    LeaveBalancesModelBuilder setRightTab(LeaveBalancesModelBase.TabContainer tabContainer);
    LeaveBalancesModelBuilder setClickListener(View.OnClickListener onClickListener);
    LeaveBalancesModelBuilder setBalanceDate(String str);
}
