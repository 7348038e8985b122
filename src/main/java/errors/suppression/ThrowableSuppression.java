/*
 * Adds one exception to another's suppressed list. It calls Throwable.addSuppressed directly when
 * the Android SDK level is 19 or higher, or unknown, and otherwise defers to
 * PlatformImplementations. The SDK level is read once, by reflection, when the nested holder class
 * is first used.
 */
package errors.suppression;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppression extends PlatformImplementations {

    private static final class SdkVersion {
        public static final SdkVersion INSTANCE;
        public static final Integer sdkInt;

        static {
            Integer num2;
            Integer num;
            INSTANCE = new SdkVersion();

            try {
                // Reflection lets this run where android.os.Build is absent; any failure here
                // leaves the level null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer)obj;
                } else {
                    num = null;
                }
            } catch (Throwable e) {
                num = null;
            }

            // Zero or negative levels are treated as unknown.
            if (num != null && (num.intValue() > 0)) {
                num2 = num;
            } else {
                num2 = null;
            }

            sdkInt = num2;
        }
    }

    // An unknown SDK version counts as new enough.
    private final boolean isAtLeastSdk(int sdkNumber) {
        Integer sdkInt = ThrowableSuppression.SdkVersion.sdkInt;
        boolean atLeast;
        if (sdkInt != null && sdkInt.intValue() < sdkNumber) {
            atLeast = false;
        } else {
            atLeast = true;
        }

        return atLeast;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // At level 18 this takes the superclass path; at level 21, or with an unknown level, it
        // calls Throwable.addSuppressed directly.
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }

    }
}
