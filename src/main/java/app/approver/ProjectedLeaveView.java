package app.approver;

import java.util.Date;
import java.util.Map;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.Employee;
import nz.co.evvano.kiosk.models.data.LaProjectedLeave;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType;

/**
 * View for projected leave.
 */
public interface ProjectedLeaveView extends BaseView {

	/**
	 * @return The projected leave object.
	 */
	LaProjectedLeave getProjectedLeave();

	/**
	 * Employees with editable leave, keyed by display name.
	 */
	Map<String, Employee> getLeaveBalances();

	/**
	 * Balance types of the loaded projection, keyed by name.
	 */
	Map<String, ProjectedLeaveBalanceType> getBalanceTypes();

	/**
	 * @param startDate The start date.
	 */
	void setStartDate(Date startDate);

	/**
	 * @param employee The employee to show.
	 */
	void showEmployee(Employee employee);

	/**
	 * @param balance Projected leave balance to show.
	 */
	void showProjectedBalance(double balance);

	/**
	 * @param balanceType Selected leave balance type to show.
	 */
	void showBalanceType(ProjectedLeaveBalanceType balanceType);

	/**
	 * Reset views.
	 */
	void resetProjection();
}
