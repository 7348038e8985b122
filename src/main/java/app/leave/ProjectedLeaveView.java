/*
 * Declares what a projected leave screen offers: setting hours and the request date, showing a
 * balance type, clearing the projection, and reading balances, draft state and the projection.
 */
package app.leave;

import java.util.Date;
import java.util.Map;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.ProjectedLeave;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType;

public interface ProjectedLeaveView extends BaseView {


    void setHours(double hours);

    void showBalanceType(ProjectedLeaveBalanceType balanceType);

    Map<String, ProjectedLeaveBalanceType> getBalances();

    void setRequestDate(Date date);

    void clearProjection();

    boolean isDraftSaved();

    ProjectedLeave getProjectedLeave();

}
