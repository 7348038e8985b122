/*
 * Dagger factory that builds a TimelogsPresenter from three providers: kiosk settings, timelog and
 * leave request repositories. Each get call builds a new presenter, casting each provider's value
 * to its repository type.
 */
package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import app.repository.TimelogRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimelogsPresenterFactory implements Factory<TimelogsPresenter> {
    private final Provider orgSettingsRepo;
    private final Provider timelogsRepo;
    private final Provider leaveRepo;

    public TimelogsPresenterFactory(Provider orgSettingsRepo, Provider timelogsRepo, Provider leaveRepo) {
        this.orgSettingsRepo = orgSettingsRepo;
        this.timelogsRepo = timelogsRepo;
        this.leaveRepo = leaveRepo;
    }

    @Override
    public TimelogsPresenter get() {
        return new TimelogsPresenter(
            (KioskSettingsRepository)orgSettingsRepo.get(),
            (TimelogRepository)timelogsRepo.get(),
            (LeaveRequestRepository)leaveRepo.get()
        );
    }

    /**
     * Static entry point that wraps the three providers; no provider is asked for a value until
     * get is called.
     */
    public static TimelogsPresenterFactory create(Provider orgSettingsRepo, Provider timelogsRepo, Provider leaveRepo) {
        return new TimelogsPresenterFactory(orgSettingsRepo, timelogsRepo, leaveRepo);
    }
}
