/*
 * Static member injection for LoginActivity that assigns its fields directly. The field names
 * differ from the method names.
 */
package app.inject;

import app.leave.LoginPresenter;
import app.secure.EndpointStore;
import nz.co.evvano.kiosk.LoginActivity;

public final class LoginActivityInjector {
    private LoginActivityInjector() {
    }

    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }

    /**
     * The EndpointStore is stored in the field endpointProvider.
     */
    public static void injectEndpointProvider(LoginActivity instance, EndpointStore endpointProvider) {
        instance.endpointProvider = endpointProvider;
    }
}
