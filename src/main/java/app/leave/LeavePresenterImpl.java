/*
 * Keeps the selected leave tab in memory and answers each feature check by reading
 * KioskSettingsRepository on every call, so no setting is cached in this class.
 */
package app.leave;

import app.repository.KioskSettingsRepository;

public final class LeavePresenterImpl implements LeavePresenter2 {
   private final KioskSettingsRepository orgSettingsRepository;
   private LeaveTab tab;

   public LeavePresenterImpl(KioskSettingsRepository orgSettingsRepository) {
      this.orgSettingsRepository = orgSettingsRepository;
      // A new presenter and reset both start on REQUEST.
      this.tab = LeaveTab.REQUEST;
   }

   @Override
   public LeaveTab getTab() {
      return this.tab;
   }

   @Override
   public boolean isProjectedEnabled() {
      return this.orgSettingsRepository.isProjectedLeave();
   }

   @Override
   public void reset() {
      this.tab = LeaveTab.REQUEST;
   }

   @Override
   public boolean getCanRequestLeave() {
      // True when either the leave history display or kiosk leave requests are enabled; the second
      // flag is not read when the first is true.
      return this.orgSettingsRepository.displayLeaveHistory() || this.orgSettingsRepository.enableKioskLeaveRequest();
   }

   @Override
   public boolean isCalendarEnabled() {
      return this.orgSettingsRepository.displayLeaveCalendar();
   }

   @Override
   public boolean isBalanceEnabled() {
      return this.orgSettingsRepository.getShowBalances();
   }

   @Override
   public void setTab(LeaveTab tab) {
      this.tab = tab;
   }

   @Override
   public boolean isDifferentTab(LeaveTab tab) {
      // Compares enum constants by identity, so passing null returns true unless the current tab
      // is also null.
      return tab != this.tab;
   }
}
