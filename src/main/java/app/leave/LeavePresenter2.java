/*
 * Contract for holding the selected leave tab and reporting which leave features the settings
 * enable.
 */
package app.leave;


public interface LeavePresenter2 {
   boolean getCanRequestLeave();

   boolean isProjectedEnabled();

   void setTab(LeaveTab tab);

   boolean isCalendarEnabled();

   void reset();

   boolean isDifferentTab(LeaveTab tab);

   LeaveTab getTab();

   boolean isBalanceEnabled();
}
