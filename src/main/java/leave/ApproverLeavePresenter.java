/*
 * Drives an approver's leave-request form by gathering employee, leave type, dates, amounts,
 * status and message text into one ApproverLeaveRequest.Builder, which refreshView copies into the
 * attached view. Choosing an employee loads that employee's balances and the leave types. Choosing
 * dates, or a leave type after dates, asks the approver repository for working days and hours and
 * writes them back into the builder. showLoading checks days and quantity against the chosen leave
 * type, then creates or updates the request depending on whether the builder has a request id, and
 * clearForm deletes an existing request. Repository results come back through callbacks that read
 * the view when they run, so they skip the view once it is detached.
 */
package leave;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.approver.ApproverLeaveAction;
import app.approver.LeaveRequestCreationView;
import app.approver.LeaveRequestFormView;
import app.network.ValidationError;
import app.payroll.EventBus;
import app.payroll.FormError;
import app.payroll.LeaveStatus;
import app.repository.ApproverLeaveRepository;
import app.repository.ApproverRepository;

import kotlin.text.Regex;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.Employee;
import nz.co.evvano.kiosk.models.data.LALeaveType;
import nz.co.evvano.kiosk.models.data.LeaveApproverEmployeeBalance;
import nz.co.evvano.kiosk.models.event.ManagerLeaveFormAddNewLeave;
import nz.co.evvano.kiosk.models.event.ManagerLeaveFormDeleteLeave;
import nz.co.evvano.kiosk.models.event.ManagerLeaveFormSaveEditedLeave;
import nz.co.evvano.kiosk.models.request.ApproverLeaveRequest;
import nz.co.evvano.kiosk.models.response.LeaveHoursFromDaysResponse;

public final class ApproverLeavePresenter implements LeaveRequestFormView {

    /**
     * A ValidationError becomes a field-level FormError on the form; any other error is shown as a
     * SUBMIT failure, including errors from updates.
     */
    private void showErrorFor(Error error) {
        if (error instanceof ValidationError) {
            LeaveRequestCreationView currentView = view;
            if (currentView != null) {
                currentView.showFormError(new FormError((ValidationError) error));
            }
        } else {
            LeaveRequestCreationView currentView = view;
            if (currentView != null) {
                currentView.showError(ApproverLeaveAction.SUBMIT, error);
            }
        }
    }

    /**
     * Unset values get defaults: pay element -1, 0.0 days, PENDING status and empty text fields.
     * Null dates are dropped, so with only a from-date the list holds one date. The last argument
     * is true only when the builder has a request id.
     */
    private void refreshView() {
        LaLeaveRequestsFormFragment.LeaveApproverCreateViewModel model;
        model = new LaLeaveRequestsFormFragment.LeaveApproverCreateViewModel(employeeName, leaveTypes,
                requestBuilder.getPayElementId() != null ? requestBuilder.getPayElementId().intValue() : -1, CollectionsKt.listOfNotNull(
                    new Date[]{
                        requestBuilder.getLeaveFromDate(), requestBuilder.getLeaveToDate()
                    }
                ),
                requestBuilder.getDays() != null ? requestBuilder.getDays().doubleValue() : 0.0, requestBuilder.getQuantity(),
                requestBuilder.getStatus() == null ? LeaveStatus.PENDING : requestBuilder.getStatus(), requestBuilder.getReason() != null ? requestBuilder.getReason() : "", requestBuilder.getCcEmail() != null ? requestBuilder.getCcEmail() : "",
                requestBuilder.getEmailMessage() != null ? requestBuilder.getEmailMessage() : "", requestBuilder.getRequestId() != null);
        LeaveRequestCreationView currentView = view;
        if (currentView != null) {
            currentView.updateViewModel(model);
        }
    }

