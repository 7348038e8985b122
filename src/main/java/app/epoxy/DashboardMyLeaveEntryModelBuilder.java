/*
 * Chainable setters for configuring a DashboardMyLeaveEntryModel; each returns the builder so
 * calls can be chained.
 */
package app.epoxy;

import app.payroll.LeaveStatus;

public interface DashboardMyLeaveEntryModelBuilder {
  DashboardMyLeaveEntryModelBuilder date(String date);

  DashboardMyLeaveEntryModelBuilder leaveType(String leaveType);

  DashboardMyLeaveEntryModelBuilder leaveStatus(LeaveStatus leaveStatus);

  DashboardMyLeaveEntryModelBuilder id(Number... ids);
}
