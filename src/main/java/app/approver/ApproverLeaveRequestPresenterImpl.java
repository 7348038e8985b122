/*
 * Shows one leave request to an approver and submits a status change for it. showLeaveRequest puts
 * the item into requestBuilder, renders its detail rows and decides whether the action buttons
 * appear. showRequestTitle then maps the chosen action label to a LeaveStatus on the same builder
 * and calls submit, which sends the built request to the repository. SubmitCallback routes the
 * result to the attached view as a network error, a submit error or a success. The request sent
 * carries whatever item showLeaveRequest last put into the builder.
 */
package app.approver;

import app.network.ApiError;
import app.payroll.CollectionHelper;
import app.payroll.DateFormatter;
import app.payroll.LeaveStatus;
import app.repository.ApproverLeaveRepository;
import app.repository.ApproverRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.request.ApproverLeaveRequest;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ApproverLeaveRequestPresenterImpl implements LeaveRequestView {
    private final ApproverLeaveRepository leaveRepository;
    /**
     * Holds the displayed item and the chosen status between showLeaveRequest and submit; one
     * builder serves the presenter's whole life.
     */
    private final ApproverLeaveRequest.Builder requestBuilder;
    /**
     * Employees this approver may act on, keyed by employee id; fetched once in the constructor
     * and used only to decide button visibility.
     */
    private final Map approvableEmployees;
    /**
     * Null while detached; each view call checks it first.
     */
    private RequestSubmissionView view;

    public ApproverLeaveRequestPresenterImpl(
            ApproverLeaveRepository leaveRepository,
            ApproverRepository approverRepository
    ) {
        Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
        Intrinsics.checkNotNullParameter(approverRepository, "approverRepository");
        this.leaveRepository = leaveRepository;
        requestBuilder = new ApproverLeaveRequest.Builder();
        approvableEmployees = approverRepository.getLeaveAppliersById();
    }

    private void submit() {
        ApproverLeaveRequest request = requestBuilder.build();
        Long requestId = request.getRequestId();
        // A request without an id is sent with -1; for example, a null getRequestId() gives
        // updateLeaveRequest(-1L, request, callback).
        leaveRepository.updateLeaveRequest(
                requestId != null ? requestId.longValue() : -1L,
                request,
                new SubmitCallback()
        );
    }

    private List buildRows(ApproverLeaveRequestItem leaveRequest) {
        ArrayList<DetailRowDescriptor> rows = new ArrayList<>();
        // A null item yields an empty list, not a header with no fields.
        if (leaveRequest == null) {
            return rows;
        }
        // Rows follow a fixed order: header, person, leave type, from date, to date, optional
        // days, hours, status, reason, CC email, email message.
        rows.add(new DetailRowDescriptor.HeaderDescriptor(RequestDetailField.HEADER_REQUEST_DETAILS));
        rows.add(new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.PERSON,
                formatPersonName(
                        leaveRequest.getFirstNames(),
                        leaveRequest.getSurname(),
                        leaveRequest.getPreferredName()
                )
        ));
        rows.add(new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.LEAVE_TYPE,
                leaveRequest.getPayElement()
        ));
        Date leaveFromDate = leaveRequest.getLeaveFromDate();
        DetailRowDescriptor.FieldDescriptor fromDateRow = new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.FROM_DATE,
                DateFormatter.INSTANCE.format(leaveFromDate)
        );
        rows.add(fromDateRow);
        Date leaveToDate = leaveRequest.getLeaveToDate();
        // A missing to-date shows as an empty string instead of a formatted date.
        String toDateStr = leaveToDate != null ? DateFormatter.INSTANCE.format(leaveToDate) : null;
        DetailRowDescriptor.FieldDescriptor toDateRow = new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.TO_DATE,
                toDateStr != null ? toDateStr : ""
        );
        rows.add(toDateRow);
        // The days row is added only for requests measured in days, while hours is always shown; a
        // days value of 1.5 renders as "1.5", and null renders as empty.
        if (leaveRequest.getLeaveInDays()) {
            Double days = leaveRequest.getDays();
            DetailRowDescriptor.FieldDescriptor daysRow = new DetailRowDescriptor.FieldDescriptor(
                    RequestDetailField.DAYS,
                    days != null ? days.toString() : ""
            );
            rows.add(daysRow);
        }
        String hoursStr = String.valueOf(leaveRequest.getHours());
        DetailRowDescriptor.FieldDescriptor hoursRow = new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.HOURS,
                hoursStr
        );
        rows.add(hoursRow);
        DetailRowDescriptor.FieldDescriptor statusRow = new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.STATUS,
                leaveRequest.getStatus()
        );
        rows.add(statusRow);
        DetailRowDescriptor.FieldDescriptor reasonRow = new DetailRowDescriptor.FieldDescriptor(
                RequestDetailField.REASON,
                leaveRequest.getReason()
        );
        rows.add(reasonRow);
        DetailRowDescriptor.FieldDescriptor carbonCopyRow =
                new DetailRowDescriptor.FieldDescriptor(RequestDetailField.CC_EMAIL, leaveRequest.getCcEmail());
        rows.add(carbonCopyRow);
        DetailRowDescriptor.FieldDescriptor emailMessageRow =
                new DetailRowDescriptor.FieldDescriptor(RequestDetailField.EMAIL_MESSAGE, leaveRequest.getEmailMessage());
        rows.add(emailMessageRow);
        return rows;
    }

    private String formatPersonName(String firstNames, String surname, String preferredName) {
        String name;
        // A blank preferred name such as "  " counts as missing, so the first-name path is used.
        if (preferredName == null || StringsKt.isBlank(preferredName)) {
            // Without a preferred name only the first of the first names is shown
            List firstNameParts;
            String firstName;
            // With first names "X Y" and surname "Z", splitting on single spaces gives "X Z"; the
            // null test only guards firstNames, since split returns a list.
            if (firstNames != null
                    && (firstNameParts = StringsKt.split(firstNames, new String[]{" "}, false, 0)) != null) {
                firstName = (String) CollectionsKt.firstOrNull(firstNameParts);
            } else {
                firstName = null;
            }
            // Joins with one space, no prefix or suffix and no limit (-1), so the "..." truncation
            // marker never applies.
            name = CollectionsKt.joinToString(
                    CollectionHelper.listOf(firstName, surname),
                    " ",
                    "",
                    "",
                    -1,
                    "...",
                    null
            );
        } else {
            // A preferred name replaces all the first names: preferred "P" with surname "Z" gives
            // "P Z".
            name = CollectionsKt.joinToString(CollectionHelper.listOf(preferredName, surname), " ", "", "", -1, "...", null);
        }
        return name;
    }

    @Override
    public void detachView(Object view) {
        clearView((RequestSubmissionView) view);
    }

    @Override
    public void showLeaveRequest(ApproverLeaveRequestItem leaveRequest) {
        RequestSubmissionView requestView;
        RequestSubmissionView buttonsView;
        RequestSubmissionView warningView;
        // A null item is ignored entirely, so the builder and view keep their previous state.
        if (leaveRequest != null) {
            // Stored before rendering so that a later showRequestTitle submits this item.
            requestBuilder.setLeaveRequest(leaveRequest);
            requestView = this.view;
            if (requestView != null) {
                requestView.showRequest(buildRows(leaveRequest));
            }
            buttonsView = this.view;
            if (buttonsView != null) {
                String status = leaveRequest.getStatus();
                LeaveStatus pendingStatus = LeaveStatus.PENDING;
                // Buttons show only when the status equals the pending display name and the
                // employee id is a key of approvableEmployees; a non-pending request, or a pending
                // one for any other employee, hides them.
                boolean isPendingApprovableEmployee = Intrinsics.areEqual(status, pendingStatus.getDisplayName())
                        && approvableEmployees.containsKey(leaveRequest.getEmployeeId());
                buttonsView.setButtonsVisible(isPendingApprovableEmployee);
            }
            warningView = this.view;
            if (warningView != null) {
                // The payroll warning follows the item's in-payrolls flag.
                warningView.setPayrollWarningVisibility(leaveRequest.getInPayrolls());
            }
        }
    }

    @Override
    public void showRequestTitle(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Labels match exactly and case-sensitively; for example, "Approve" sets APPROVED. Any
        // other label leaves the builder's status as it was and still submits.
        switch (status) {
            case "Decline":
                requestBuilder.setStatus(LeaveStatus.DECLINED);
                break;
            case "Approve":
                requestBuilder.setStatus(LeaveStatus.APPROVED);
                break;
            case "Pending":
                requestBuilder.setStatus(LeaveStatus.PENDING);
                break;
            case "Cancel":
                requestBuilder.setStatus(LeaveStatus.CANCELLED);
                break;
            case "Closed":
                requestBuilder.setStatus(LeaveStatus.CLOSED);
                break;
            default:
                break;
        }
        submit();
    }


    public void setView(RequestSubmissionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void attachView(Object view) {
        setView((RequestSubmissionView) view);
    }

    public void clearView(RequestSubmissionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is cleared only when the detaching view equals the attached one, so a late
        // detach from a replaced view keeps the newer view.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    /**
     * Result handler for updateLeaveRequest, taking (item, error) and returning Unit through
     * invoke.
     */
    private final class SubmitCallback extends Lambda implements Function2 {
        SubmitCallback() {
            super(2);
        }

        public final void onResult(ApproverLeaveRequestItem item, Error error) {
            RequestSubmissionView view;
            if (error != null) {
                // ApiError values go to showNetworkError; any other error type goes to
                // showSubmitError.
                if (error instanceof ApiError) {
                    view = ApproverLeaveRequestPresenterImpl.this.view;
                    if (view != null) {
                        view.showNetworkError(error);
                    }
                } else {
                    view = ApproverLeaveRequestPresenterImpl.this.view;
                    if (view != null) {
                        view.showSubmitError(error);
                    }
                }
            } else {
                // A missing item, or a status that fromCode does not resolve, skips the success
                // message, but onRequestStatusUpdate still runs.
                LeaveStatus status = LeaveStatus.fromCode(
                        item != null ? item.getStatus() : null
                );
                if (status != null) {
                    view = ApproverLeaveRequestPresenterImpl.this.view;
                    if (view != null) {
                        view.displaySuccess(status);
                    }
                }
                view = ApproverLeaveRequestPresenterImpl.this.view;
                if (view != null) {
                    view.onRequestStatusUpdate();
                }
            }
        }

        @Override
        public Object invoke(Object item, Object error) {
            onResult((ApproverLeaveRequestItem) item, (Error) error);
            return Unit.INSTANCE;
        }
    }
}
