/*
 * Rewrites each outgoing request so its scheme and host come from the endpoint store, keeps the
 * path and query of the original URL, and then passes the request on.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import app.secure.EndpointStore;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class EndpointInterceptor implements Interceptor {

    private final EndpointStore endpointProvider;

    public EndpointInterceptor(EndpointStore endpointProvider) {
        Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        this.endpointProvider = endpointProvider;
    }

    // Points the request URL at the endpoint supplied by the provider.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Scheme and host are read per request, so a changed endpoint applies to the next call;
        // OkHttp throws IllegalArgumentException for a scheme other than http or https.
        builder.url(request
                .url()
                .newBuilder()
                .scheme(endpointProvider.getScheme())
                .host(endpointProvider.getHost())
                .build());

        return chain.proceed(builder.build());
    }
}
