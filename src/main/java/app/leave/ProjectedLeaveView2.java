/*
 * Callbacks for showing a projection, reporting errors and refreshing read-only parts after saves.
 */
package app.leave;

import nz.co.evvano.kiosk.models.data.ProjectedLeave;

public interface ProjectedLeaveView2 {
   void showProjected(ProjectedLeave projectedLeave);

   void showError(Error error);

   void setReadOnlyElements(ProjectedLeave projectedLeave);
}
