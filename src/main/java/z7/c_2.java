package z7;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class c_2 extends m_2 {
    public static final a_2 e = new a_2(null);
    /**
     * This is evaluated once at class load and is true only when m_2.a.h() holds and the device
     * runs API 29 or later.
     */
    private static final boolean f = m_2.a.h() && Build.VERSION.SDK_INT >= 29;
    private final List<a8.m_2> d;

    public c_2() {
        // Order matters here: e and i use the first adapter, in this order, whose a(sslSocket)
        // returns true.
        a8.m_2[] adapters = {a8.c_2.a.a(), new a8.l_2(a8.h_2.f.d()), new a8.l_2(a8.k_2.a.a()), new a8.l_2(a8.i_2.a.a())};
        ArrayList arrayList = new ArrayList();
        // keep only the socket adapters that are supported on this device
        for (a8.m_2 adapter : CollectionsKt.listOfNotNull(adapters)) {
            if (adapter.c()) {
                arrayList.add(adapter);
            }
        }
        this.d = arrayList;
    }

    @Override
    public c8.c_2 c(X509TrustManager trustManager) {
        c8.c_2 cleaner = a8.d_2.d.a(trustManager);
        // Falls back to the superclass result when a8.d_2.d.a returns null.
        return cleaner == null ? super.c(trustManager) : cleaner;
    }

    @Override
    public void e(SSLSocket sslSocket, String str, List protocols) {
        Object obj;
        Iterator<a8.m_2> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((a8.m_2) obj).a(sslSocket)) {
                    break;
                }
            }
        }
        a8.m_2 adapter = (a8.m_2) obj;
        // When no adapter matches, nothing is done and no exception is raised.
        if (adapter != null) {
            adapter.d(sslSocket, str, protocols);
        }
    }

    @Override
    public String i(SSLSocket sslSocket) {
        Object obj;
        Iterator<a8.m_2> it = this.d.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((a8.m_2) obj).a(sslSocket)) {
                    break;
                }
            }
        }
        a8.m_2 adapter = (a8.m_2) obj;
        if (adapter != null) {
            return adapter.b(sslSocket);
        }
        // Returns null when no retained adapter matches the socket.
        return null;
    }

    @Override
    public boolean k(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class a_2 {
        public /* synthetic */ a_2(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean b() {
            return c_2.f;
        }

        public final m_2 a() {
            // Returns null when b() is false, so callers must handle a null result.
            if (b()) {
                return new c_2();
            }
            return null;
        }

        private a_2() {
        }
    }
}
