package perf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.logging.AppLogger;
import okhttp3.HttpUrl;

public abstract class PerfUtils {

    /**
     * Stays null until a lookup succeeds. A failed lookup returns false without caching, so later
     * calls retry.
     */
    private static Boolean logcatEnabledCache = null;


    /**
     * @param expression A boolean expression
     * @param errorMessage The exception message to use if the check fails
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Check whether perf logcat is enabled or not.
     *
     * @param context the context
     * @return true if enabled else false
     */
    public static boolean isLogcatEnabled(Context context) {
        if (logcatEnabledCache != null) {
            return logcatEnabledCache.booleanValue();
        }
        try {
            ApplicationInfo info =
                    context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle throws NullPointerException, which is caught below. An
            // absent key reads as false.
            logcatEnabledCache = Boolean.valueOf(info.metaData.getBoolean("firebase_performance_logcat_enabled", false));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            AppLogger.getInstance().debug("No perf logcat meta data found " + e.getMessage());
            return false;
        }
        return logcatEnabledCache.booleanValue();
    }


    /**
     * Clamps into the int range instead of wrapping. 3,000,000,000 gives 2,147,483,647, where a
     * plain cast would go negative.
     */
    public static int toSaturatedInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * When HttpUrl.parse returns null, the input comes back unchanged.
     */
    public static String stripCredentialsAndQuery(String rawUrl) {
        HttpUrl uri;
        String sanitizedUrl = rawUrl;

        uri = HttpUrl.parse(rawUrl);
        if (uri != null) {
            // Clear user name, password, query and fragment of the parsed URL.
            sanitizedUrl =
                    uri
                            .newBuilder()
                            .username("")
                            .password("")
                            .query(null)
                            .fragment(null)
                            .toString();
        }
        return sanitizedUrl;
    }

    /**
     * Cuts a URL to at most maxLength characters, preferring to end just before a '/'. maxLength
     * must not be negative, or charAt throws.
     */
    public static String truncateAtPathSegment(String sanitizedUrl, int maxLength) {
        String truncated;
        if (sanitizedUrl.length() <= maxLength) {
            return sanitizedUrl;
        }

        if (sanitizedUrl.charAt(maxLength) == '/') {
            truncated = sanitizedUrl.substring(0, maxLength);
        } else {
            HttpUrl uri = HttpUrl.parse(sanitizedUrl);

            // If there is no parse result, or no '/' in uri.encodedPath() or in the first maxLength
            // characters, the cut falls exactly at maxLength.
            if (uri == null) {
                truncated = sanitizedUrl.substring(0, maxLength);
            } else if ((uri.encodedPath().lastIndexOf('/') < 0)
                    || (sanitizedUrl.lastIndexOf('/', maxLength - 1) < 0)) {
                truncated = sanitizedUrl.substring(0, maxLength);
            } else {

                int lastPathSeparator = sanitizedUrl.lastIndexOf('/', maxLength - 1);
                truncated = sanitizedUrl.substring(0, lastPathSeparator);
            }
        }

        return truncated;
    }
}
