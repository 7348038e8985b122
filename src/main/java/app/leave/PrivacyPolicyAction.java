/*
 * Zero-argument Kotlin function that calls privacyPolicy on its ApproverView and returns Unit.
 * buildProfileItems attaches it to the LABEL row.
 */
package app.leave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivacyPolicyAction extends Lambda implements Function0 {
	final ApproverView view;

	PrivacyPolicyAction(ApproverView view) {
		super(0);
		this.view = view;
	}

	@Override
	public Object invoke() {
		onClick();
		return Unit.INSTANCE;
	}

	public final void onClick() {
		this.view.privacyPolicy();
	}

}
