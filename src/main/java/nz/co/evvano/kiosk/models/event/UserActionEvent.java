/*
 * Base for analytics events that carry an action name and an optional Bundle of params. Every
 * public constructor ends in the private one, which passes null to the parent and stores both
 * fields.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserActionEvent extends AnalyticsEvent {
	private final String action;
	private final Bundle params;

	// Bit 2 of the mask means params was left out and defaults to null.
	public UserActionEvent(String action, Bundle params, int mask, DefaultConstructorMarker marker) {
		this(action, (mask & 2) != 0 ? null : params, null);
	}

	public final String getAction() {
		return this.action;
	}

	public final Bundle getParams() {
		return this.params;
	}

	/**
	 * The marker is ignored and params pass through unchanged.
	 */
	public UserActionEvent(String action, Bundle params, DefaultConstructorMarker marker) {
		this(action, params);
	}

	private UserActionEvent(String action, Bundle params) {
		super(null);
		this.action = action;
		this.params = params;
	}
}
