/*
 * Tracks which server endpoint is in use, saving the choice by enum name under
 * lastLoginEndpointType and restoring it in the constructor. Each change, and the constructor,
 * also sets the Australia flag in FeatureFlags, which is on only for AU4. Host and scheme come
 * from splitting the endpoint's URL at its first "://".
 */
package app.secure;

import android.content.SharedPreferences;

import java.util.Locale;

import app.payroll.FeatureFlags;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EndpointStore {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private EndpointType endpointType;
    private final SharedPreferences preferences;

    public final String getHost() {
        String host = this.endpointType.getUrl();
        host = host.substring(StringsKt.indexOf(this.endpointType.getUrl(), "://", 0, false) + 3, this.endpointType.getUrl().length());
        Intrinsics.checkNotNullExpressionValue(host, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return host;
    }

    public final String getBaseUrl() {
        return this.endpointType.getUrl();
    }

    public final EndpointType getEndpointType() {
        return this.endpointType;
    }

    /**
     * Returns the text before the first "://", e.g. "https" for an https URL, and relies on the
     * same separator as getHost.
     */
    public final String getScheme() {
        String scheme = this.endpointType.getUrl();
        scheme = scheme.substring(0, StringsKt.indexOf(this.endpointType.getUrl(), "://", 0, false));
        Intrinsics.checkNotNullExpressionValue(scheme, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return scheme;
    }

    public final boolean isDefault() {
        return EndpointType.DEFAULT == this.endpointType;
    }

    public final void useDefaultEndpoint() {
        this.setEndpointType(EndpointType.DEFAULT);
    }

    public final void setEndpointTypeName(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.setEndpointType(this.parseEndpointType(type));
    }

    /**
     * Updates the in-memory type, the Australia flag and the stored name together. The name
     * written here is what the constructor parses on the next start.
     */
    public final void setEndpointType(EndpointType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.endpointType = type;
        FeatureFlags.setAustralia(type == EndpointType.AU4);
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("lastLoginEndpointType", type.name());
        editor.apply();
    }

    /**
     * Trims and upper-cases with Locale.ROOT before valueOf, so " demo " selects DEMO. A name that
     * matches no constant throws IllegalArgumentException.
     */
    private final EndpointType parseEndpointType(String type) {
        String name = StringsKt.trim(type).toString();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        name = name.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toUpperCase(locale)");
        return EndpointType.valueOf(name);
    }

    public EndpointStore(SharedPreferences sharedPreferences) {
        super();
        this.preferences = sharedPreferences;
        this.endpointType = EndpointType.DEFAULT;
        // A stored name is parsed the same way as input to setEndpointTypeName, so an unrecognized
        // stored name throws from the constructor.
        String typeStr = this.preferences.getString("lastLoginEndpointType", null);
        if (typeStr != null) {
            this.endpointType = this.parseEndpointType(typeStr);
        }
        // Set here as well because restoring from preferences does not go through setEndpointType.
        FeatureFlags.setAustralia(this.endpointType == EndpointType.AU4);

    }

    /**
     * PROD and DEFAULT have the same URL but are separate constants, so isDefault and the stored
     * name can tell them apart.
     */
    public static enum EndpointType {
        PROD("https://secure2.vendor.example"),
        DEMO("https://demo.vendor.example"),
        TEST("https://nz3.test.vendor.example"),

        AU4("https://au4.test.othervendor.example"),
        DEFAULT("https://secure2.vendor.example");

        private final String url;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public final String getUrl() {
            return this.url;
        }

        private EndpointType(String url) {
            this.url = url;
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
