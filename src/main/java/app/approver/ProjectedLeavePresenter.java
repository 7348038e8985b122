/*
 * Drives the projected leave screen for one employee at a time. It fetches that employee's
 * projection, keeps the latest one in a field, and sends it back to the repository whenever the
 * screen changes the balance type, start date or weekly hours. The setters edit the held
 * projection in place and then save it, and each load or save callback replaces the held
 * projection with the one returned. The employee map read at construction supplies both the
 * default employee for the first load and the entries from getLeaveBalances. With no projection
 * held, the setters do nothing, so a load has to complete first.
 */
package app.approver;

import app.repository.ApproverRepository;
import app.repository.ProjectedLeaveRepository;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.Employee;
import nz.co.evvano.kiosk.models.data.LaProjectedLeave;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType;

public final class ProjectedLeavePresenter implements ProjectedLeaveView {
    private final ProjectedLeaveRepository projectedLeaveRepository;
    /**
     * Taken from the approver repository once, at construction, and only read afterwards.
     */
    private final Map approverEmployees;
    private ProjectedLeaveScreen view;
    /**
     * The projection last returned by a load or save; null before the first load and after
     * resetProjection.
     */
    private LaProjectedLeave leave;

    public ProjectedLeavePresenter(ProjectedLeaveRepository projectedLeaveRepository, ApproverRepository approverRepository) {
        this.projectedLeaveRepository = projectedLeaveRepository;
        this.approverEmployees = approverRepository.getLeaveAppliersById();
    }

    @Override
    public void attachView(Object screen) {
        ProjectedLeaveScreen view = (ProjectedLeaveScreen) screen;
        this.view = view;
        // A held projection is redrawn without contacting the repository.
        if (this.leave != null) {
            LaProjectedLeave value = this.leave;
            if (value != null) {
                view.showProjected(value);
                return;
            }
            return;
        }
        // Nothing loaded yet: load the projection of the first employee
        String[] keys = (String[]) this.approverEmployees.keySet().toArray(new String[0]);
        Employee employee = keys.length > 0 ? (Employee) this.approverEmployees.get(keys[0]) : null;
        if (employee != null) {
            loadProjectedLeave(employee.getEmployeeId());
        }
    }

    @Override
    public void detachView(Object view) {
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    /**
     * Acts only when a projection is loaded and the employee changes. The new employee's
     * projection is loaded and, when it arrives, sets this.leave.
     */
    @Override
    public void showEmployee(Employee employee) {
        LaProjectedLeave projectedLeave = this.leave;
        if (projectedLeave != null && !Intrinsics.areEqual(projectedLeave.getEmployeeId(), employee.getEmployeeId())) {
            loadProjectedLeave(employee.getEmployeeId());
        }
    }

    @Override
    public void showBalanceType(ProjectedLeaveBalanceType type) {
        LaProjectedLeave projectedLeave = this.leave;
        // The held projection is changed in place before the save, so it keeps the new type even
        // if the save fails. Selecting the type already held sends nothing.
        if (projectedLeave != null && !Intrinsics.areEqual(projectedLeave.getBalanceType(), type)) {
            projectedLeave.setBalanceType(type);
            saveLeave();
        }
    }

    @Override
    public void setStartDate(Date date) {
        LaProjectedLeave projectedLeave = this.leave;
        if (projectedLeave != null && !Intrinsics.areEqual(projectedLeave.getProjectionDate(), date)) {
            projectedLeave.setProjectionDate(date);
            saveLeave();
        }
    }

    @Override
    public void showProjectedBalance(double hours) {
        LaProjectedLeave projectedLeave = this.leave;
        // Hours are compared as values, so setting the hours already held sends no request.
        if (projectedLeave != null && !Intrinsics.areEqual(hours, projectedLeave.getWeeklyLiableHours())) {
            projectedLeave.setWeeklyLiableHours(hours);
            saveLeave();
        }
    }

    @Override
    public Map<String, Employee> getLeaveBalances() {
        // Keys are display names, so two editable employees sharing a name collapse to the later
        // one in the map's order. Employees whose leave is not editable are left out.
        Map map = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.approverEmployees.entrySet()) {
            if (((Employee) entry.getValue()).getEditableLeave()) {
                map.put(((Employee) entry.getValue()).getDisplayName(), entry.getValue());
            }
        }
        return map;
    }

