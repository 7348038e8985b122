/*
 * Describes the profile and preferences screen as data. ProfileField constants name each item and
 * carry its label resource. ProfileRow subclasses wrap a field into field, header, single-action
 * or switch rows. ErrorFieldMapper turns server validation keys back into the same ProfileField
 * type that the rows use as titles. Switch rows send every toggle to the EventBus before the
 * caller's listener runs. Row equality compares title and shown data but never the click or switch
 * callbacks.
 */
package app.leave;

import android.widget.CompoundButton;
import app.payroll.EventBus;
import app.payroll.FeatureFlags;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.event.PreferencesChangeEmailNotificationSetting;

public interface ProfileContract {
    /**
     * Shared singleton, so callers write ProfileContract.Companion.toField(...) without creating a
     * mapper.
     */
    ErrorFieldMapper Companion = ErrorFieldMapper.INSTANCE;

    public static final class ErrorFieldMapper {
        static final ErrorFieldMapper INSTANCE = new ErrorFieldMapper();

        /**
         * Matches the key exactly and case-sensitively, accepting both flat keys and nested
         * address.* keys; e.g. "suburb" and "address.autoAddressLine3" both yield SUBURB. Any
         * other key, such as "postcode" in lower case, returns null, so callers must handle a
         * missing field.
         */
        public final ProfileField toField(String errorField) {
            // Null is rejected here with a named-parameter exception rather than reaching the
            // string switch.
            Intrinsics.checkNotNullParameter(errorField, "errorField");

            switch (errorField) {
                case "city":
                    return ProfileField.CITY;
                case "state":
                    return ProfileField.STATE;
                case "suburb":
                    return ProfileField.SUBURB;
                case "postCode":
                    return ProfileField.POSTCODE;
                case "addressLine1":
                    return ProfileField.ADDRESS_LINE1;
                case "addressLine2":
                    return ProfileField.ADDRESS_LINE2;
                // Nested address keys collapse onto the same fields as their flat counterparts; no
                // key maps to SUBURB_AU, and CITY is reachable only through "city".
                case "address.autoAddressLine3":
                    return ProfileField.SUBURB;
                case "address.autoPostCode":
                    return ProfileField.POSTCODE;
                case "address.state":
                    return ProfileField.STATE;
            }

            // Fields such as NAME, EMAIL, PHONE and COUNTRY have no key here and are never
            // returned.
            return null;
        }

        public final String getPrivacyUrl() {
            return PRIVACY_URL;
        }

        /**
         * Computed once when ErrorFieldMapper is initialised, so the region flag is read a single
         * time and a later change to FeatureFlags does not switch the URL.
         */
        private static final String PRIVACY_URL = FeatureFlags.INSTANCE.isAustralia()
                ? "https://www.vendor-au.example/privacy/"
                : "https://www.vendor-nz.example/privacy/";

        // No public constructor, access via Companion or INSTANCE
        private ErrorFieldMapper() {}
    }

    /**
     * Each constant carries the string resource for its label; name() is also the payload of
     * switch-toggle events, so renaming a constant changes what the bus receives.
     */
    public enum ProfileField {
        PREFERENCE_EMAIL(R.string.profile_preference_email),
        HEADER(R.string.profile_header),
        NAME(R.string.profile_name),
        EMAIL(R.string.profile_email),
        PHONE(R.string.profile_phone),
        ADDRESS_LINE1(R.string.profile_address_line1),
        ADDRESS_LINE2(R.string.profile_address_line2),
        SUBURB(R.string.profile_suburb),
        SUBURB_AU(R.string.profile_suburb_au),
        CITY(R.string.profile_city),
        STATE(R.string.profile_state),
        POSTCODE(R.string.profile_postcode),
        COUNTRY(R.string.profile_country),
        HEADER_PREFERENCE(R.string.profile_header_preference),
        LOGOUT(R.string.profile_logout),
        LABEL(R.string.profile_label),
        ADD_APPROVER(R.string.profile_add_approver),
        EMAIL_LEAVE_REQUESTS_AS_CREATED(R.string.profile_email_leave_requests_as_created),
        HEADER_EMAIL_PREFERENCES(R.string.profile_header_email_preferences),
        EMAIL_DIGEST_LEAVE_REQUESTS(R.string.profile_email_digest_leave_requests),
        EMAIL_CHANGE_DETAILS(R.string.profile_email_change_details),
        HEADER_USER_MANAGEMENT(R.string.profile_header_user_management),
        /**
         * These two take their labels from preferences_ resources rather than profile_ ones.
         */
        EMAIL_CHANGE_TIMELOGS(R.string.preferences_email_digest_timelogs),
        HEADER_GENERAL(R.string.preferences_header_general);

        ProfileField(int labelRes) {
            this.labelRes = labelRes;
        }

        private final int labelRes;

        public final int getLabelRes() {
            return labelRes;
        }

        private static final EnumEntries<ProfileField> ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Nested rows call the marker constructor with null; the marker is ignored and it simply runs
     * the private no-arg constructor.
     */
    abstract class ProfileRow {
        public ProfileRow(DefaultConstructorMarker marker) {
            this();
        }

        private ProfileRow() {}

        /**
         * Label/value row whose value may be null; equality and hashing use title and value, with
         * a null value hashing as 0.
         */
        public static final class FieldRow extends ProfileRow {
            private final ProfileField title;
            private String value;

            public FieldRow(ProfileField title, String value) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
                this.value = value;
            }

            public final ProfileField getTitle() {
                return this.title;
            }

