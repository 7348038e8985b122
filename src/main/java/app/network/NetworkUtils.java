/*
 * Reports whether the device has a connected active network, and whether a failed request counts
 * as a network error. The outer class's static methods forward to one shared Companion instance,
 * so Java callers need no instance of their own.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.SocketTimeoutException;

public abstract class NetworkUtils {
    public static final NetworkUtils.NetworkChecks Companion = new NetworkUtils.NetworkChecks((DefaultConstructorMarker) null);

    public static boolean isConnected(ConnectivityManager connectivityManager) {
        return Companion.isConnected(connectivityManager);
    }

    public static boolean isNetworkError(ConnectivityManager connectivityManager, Error error) {
        return Companion.isNetworkError(connectivityManager, error);
    }

    public static final class NetworkChecks {

        private NetworkChecks() {}

        public NetworkChecks(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean isConnected(ConnectivityManager connectivityManager) {
            boolean connected;
            result: {
                NetworkInfo networkInfo;
                // A null manager or no active network gives false; true comes only from an active
                // network whose isConnected returns true.
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                } else {
                    networkInfo = null;
                }

                if (networkInfo != null) {
                    connected = networkInfo.isConnected();
                    if (connected) {
                        connected = true;
                        break result;
                    }
                }

                connected = false;
            }

            return connected;
        }

        // True when offline or when the error was caused by a socket timeout.
        public final boolean isNetworkError(ConnectivityManager connectivityManager, Error error) {
            // Only the direct cause is checked. While online, a SocketTimeoutException cause gives
            // true and no cause gives false; while offline, any error gives true.
            Intrinsics.checkNotNullParameter(error, "error");
            return !NetworkChecks.this.isConnected(connectivityManager) || error.getCause() instanceof SocketTimeoutException;
        }
    }
}