    /**
     * The dates list must not be empty, because first and last throw on an empty list; a one-date
     * list uses that date as both start and end. A missing pay element or employee id is sent as
     * -1 or "-1".
     */
    private void calculateHours(List dates) {
        approverRepository.calculateLeaveHours((Date) CollectionsKt.first(dates), (Date) CollectionsKt.last(dates), requestBuilder.getPayElementId() != null ? requestBuilder.getPayElementId().intValue() : -1, requestBuilder.getEmployeeId() != null ? requestBuilder.getEmployeeId() : "-1", new Function2<LeaveHoursFromDaysResponse, Error, Unit>() {

            public Unit invoke(LeaveHoursFromDaysResponse response, Error error) {
                LeaveRequestCreationView currentView;
                // An error does not end the callback: the view is still refreshed and the edit
                // screen shown with the previous days and hours.
                if (error != null) {
                    currentView = viewOf(ApproverLeavePresenter.this);
                    if (currentView != null) {
                        currentView.showError(ApproverLeaveAction.CALCULATE_HOURS, error);
                    }
                }

                // The returned working days and hours overwrite whatever days and quantity the
                // builder held.
                if (response != null) {
                    requestBuilderOf(ApproverLeavePresenter.this).setDays(response.getNumberOfWorkingDays());
                    requestBuilderOf(ApproverLeavePresenter.this).setQuantity(response.getNumberOfWorkingHours());
                }

                refreshViewOf(ApproverLeavePresenter.this);
                currentView = viewOf(ApproverLeavePresenter.this);
                if (currentView != null) {
                    currentView.showEditScreen();
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void loadEmployeeBalance() {
        // Clearing first makes getReason return null until the new employee's balances arrive,
        // rather than showing the previous employee's figures.
        employeeBalances = null;
        String employeeId = requestBuilder.getEmployeeId();
        if (employeeId != null) {
            leaveRepository.getLeaveApproverBalance(employeeId, new Function2<LeaveApproverEmployeeBalance, Error, Unit>() {

                @Override
                public Unit invoke(LeaveApproverEmployeeBalance balance, Error error) {
                    // A failed lookup leaves the balances null, and the error is not shown.
                    ApproverLeavePresenter.setEmployeeBalances(ApproverLeavePresenter.this, balance != null ? balance.getApproverLeaveBalances() : null);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public ApproverLeavePresenter(ApproverLeaveRepository leaveRepository, ApproverRepository approverRepository) {
        // Starts with an empty builder, no leave types and a blank name; view stays null until
        // attachView.
        requestBuilder = new ApproverLeaveRequest.Builder();
        leaveTypes = CollectionsKt.emptyList();
        employeeName = "";
        this.leaveRepository = leaveRepository;
        this.approverRepository = approverRepository;
    }

    // Accessors used by the callbacks
    public static final void reportError(ApproverLeavePresenter presenter, Error error) {
        presenter.showErrorFor(error);
    }

    public static final void refreshViewOf(ApproverLeavePresenter presenter) {
        presenter.refreshView();
    }

    public static final ApproverLeaveRequest.Builder requestBuilderOf(ApproverLeavePresenter presenter) {
        return presenter.requestBuilder;
    }

    public static final LeaveRequestCreationView viewOf(ApproverLeavePresenter presenter) {
        return presenter.view;
    }

    public static final void setEmployeeBalances(ApproverLeavePresenter presenter, List balances) {
        presenter.employeeBalances = balances;
    }

    public static final void setLeaveTypes(ApproverLeavePresenter presenter, List leaveTypes) {
        presenter.leaveTypes = leaveTypes;
    }

    @Override
    public String getReason() {
        // Returns null when no pay element is set, the balances have not loaded or no balance
        // matches. The leave type's balance name links the two lists: if pay element 7 has balance
        // name Annual, the first balance named Annual gives its remaining value as text.
        String balance = null;
        if (requestBuilder.getPayElementId() != null) {
            int payElement = requestBuilder.getPayElementId();
            List balances = employeeBalances;
            if (balances != null) {
                String balanceName = "";
                // There is no break, so if several leave types share the id, the last one's
                // balance name is used.
                for (Iterator iterator = leaveTypes.iterator(); iterator.hasNext(); ) {
                    LALeaveType leaveType = (LALeaveType) iterator.next();

                    if (leaveType.getId() == payElement)
                        balanceName = leaveType.getBalanceName();
                }

                for (Iterator iterator = balances.iterator(); iterator.hasNext(); ) {
                    LeaveApproverEmployeeBalance.LABalance laBalance = (LeaveApproverEmployeeBalance.LABalance) iterator.next();

                    if (Intrinsics.areEqual(laBalance.getBalanceName(), balanceName)) {
                        balance = String.valueOf(laBalance.getRemaining());
                        return balance;
                    }
                }

            }
        }
        return balance;
    }

    @Override
    public void setEmployee(Employee employee) {
        // Reset so the flag never carries over from an earlier employee.
        adpEmployee = false;
        // The id must be in the builder before loadEmployeeBalance and getSelectableEmployees run,
        // because both read it from there.
        requestBuilder.setEmployeeId(employee.getEmployeeId());
        loadEmployeeBalance();
        employeeName = employee.getDisplayName();
        List<Employee> selectableEmployees = getSelectableEmployees();
        // The flag becomes true only when the matching entry's ADP value is exactly true; a null
        // value counts as false.
        for(Employee emp: selectableEmployees)
            if (Intrinsics.areEqual(emp.getEmployeeId(), employee.getEmployeeId()))
                adpEmployee = Intrinsics.areEqual(emp.getAdp(), true);

        // Error and list are checked separately, so a callback carrying both shows the error and
        // still opens the picker.
        approverRepository.fetchLeaveTypes(new Function2<List, Error, Unit>() {

            public Unit invoke(List leaveTypes, Error error) {
                LeaveRequestCreationView currentView;
                if (error != null) {
                    currentView = viewOf(ApproverLeavePresenter.this);
                    if (currentView != null) {
                        currentView.showError(ApproverLeaveAction.LEAVE_TYPE, error);
                    }
                }
                if (leaveTypes != null) {
                    setLeaveTypes(ApproverLeavePresenter.this, leaveTypes);
                    currentView = viewOf(ApproverLeavePresenter.this);
                    if (currentView != null) {
                        currentView.showLeaveTypePicker(leaveTypes);
                    }
                }
                return Unit.INSTANCE;
            }

        });

    }

    @Override
    public void setEmployeeName(String email) {
        // Each run of whitespace, commas or semicolons becomes one semicolon, so "a, b ;c" is
        // stored as "a;b;c" in the CC email.
        email = (new Regex("[\\s,;]+")).replace(email, ";");
        requestBuilder.setCcEmail(email);
    }

    @Override
    public void setStatus(LeaveStatus status) {
        status.code();
        // Only the builder changes here; nothing is sent until showLoading.
        requestBuilder.setStatus(status);
        LeaveRequestCreationView currentView = view;
        if (currentView != null) {
            currentView.showEditScreen();
        }
    }

    @Override
    public void setReason(String text) {
        // This text is stored as the email message, while setEmail below stores the reason.
        requestBuilder.setEmailMessage(text);
    }

    @Override
    public void setEmail(String reason) {
        requestBuilder.setReason(reason);
    }

    @Override
    public boolean isLeaveInDays() {
        // Answers from the builder's inPayrolls value.
        return requestBuilder.getInPayrolls();
    }

    @Override
    public void setDays2(double quantity) {
        requestBuilder.setQuantity(quantity);
    }

    @Override
    public void setHours(double days) {
        requestBuilder.setDays(days);
    }

    @Override
    public void setLeaveType(LALeaveType leaveType) {
        requestBuilder.setPayElementId(leaveType.getId());
        LeaveRequestCreationView currentView = view;
        if (currentView != null) {
            currentView.showBalanceHours();
        }
        // Nulls are dropped, so the list holds zero, one or two dates.
        List dates = CollectionsKt.listOfNotNull(
                new Date[]{
                    requestBuilder.getLeaveFromDate(), requestBuilder.getLeaveToDate()
                }
        );
        // Once dates have been picked, a new leave type recalculates hours, since the pay element
        // is part of that calculation. With no stored dates it only redraws, which keeps
        // calculateHours away from an empty list. Before any dates are picked, it opens the date
        // picker with whatever dates exist.
        if (datesSelected) {
            if (dates.isEmpty()) {
                refreshView();
                currentView = view;
                if (currentView != null) {
                    currentView.showEditScreen();
                }
            } else {
                calculateHours(dates);
            }
        } else {
            currentView = view;
            if (currentView != null) {
                currentView.showDatePicker(false, dates);
            }
        }
    }

    @Override
    public void setDates(List dates) {
        // Setting the flag makes later leave-type changes recalculate hours instead of reopening
        // the date picker.
        datesSelected = true;
        // The first and last entries become the from and to dates; an empty list throws here.
        requestBuilder.setLeaveFromDate((Date) CollectionsKt.first(dates));
        requestBuilder.setLeaveToDate((Date) CollectionsKt.last(dates));
        calculateHours(dates);
    }

    // The quantity is checked unless leave in days is taken by an ADP employee under rule code "D"
    @Override
    public boolean validateField(boolean leaveInDays, String calculationRuleCode) {
        return !leaveInDays || !adpEmployee || !Intrinsics.areEqual(calculationRuleCode, "D");
    }

    @Override
    public void showLoading() {
        // valid is set only when a leave type matching the builder's pay element is found. With no
        // match, including an unset pay element mapped to -1, submission stops silently and shows
        // no error.
        boolean valid = false;
        // The request is built once here, and this object is what gets submitted below.
        ApproverLeaveRequest request = requestBuilder.build();
        for (LALeaveType leaveType : (List<LALeaveType>) leaveTypes) {
            if (leaveType.getId() == (requestBuilder.getPayElementId() != null ? requestBuilder.getPayElementId().intValue() : -1)) {
                valid = true;
                LeaveRequestCreationView currentView;
                // Days are required only for types that show days: unset days count as -1.0 and
                // fail the 0.1 minimum, as would 0.05 days.
                if (leaveType.getShowDays() && (requestBuilder.getDays() != null ? requestBuilder.getDays().doubleValue() : -1.0D) < 0.1D) {
                    valid = false;
                    currentView = view;
                    if (currentView != null)
                        currentView.showFormError(new FormError("days", R.string.leave_request_days_validation));
                }
                // Both checks run, so the days and quantity errors can appear together.
                if (validateField(leaveType.getLeaveInDays(), leaveType.getCalculationRuleCode()) && requestBuilder.getQuantity() < 0.10000000000000001D) {
                    valid = false;
                    currentView = view;
                    if (currentView != null)
                        currentView.showFormError(new FormError("quantity", R.string.leave_request_hours_validation));
                }
                // Only the first leave type with a matching id is checked.
                break;
            }
        }

        if (!valid)
            return;
        // With no request id a new request is created; otherwise the existing one is updated.
        if (request.getRequestId() == null) {
            String status = request.getStatus();
            // The event is posted before the repository call, so it goes out even if submission
            // fails; a null status is sent as ERROR.
            EventBus.INSTANCE.post(new ManagerLeaveFormAddNewLeave(status != null ? status : "ERROR"));

            leaveRepository.submitLeaveRequest(request, new Function2<ApproverLeaveRequestItem, Error, Unit>() {

                @Override
                public Unit invoke(ApproverLeaveRequestItem createdItem, Error error) {
                    LeaveRequestCreationView currentView;
                    if (error != null) {
                        reportError(ApproverLeavePresenter.this, error);
                    }

                    // Error and item are handled separately; only a returned item closes the
                    // creation screen.
                    if (createdItem != null) {
                        currentView = viewOf(ApproverLeavePresenter.this);
                        if (currentView != null) {
                            currentView.finishCreation();
                        }
                    }
                    return Unit.INSTANCE;
                }

            });

        } else {

            String status = request.getStatus();
            EventBus.INSTANCE.post(new ManagerLeaveFormSaveEditedLeave(status != null ? status : "ERROR"));

            leaveRepository.updateLeaveRequest(request.getRequestId(), request, new Function2<ApproverLeaveRequestItem, Error, Unit>() {

                @Override
                public Unit invoke(ApproverLeaveRequestItem editedItem, Error error) {
                    LeaveRequestCreationView currentView;
                    if (error != null) {
                        reportError(ApproverLeavePresenter.this, error);
                    }

                    // finishEdit receives the item returned by the update.
                    if (editedItem != null) {
                        currentView = viewOf(ApproverLeavePresenter.this);
                        if (currentView != null) {
                            currentView.finishEdit(editedItem);
                        }
                    }
                    return Unit.INSTANCE;
                }

            });
        }
    }

    @Override
    public void attachView(LeaveRequestCreationView view) {
        this.view = view;
        // Without an employee the approver picks one first. Once the builder already holds an
        // employee id, dates count as selected and the leave types are loaded.
        if (requestBuilder.getEmployeeId() == null) {
            CollectionsKt.toList(approverRepository.getLeaveAppliersById().values());
            view.showEmployeePicker(getSelectableEmployees());
        } else {
            datesSelected = true;
            // The callback keeps this view object and calls it directly, even after it is
            // detached.
            approverRepository.fetchLeaveTypes(new LeaveTypesCallback(view, this));
        }
    }

    @Override
    public void detachView(LeaveRequestCreationView view) {
        // Only the view currently attached is cleared, so a late detach from an older view leaves
        // a newer one in place.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }


    @Override
    public void showItem(ApproverLeaveRequestItem item) {
        // The item goes into the builder first; the display name is then looked up among the leave
        // appliers by the item's employee id.
        requestBuilder.setLeaveRequest(item);

        List<Employee> leaveAppliers = CollectionsKt.toList(
            approverRepository.getLeaveAppliersById().values()
        );
        Employee employee = null;
        for(Employee emp: leaveAppliers)
            if (Intrinsics.areEqual(emp.getEmployeeId(), item.getEmployeeId())) {
                employee = emp;
                break;
            }
        Employee employee1 = employee;

        String displayName;
        // If no applier matches, or the match has no display name, the previous employeeName is
        // kept.
        if (employee1 != null && employee1.getDisplayName() != null)
            displayName = employee1.getDisplayName();
        else
            displayName = employeeName;

        employeeName = displayName;
        refreshView();
    }

    private List getSelectableEmployees() {
        // The loop walks the snapshot tmp while removals go to the separate copy, so it never
        // removes from the list it iterates.
        List tmp = CollectionsKt.toList(
            approverRepository.getLeaveAppliersById().values()
        );
        List result = CollectionsKt.toMutableList(
            approverRepository.getLeaveAppliersById().values()
        );
        for(Iterator iterator = tmp.iterator(); iterator.hasNext();) {
            Employee employee = (Employee)iterator.next();
            // An employee stays selectable when their leave is editable or when they are the one
            // already in the builder, so the current selection is never filtered out.
            if (!employee.getEditableLeave() && !Intrinsics.areEqual(employee.getEmployeeId(), requestBuilder.getEmployeeId()))
                result.remove(employee);
        }

        return result;
    }


    @Override
    public void clearForm() {
        // Only a request with an id is deleted; for a new request nothing happens.
        Number number = requestBuilder.getRequestId();
        if (number != null) {
            long requestId = number.longValue();
            leaveRepository.deleteLeaveRequest(requestId, new Function2<ResponseBody, Error, Unit>() {

                @Override
                public Unit invoke(ResponseBody deleteResponse, Error error) {
                    LeaveRequestCreationView currentView;
                    if (error != null) {
                        currentView = viewOf(ApproverLeavePresenter.this);
                        if (currentView != null) {
                            currentView.showError(ApproverLeaveAction.DELETE, error);
                        }
                    }

                    // Only a returned ResponseBody posts the delete event and finishes the view;
                    // an error only shows a delete failure.
                    if (deleteResponse != null) {
                        EventBus.INSTANCE.post(new ManagerLeaveFormDeleteLeave());
                        currentView = viewOf(ApproverLeavePresenter.this);
                        if (currentView != null) {
                            currentView.finishDelete();
                        }
                    }
                    return Unit.INSTANCE;
                }

            });
        }
    }

    /**
     * True only when the chosen employee's ADP value is true; validateField reads it.
     */
    private boolean adpEmployee;
    /**
     * Set by setDates, or by attachView when an employee is already chosen. It decides whether a
     * leave-type change recalculates hours or opens the date picker.
     */
    private boolean datesSelected;
    private final ApproverLeaveRepository leaveRepository;
    private final ApproverRepository approverRepository;
    /**
     * Latest leave types fetched; getReason, refreshView and showLoading use them.
     */
    private List leaveTypes;
    /**
     * Null while an employee's balances load and after a failed lookup.
     */
    private List employeeBalances;
    /**
     * Holds every form value; refreshView and showLoading both read from it.
     */
    private ApproverLeaveRequest.Builder requestBuilder;
    private String employeeName;
    /**
     * Null while detached; each use checks for null, because callbacks can arrive after
     * detachView.
     */
    private LeaveRequestCreationView view;

}
