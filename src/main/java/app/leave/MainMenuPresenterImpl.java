/*
 * Fills the main menu view from kiosk settings and locks the session on request. The view is held
 * in one nullable field. attachView sets it, and detachView clears it only when the same view is
 * passed, so a late detach of an older view does not drop a newer one. loadMenu reads each setting
 * and pushes it to the view, and skips any step while no view is bound.
 */
package app.leave;

import app.payroll.EventBus;
import app.repository.KioskSettingsRepository;
import app.repository.SessionManager;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.event.MenuLockEvent;

public final class MainMenuPresenterImpl implements MainMenuPresenter {
    private final SessionManager authenticationRepository;
    private final KioskSettingsRepository orgSettingsRepository;
    private MainMenuView view;

    public MainMenuPresenterImpl(
            SessionManager authenticationRepository,
            KioskSettingsRepository orgSettingsRepository
    ) {
        this.authenticationRepository = authenticationRepository;
        this.orgSettingsRepository = orgSettingsRepository;
    }

    public void bindView(MainMenuView newView) {
        this.view = newView;
    }

    public void unbindView(MainMenuView theView) {
        // Uses Intrinsics.areEqual, so passing a different view object leaves the current binding
        // untouched.
        if (Intrinsics.areEqual(this.view, theView)) {
            this.view = null;
        }
    }

    @Override
    public void loadMenu() {
        // The username is read even with no view bound; it is used only if a view is present.
        String username = this.orgSettingsRepository.getUsername();

        if (this.view != null) {
            this.view.showUserName(username);
        }

        if (this.view != null) {
            this.view.showOrgName(this.orgSettingsRepository.getOrganisationName());
        }

        // The leave entry shows when either the leave history setting or the kiosk leave request
        // setting is on.
        if (this.view != null) {
            this.view.setLeaveVisible(this.orgSettingsRepository.displayLeaveHistory() || this.orgSettingsRepository.enableKioskLeaveRequest());
        }

        if (this.view != null) {
            this.view.setDonationsVisible(this.orgSettingsRepository.getShowDonations());
        }

        if (this.view != null) {
            this.view.setTimelogsVisible(this.orgSettingsRepository.isTimelogEnabled());
        }
    }

    @Override
    public void lock() {
        // Menu listeners get the lock event before the session is locked.
        EventBus.INSTANCE.post(new MenuLockEvent());

        // The lock is tagged with the LOGGED_OUT event source.
        this.authenticationRepository.lock(GoToLoginEvent.EventSource.LOGGED_OUT);
    }

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the object is not a MainMenuView.
        this.bindView((MainMenuView) view);
    }

    @Override
    public void detachView(Object view) {
        this.unbindView((MainMenuView) view);
    }
}
