/*
 * A stateless factory shared as one instance. Each get call builds a new
 * PayslipNavigationPresenter, so the presenter is not shared unless the caller keeps it.
 */
package app.leave;

import dagger.internal.Factory;

public final class PayslipNavigationPresenterFactory implements Factory<PayslipNavigationPresenter> {
    private static final PayslipNavigationPresenterFactory INSTANCE = new PayslipNavigationPresenterFactory();

    public static PayslipNavigationPresenterFactory getInstance() {
        return INSTANCE;
    }

    public static PayslipNavigationPresenterFactory create() {
        return INSTANCE;
    }

    @Override
    public final PayslipNavigationPresenter get() {
        return new PayslipNavigationPresenter();
    }
}
