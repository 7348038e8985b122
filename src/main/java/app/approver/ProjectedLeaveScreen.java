/*
 * Screen callbacks for setting balance types, showing a projected leave and its read-only parts,
 * and showing errors.
 */
package app.approver;

import nz.co.evvano.kiosk.models.data.LaProjectedLeave;

public interface ProjectedLeaveScreen {

	void setBalanceTypes();

	void setReadOnlyElements(LaProjectedLeave projectedLeave);

	void showProjected(LaProjectedLeave projectedLeave);

	void showError(Error error);
}
