/*
 * No-argument function holding an ApproverSettingsView; invoking it asks that view for its logout
 * alert dialog and returns Unit.
 */
package app.approver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutAction extends Lambda implements Function0 {
    final ApproverSettingsView view;

    LogoutAction(ApproverSettingsView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        performLogout();
        return Unit.INSTANCE;
    }

    public final void performLogout() {
        view.logoutAlertDialog();
    }
}
