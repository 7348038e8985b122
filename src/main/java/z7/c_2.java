/*
 * Android Platform implementation for okhttp on API 29 and later. The companion's a() returns an
 * instance only when the class-load flag f is true, and null otherwise. The constructor builds d,
 * the list of supported socket adapters, once. configureTlsExtensions and getSelectedProtocol each
 * scan d for the first adapter that matches the socket and delegate to it.
 */
package z7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class c_2 extends Platform {
    /**
     * Companion holder; callers reach b() and a() through e.
     */
    public static final a_2 e = new a_2(null);
    /**
     * This is evaluated once at class load and is true only when Platform.Companion.isAndroid()
     * holds and the device runs API 29 or later.
     */
    private static final boolean f = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Supported adapters in priority order, fixed after construction. The list may be empty, in
     * which case TLS configuration does nothing and no protocol is reported.
     */
    private final List<SocketAdapter> d;

    public c_2() {
        // Order matters here: configureTlsExtensions and getSelectedProtocol use the first adapter,
        // in this order, whose matchesSocket(sslSocket) returns true.
        SocketAdapter[] adapters = {Android10SocketAdapter.Companion.buildIfSupported(), new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())};
        // listOfNotNull removes a null from buildIfSupported before filtering. The three
        // DeferredSocketAdapter entries are always non-null, so only the first slot can be dropped
        // at that step.
        ArrayList arrayList = new ArrayList();
        // keep only the socket adapters that are supported on this device
        for (SocketAdapter adapter : CollectionsKt.listOfNotNull(adapters)) {
            if (adapter.isSupported()) {
                arrayList.add(adapter);
            }
        }
        this.d = arrayList;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        // Falls back to the superclass result when buildIfSupported returns null.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) {
        Object obj;
        // Linear search: obj ends as the first matching adapter, or null when the loop runs off
        // the end. With no match, the call returns without configuring the socket.
        Iterator<SocketAdapter> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        // Same first-match search as configureTlsExtensions, so both methods pick the same adapter
        // for a socket as long as matchesSocket answers consistently.
        Iterator<SocketAdapter> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        // A null here, when no adapter matches, tells the caller that no application protocol was
        // reported for this socket.
        return null;
    }

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        // The answer is given per hostname from the system network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class a_2 {
        public /* synthetic */ a_2(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean b() {
            return c_2.f;
        }

        /**
         * Returns a new c_2 on each call when b() is true. On older API levels or off Android it
         * returns null, so the caller must handle null.
         */
        public final Platform a() {
            if (b()) {
                return new c_2();
            }
            return null;
        }

        private a_2() {
        }
    }
}
