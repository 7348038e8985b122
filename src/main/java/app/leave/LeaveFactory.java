package app.leave;

import app.repository.KioskSettingsRepository;

/**
 * Each get builds a new LeavePresenterImpl; the provider's value is cast to
 * KioskSettingsRepository.
 */
public final class LeaveFactory implements u5.c_2 {
    private final v5.a_2 provider;

    public LeaveFactory(v5.a_2 provider) {
        this.provider = provider;
    }

    public static LeaveFactory create(v5.a_2 provider) {
        return new LeaveFactory(provider);
    }

    @Override
    public LeavePresenterImpl get() {
        return new LeavePresenterImpl((KioskSettingsRepository) this.provider.get());
    }
}
