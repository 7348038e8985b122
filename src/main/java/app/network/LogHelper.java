package app.network;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LogHelper {

    // Makes sure the logger companion is initialised before use.
    static {
        HttpLoggingInterceptor.Logger.Companion companion = HttpLoggingInterceptor.Logger.Companion;
    }

    /**
     * Static, so logging needs no instance of this abstract class.
     */
    public static void log(String s) {
        Platform.get().log(s, 4, null);
    }

}
