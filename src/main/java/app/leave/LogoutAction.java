/*
 * Zero-argument Kotlin function that, when invoked, calls logoutAlertDialog on the ApproverView it
 * was built with and returns Unit.
 */
package app.leave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutAction extends Lambda implements Function0 {
	final ApproverView view;

	LogoutAction(ApproverView view) {
		super(0);
		this.view = view;
	}

	@Override
	public Object invoke() {
		onClick();
		return Unit.INSTANCE;
	}

	public final void onClick() {
		this.view.logoutAlertDialog();
	}

}
