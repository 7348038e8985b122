package app.network;

import android.os.Build;

/**
 * Interceptor that will add User Agent information to all requests
 */
public final class UserAgentInterceptor implements p7.x_2 {

    /**
     * Built once per instance, so the SDK level is read when the interceptor is created.
     */
    private final String userAgent = "Wagebook/11925 okhttp/4.11.0 Android/" + Build.VERSION.SDK_INT;

    @Override
    public p7.e0_2 a(p7.x_2.a_2 chain) {
        return chain.a(chain.d().i()
                .d("User-Agent", userAgent)
                .a());
    }
}
