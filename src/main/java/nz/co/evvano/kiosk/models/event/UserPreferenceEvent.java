/*
 * Base for analytics events that pair a preference name with a string value. The public
 * constructor ignores its marker and delegates to the private one, which passes null to the parent
 * and stores both fields.
 */
package nz.co.evvano.kiosk.models.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserPreferenceEvent extends AnalyticsEvent {
    private final String preference;
    private final String value;

    public UserPreferenceEvent(String preference, String value, DefaultConstructorMarker marker) {
        this(preference, value);
    }

    public final String getPreference() {
        return this.preference;
    }

    public final String getValue() {
        return this.value;
    }

    private UserPreferenceEvent(String preference, String value) {
        super(null);
        this.preference = preference;
        this.value = value;
    }
}
