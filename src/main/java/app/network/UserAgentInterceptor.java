/*
 * Rewrites every request passing through the chain so it carries one fixed User-Agent string,
 * ending with the device's Android SDK level.
 */
package app.network;

import okhttp3.Response;
import android.os.Build;

/**
 * Interceptor that will add User Agent information to all requests
 */
public final class UserAgentInterceptor implements okhttp3.Interceptor {

    private final String userAgent = "Wagebook/11925 okhttp/4.11.0 Android/" + Build.VERSION.SDK_INT;

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        // header() replaces any existing User-Agent instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build());
    }
}
