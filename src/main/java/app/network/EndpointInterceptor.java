package app.network;

import app.secure.EndpointStore;

import p7.c0_2;
import p7.e0_2;
import p7.x_2;

public final class EndpointInterceptor implements x_2 {

    private final EndpointStore endpointProvider;

    public EndpointInterceptor(EndpointStore endpointProvider) {
        i6.j_2.h(endpointProvider, "endpointProvider");
        this.endpointProvider = endpointProvider;
    }

    // Points the request URL at the endpoint supplied by the provider.
    @Override
    public e0_2 a(x_2.a_2 chain) {
        i6.j_2.h(chain, "chain");

        c0_2 request = chain.d();
        c0_2.a_2 builder = request.i();
        // Only the scheme and host come from the store. Both are read per request, so a change in
        // the store affects the next call without rebuilding anything.
        builder.p(request
                .k()
                .k()
                .z(endpointProvider.getScheme())
                .o(endpointProvider.getHost())
                .c());

        return chain.a(builder.a());
    }
}
