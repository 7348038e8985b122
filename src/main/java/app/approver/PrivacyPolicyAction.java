/*
 * No-argument function holding an ApproverSettingsView; invoking it calls the view's privacyPolicy
 * method and returns Unit, so a profile row can trigger it.
 */
package app.approver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivacyPolicyAction extends Lambda implements Function0 {
    final ApproverSettingsView view;

    PrivacyPolicyAction(ApproverSettingsView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        performPrivacyPolicy();
        return Unit.INSTANCE;
    }

    public final void performPrivacyPolicy() {
        view.privacyPolicy();
    }
}