    @Override
    public Map<String, ProjectedLeaveBalanceType> getBalanceTypes() {
        Iterable balanceTypes;
        Map map = new LinkedHashMap();
        LaProjectedLeave laProjectedLeave = this.leave;
        // Returns an empty map when no projection is held or it carries no balance types; when
        // types share a name, the last one is kept.
        if (laProjectedLeave != null && (balanceTypes = laProjectedLeave.getBalanceTypes()) != null) {
            for (ProjectedLeaveBalanceType item : (Iterable<ProjectedLeaveBalanceType>) balanceTypes) {
                map.put(item.getName(), item);
            }
        }
        return map;
    }

    @Override
    public LaProjectedLeave getProjectedLeave() {
        return this.leave;
    }

    /**
     * After clearing, the next attachView fetches for the first employee instead of redrawing.
     */
    @Override
    public void resetProjection() {
        this.leave = null;
    }

    public void loadProjectedLeave(String employeeId) {
        // Each call starts a new fetch; when several are in flight, whichever response arrives
        // last becomes the held projection.
        this.projectedLeaveRepository.getProjectedLeaves(employeeId, new LoadProjectedLeaveCallback());
    }

    public void saveLeave() {
        LaProjectedLeave value = this.leave;
        if (value != null) {
            // The whole held projection is submitted, not just the changed field.
            this.projectedLeaveRepository.submitProjectedLeave(value, new SaveLeaveCallback());
        }
    }

    private final class SaveLeaveCallback extends Lambda implements Function2 {
        SaveLeaveCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            invoke((LaProjectedLeave) first, (Error) second);
            return Unit.INSTANCE;
        }

        public final void invoke(LaProjectedLeave projectedLeave, Error error) {
            if (error != null) {
                ProjectedLeaveScreen view = ProjectedLeavePresenter.this.view;
                if (view != null) {
                    view.showError(error);
                }
            }
            // The projection returned by the save first refreshes the read-only parts of the
            // screen and then replaces the held one. An error and a result may both arrive, and
            // each is handled on its own.
            if (projectedLeave != null) {
                ProjectedLeavePresenter projectedLeavePresenter = ProjectedLeavePresenter.this;
                ProjectedLeaveScreen view2 = projectedLeavePresenter.view;
                if (view2 != null) {
                    view2.setReadOnlyElements(projectedLeave);
                }
                projectedLeavePresenter.leave = projectedLeave;
            }
        }
    }

    /**
     * The projection is stored even without a bound view, so a later attachView redraws it.
     */
    private final class LoadProjectedLeaveCallback extends Lambda implements Function2 {
        LoadProjectedLeaveCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            invoke((LaProjectedLeave) first, (Error) second);
            return Unit.INSTANCE;
        }

        public final void invoke(LaProjectedLeave projectedLeave, Error error) {
            if (projectedLeave != null) {
                ProjectedLeavePresenter projectedLeavePresenter = ProjectedLeavePresenter.this;
                ProjectedLeaveScreen view = projectedLeavePresenter.view;
                if (view != null) {
                    view.showProjected(projectedLeave);
                }
                // The field is set between the two view calls. During showProjected,
                // getProjectedLeave and getBalanceTypes still return the previous projection;
                // during setBalanceTypes they return the new one.
                projectedLeavePresenter.leave = projectedLeave;
                ProjectedLeaveScreen view2 = projectedLeavePresenter.view;
                if (view2 != null) {
                    view2.setBalanceTypes();
                }
            }
            if (error != null) {
                ProjectedLeaveScreen view3 = ProjectedLeavePresenter.this.view;
                if (view3 != null) {
                    view3.showError(error);
                }
            }
        }
    }
}
