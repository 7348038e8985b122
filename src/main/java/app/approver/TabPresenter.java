/*
 * Keeps the selected leave approver tab in memory, starting on REQUEST and going back to it on
 * reset. Selection is a plain assignment with no check against the current tab.
 */
package app.approver;

import app.repository.KioskSettingsRepository;

public final class TabPresenter implements TabContract {
    private final KioskSettingsRepository orgSettingsRepository;
    private LeaveApproverTab selectedTab;

    public TabPresenter(KioskSettingsRepository orgSettingsRepository) {
        this.orgSettingsRepository = orgSettingsRepository;
        // The constructor and reset both choose REQUEST, so a fresh presenter and a reset one
        // report the same tab.
        this.selectedTab = LeaveApproverTab.REQUEST;
    }

    @Override
    public void reset() {
        this.selectedTab = LeaveApproverTab.REQUEST;
    }

    // True when the given tab is the current one
    @Override
    public boolean isSelected(LeaveApproverTab tab) {
        return tab == this.selectedTab;
    }

    @Override
    public void select(LeaveApproverTab tab) {
        this.selectedTab = tab;
    }

    @Override
    public LeaveApproverTab getSelected() {
        return this.selectedTab;
    }

    // The tabs have no view to hold
    @Override
    public void attachView(Object view) {
    }

    @Override
    public void detachView(Object view) {
    }
}
