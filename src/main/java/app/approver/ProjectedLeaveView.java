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
	 * Leave balances supplied by the view. This interface does not fix the key or value types.
	 */
	Map getLeaveBalances();

	/**
	 * Balance types supplied by the view, with types unfixed as above.
	 */
	Map getBalanceTypes();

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
