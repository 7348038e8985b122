/*
 * Singleton two-argument callback that discards whatever the logout request returns, letting
 * SessionManager.logout fire the request without waiting on or reacting to its outcome.
 */
package app.repository;

import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LogoutCallback extends Lambda implements Function2 {
    public static final LogoutCallback INSTANCE = new LogoutCallback();

    LogoutCallback() {
        super(2);
    }

    // The logout response is ignored.
    public final void onResult(ResponseBody response, Error error) {
    }

    @Override
    public Object invoke(Object response, Object error) {
        onResult((ResponseBody) response, (Error) error);
        return Unit.INSTANCE;
    }
}
