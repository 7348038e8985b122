/*
 * Dagger factory that returns a new LeavePresenterImpl on each get(). It casts the Provider's
 * value to KioskSettingsRepository, which throws ClassCastException for any other type.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.KioskSettingsRepository;

public final class LeaveFactory implements Factory {
    private final Provider provider;

    public LeaveFactory(Provider provider) {
        this.provider = provider;
    }

    public static LeaveFactory create(Provider provider) {
        return new LeaveFactory(provider);
    }

    @Override
    public LeavePresenterImpl get() {
        return new LeavePresenterImpl((KioskSettingsRepository) this.provider.get());
    }
}