            public final String getValue() {
                return this.value;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FieldRow)) {
                    return false;
                }
                FieldRow otherRow = (FieldRow) other;
                if (this.title != otherRow.title) {
                    return false;
                }
                return Intrinsics.areEqual(this.value, otherRow.value);
            }

            public int hashCode() {
                return (this.title.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
            }

            public String toString() {
                return "FieldDescriptor(title=" + this.title + ", value=" + this.value + ")";
            }
        }

        public static final class HeaderRow extends ProfileRow {
            private final ProfileField title;

            public HeaderRow(ProfileField title) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            public final ProfileField getTitle() {
                return this.title;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof HeaderRow)) {
                    return false;
                }
                HeaderRow otherRow = (HeaderRow) other;
                return this.title == otherRow.title;
            }

            public int hashCode() {
                return this.title.hashCode();
            }

            public String toString() {
                return "HeaderDescriptor(title=" + this.title + ")";
            }
        }

        /**
         * Row with a non-null value and a click callback that defaults to a no-op; equality and
         * hashing ignore onClick, so two rows that differ only in their action compare equal.
         */
        public static final class SingleRow extends ProfileRow {
            private final ProfileField title;
            private final String value;
            private Function0<Unit> onClick = () -> Unit.INSTANCE;

            public SingleRow(ProfileField title, String value) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(value, "value");
                this.title = title;
                this.value = value;
            }

            /**
             * Runs the two-argument constructor first, which installs the no-op, then replaces it
             * with onClick.
             */
            public SingleRow(ProfileField title, String value, Function0<Unit> onClick) {
                this(title, value);
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                this.onClick = onClick;
            }

            // Default-argument bridge: bit 2 of mask means no value was given
            public SingleRow(ProfileField title, String value, Function0<Unit> clickAction, int mask, DefaultConstructorMarker marker) {
                // Example: mask 2 turns any passed value into "", while mask 0 keeps it;
                // clickAction is always forwarded and must be non-null or the three-argument
                // constructor throws.
                this(title, (mask & 2) != 0 ? "" : value, clickAction);
            }

            public final Function0<Unit> getOnClick() {
                return onClick;
            }

            public final ProfileField getTitle() {
                return title;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SingleRow)) {
                    return false;
                }
                SingleRow otherRow = (SingleRow) other;
                if (this.title != otherRow.title) {
                    return false;
                }
                return Intrinsics.areEqual(this.value, otherRow.value);
            }

            public int hashCode() {
                return (this.title.hashCode() * 31) + this.value.hashCode();
            }

            public String toString() {
                return "SingleRowDescriptor(title=" + this.title + ", value=" + this.value + ")";
            }
        }

        /**
         * Toggle row with a nullable description, a mutable on/off state and a listener; equality
         * and hashing cover title, description and switchOn but not the listener, so setSwitchOn
         * changes both results.
         */
        public static final class SwitchRow extends ProfileRow {
            private final ProfileField title;
            private final String description;
            private Function2<CompoundButton, Boolean, Unit> onSwitchChanged;
            private boolean switchOn;

            /**
             * Each toggle posts a PreferencesChangeEmailNotificationSetting carrying the field's
             * enum name, then runs the given listener.
             */
            public SwitchRow(ProfileField title, String description, boolean switchOn, Function2<CompoundButton, Boolean, Unit> onSwitchChanged) {
                // The three-argument constructor runs first and sets a no-op listener, which the
                // wrapper assigned below then replaces.
                this(title, description, switchOn);

                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(onSwitchChanged, "onSwitchChanged");

                // The wrapper captures title and the caller's listener; e.g. toggling an
                // EMAIL_DIGEST_LEAVE_REQUESTS row posts the string "EMAIL_DIGEST_LEAVE_REQUESTS"
                // and then returns whatever that listener returns.
                this.onSwitchChanged = (button, isChecked) -> {
                    EventBus.INSTANCE.post(
                        new PreferencesChangeEmailNotificationSetting(title.name()));
                    return onSwitchChanged.invoke(button, isChecked);
                };
            }

            public final String getDescription() {
                return description;
            }

            public final Function2<CompoundButton, Boolean, Unit> getOnSwitchChanged() {
                return onSwitchChanged;
            }

            public final boolean isSwitchOn() {
                return switchOn;
            }

            public final ProfileField getTitle() {
                return title;
            }

            /**
             * Only updates the stored state; it neither calls onSwitchChanged nor posts an event.
             */
            public final void setSwitchOn(boolean switchOn) {
                this.switchOn = switchOn;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SwitchRow)) {
                    return false;
                }
                SwitchRow otherRow = (SwitchRow) other;
                if (this.title != otherRow.title) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.description, otherRow.description)) {
                    return false;
                }
                return this.switchOn == otherRow.switchOn;
            }

            public int hashCode() {
                int result = this.title.hashCode();
                // Standard 31-multiplier chain: title, then description (0 when null), then 1 if
                // switched on, else 0.
                int result2 = ((result * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31;
                boolean z = this.switchOn;
                if (z) {
                    z = true;
                }
                return result2 + (z ? 1 : 0);
            }

            public String toString() {
                return "SwitchDescriptor(title=" + this.title + ", description=" + this.description + ", switchOn=" + this.switchOn + ")";
            }

            /**
             * Rows built with this constructor alone post no bus event on toggle; the default
             * listener only rejects a null button and returns Unit.
             */
            public SwitchRow(ProfileField title, String description, boolean switchOn) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
                this.description = description;
                this.switchOn = switchOn;
                onSwitchChanged = (button, z) -> {
                    Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
                    return Unit.INSTANCE;
                };
            }
        }
    }
}
