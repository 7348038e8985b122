/*
 * Drives a leave request form. The request being edited lives in a LeaveRequest.Builder taken from
 * the leave repository, is mirrored onto whichever LeaveRequestView is attached, and receives user
 * edits through the setters. Once a leave type is set, the presenter asks the repository to
 * calculate working hours and days for the chosen dates, writes the results into the builder and
 * keeps them as a baseline. submit validates the built request, posts change events when the
 * submitted hours or days differ from that baseline, and sends it; the callback reports the
 * outcome and clears the builder on success.
 */
package app.leave;

import java.util.Date;

import app.payroll.EventBus;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.data.LeaveType;
import nz.co.evvano.kiosk.models.event.CreateLeaveRequestEvent;
import nz.co.evvano.kiosk.models.event.LeaveDaysChangedEvent;
import nz.co.evvano.kiosk.models.event.LeaveHoursChangedEvent;
import nz.co.evvano.kiosk.models.request.LeaveRequest;
import nz.co.evvano.kiosk.models.response.LeaveHoursFromDaysResponse;
import kotlin.collections.CollectionsKt;

public final class LeaveRequestPresenter2 implements TimelogFormView {

    /**
     * Null while no view is attached. Every access reads the field fresh and checks for null,
     * because callbacks can arrive after releaseView.
     */
    private LeaveRequestView view;
    /**
     * Hours and days from the most recent calculation result. Both stay 0.0 until a result
     * arrives, and submit compares against them when posting change events.
     */
    private double lastDays;
    private double lastHours;
    private final LeaveRequestRepository leaveRepository;
    private final KioskSettingsRepository orgSettingsRepository;
    /**
     * Taken from the repository once, in the constructor, and used for the presenter's whole
     * lifetime.
     */
    private final LeaveRequest.Builder requestBuilder;

    @Override
    public void detachView(Object v) {
        // Casts the argument, so anything other than a LeaveRequestView throws ClassCastException.
        this.releaseView((LeaveRequestView)v);
    }

    public LeaveRequestPresenter2(LeaveRequestRepository leaveRepository, KioskSettingsRepository orgSettingsRepository) {
        Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
        Intrinsics.checkNotNullParameter(orgSettingsRepository, "orgSettingsRepository");
        this.leaveRepository = leaveRepository;
        this.orgSettingsRepository = orgSettingsRepository;
        this.requestBuilder = leaveRepository.getRequestBuilder();
    }

    public void bindView(LeaveRequestView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        // Pushes the builder's current values to the newly bound view, so it shows whatever has
        // already been entered.
        view.showLeaveType(this.requestBuilder.getLeaveType());
        // Dates are passed as a two-element list: the from date, then the to date.
        view.showDates(CollectionsKt.listOf(new Date[]{this.requestBuilder.getLeaveFromDate(), this.requestBuilder.getLeaveToDate()}));
        view.showHours(this.requestBuilder.getQuantity());
        Double days = this.requestBuilder.getDays();
        // A missing day count is shown as 0.0.
        view.showDays(days != null ? days : 0.0);
        view.showReason(this.requestBuilder.getReason());
        LeaveType leaveType = this.requestBuilder.getLeaveType();
        // Without a leave type, the days/hours field visibility and the hours calculation are both
        // skipped.
        if (leaveType != null) {
            this.showLeaveTypeFields(leaveType);
        }
    }

    private void showLeaveTypeFields(LeaveType leaveType) {
        LeaveRequestView currentView = this.view;
        if (currentView != null) {
            currentView.showLeaveDays(leaveType.getShowDays());
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.showLeaveHours(leaveType.getShowHours());
        }

        // Every time the leave type fields are shown, a fresh hours calculation is requested for
        // the builder's current dates.
        this.loadCalculatedHours();
    }

    @Override
    public void attachView(Object v) {
        this.bindView((LeaveRequestView)v);
    }

    public void releaseView(LeaveRequestView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clears the reference only when the released view equals the bound one, so releasing an
        // older view leaves a newer binding in place.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public boolean isSupervisorApprovalRequired() {
        return this.orgSettingsRepository.requiresAdditionalApproval();
    }


    // Stores the calculated working hours and days and shows them on the view.
    private final class HoursCallback extends Lambda implements Function2 {
        HoursCallback() {
            super(2);
        }

        /**
         * The error and the response are handled independently: if both are non-null, the error is
         * shown and the results are still applied.
         */
        public final void onHoursResult(LeaveHoursFromDaysResponse response, Error error) {
            if(error != null) {
                LeaveRequestView currentView = LeaveRequestPresenter2.this.view;
                if(currentView != null) {
                    currentView.showCalculateHoursError(error);
                }
            }

            if(response != null) {
                double hours = response.getNumberOfWorkingHours();
                double days = response.getNumberOfWorkingDays();
                // These become the baseline for submit. A result of 16.0 hours and 2.0 days means
                // a later submit of 2.0 days posts no days event.
                lastDays = days;
                lastHours = hours;
                // The results are written into the builder too, so submitting without manual edits
                // sends exactly the calculated values.
                LeaveRequestPresenter2.this.setHours(hours);
                LeaveRequestPresenter2.this.setDays(days);
                LeaveRequestView currentView = LeaveRequestPresenter2.this.view;
                if(currentView != null) {
                    currentView.showHours(hours);
                }

                currentView = LeaveRequestPresenter2.this.view;
                if(currentView != null) {
                    currentView.showDays(days);
                }
            }

        }

        @Override
        public Object invoke(Object response, Object error) {
            this.onHoursResult((LeaveHoursFromDaysResponse)response, (Error)error);
            // Returns Unit to satisfy the Function2 contract the repository call expects.
            return Unit.INSTANCE;
        }
    }

    private void loadCalculatedHours() {
        LeaveType leaveType = this.requestBuilder.getLeaveType();
        if(leaveType != null) {
            // Nothing is calculated without a leave type; any result is delivered through
            // HoursCallback.
            this.leaveRepository.calculateLeaveHours(this.requestBuilder.getLeaveFromDate(), this.requestBuilder.getLeaveToDate(), leaveType.getId(), new LeaveRequestPresenter2.HoursCallback());
        }

    }

    private final class SubmitCallback extends Lambda implements Function2 {
        SubmitCallback() {
            super(2);
        }

        public final void onSubmitResult(LeaveRequestItem item, Error error) {
            // On every outcome, success or failure, the loading indicator is hidden and submit is
            // re-enabled.
            LeaveRequestView currentView = LeaveRequestPresenter2.this.view;
            if(currentView != null) {
                currentView.setLoadingIndicator(false);
            }

            currentView = LeaveRequestPresenter2.this.view;
            if(currentView != null) {
                currentView.setSubmitEnabled(true);
            }

            if(error != null) {
                LeaveRequestView errorView = LeaveRequestPresenter2.this.view;
                if(errorView != null) {
                    errorView.showSubmitLeaveError(error);
                }
            }

            if(item != null) {
                // The event carries the pay element id as text and the reason's length, which is 0
                // when the reason is null.
                EventBus.INSTANCE.post(new CreateLeaveRequestEvent(String.valueOf(item.getPayElementId()), item.getReason() != null?item.getReason().length():0));
                currentView = LeaveRequestPresenter2.this.view;
                if(currentView != null) {
                    currentView.setSubmitEnabled(true);
                }

                currentView = LeaveRequestPresenter2.this.view;
                if(currentView != null) {
                    currentView.finishedLeaveRequest();
                }

                // The builder is cleared only after a returned item, so a failed submit keeps the
                // entered values for another attempt.
                LeaveRequestPresenter2.this.leaveRepository.clearRequestBuilder();
            }

        }

        @Override
        public Object invoke(Object item, Object error) {
            this.onSubmitResult((LeaveRequestItem)item, (Error)error);
            return Unit.INSTANCE;
        }
    }


    @Override
    public Date getLeaveFromDate() {
        return this.requestBuilder.getLeaveFromDate();
    }

    @Override
    public Date getLeaveToDate() {
        return this.requestBuilder.getLeaveToDate();
    }

    @Override
    public void setHours(double hours) {
        // Hours are stored as the builder's quantity, which submit validates and compares with
        // lastHours.
        this.requestBuilder.setQuantity(hours);
    }

    @Override
    public void setReason(String reason) {
        // A null reason is rejected here; an empty string is accepted.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.requestBuilder.setReason(reason);
    }

    @Override
    public void setDays(double days) {
        this.requestBuilder.setDays(days);
    }

    @Override
    public void setAdditionalApprovalAcquired(boolean acquired) {
        this.requestBuilder.setAdditionalApprovalAcquired(acquired);
    }

    @Override
    public void submit() {
        LeaveRequestView currentView = this.view;
        if (currentView != null) {
            // Submit is disabled first so no second submit can start while this one is checked or
            // in flight. Every failing check re-enables it, and for a sent request SubmitCallback
            // does.
            currentView.setSubmitEnabled(false);
        }

        LeaveType leaveType = this.requestBuilder.getLeaveType();
        // Days are required when the type's leaveInDays flag is set, and hours when its showHours
        // flag is set. With no leave type, neither is checked.
        boolean requiresDays = leaveType != null ? leaveType.getLeaveInDays() : false;
        boolean requiresHours = leaveType != null ? leaveType.getShowHours() : false;
        LeaveRequest request = this.requestBuilder.build();
        // All three checks run even after one fails, so every applicable error is shown at once.
        boolean valid = true;
        // Quantities below 0.1 count as missing: 0.05 hours fails, while 0.1 passes.
        if (requiresHours && request.getQuantity() < 0.1) {
            currentView = this.view;
            if (currentView != null) {
                currentView.showHoursValidationError();
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setSubmitEnabled(true);
            }

            valid = false;
        }

        if (requiresDays) {
            Double requestDays = request.getDays();
            // A null day count is treated as 0.0 and therefore always fails the check below.
            double days = requestDays != null ? requestDays : 0.0;
            if (days < 0.1) {
                currentView = this.view;
                if (currentView != null) {
                    currentView.showDaysValidationError();
                }

                currentView = this.view;
                if (currentView != null) {
                    currentView.setSubmitEnabled(true);
                }

                valid = false;
            }
        }

        // Runs only when the organisation setting requires extra approval and the flag has been
        // set; a null flag skips the check.
        if (this.isSupervisorApprovalRequired() && request.getAdditionalApprovalAcquired() != null) {
            if (!request.getAdditionalApprovalAcquired()) {
                currentView = this.view;
                if (currentView != null) {
                    currentView.showAdditionalApprovalValidationError();
                }

                currentView = this.view;
                if (currentView != null) {
                    currentView.setSubmitEnabled(true);
                }

                valid = false;
            }
        }

        if (valid && leaveType != null) {
            // Compares with the last calculated days. With lastDays at 2.0 and 3.0 requested,
            // LeaveDaysChangedEvent(true) is posted. A null day count never equals the baseline,
            // so it posts an event comparing 0.0 with lastDays.
            if (!Intrinsics.areEqual(request.getDays(), this.lastDays)) {
                Double requestDays = request.getDays();
                double days = requestDays != null ? requestDays : 0.0;
                EventBus.INSTANCE.post(new LeaveDaysChangedEvent(days > this.lastDays));
            }

            // Uses exact double comparison, so any difference counts; 7.5 hours against a baseline
            // of 8.0 posts LeaveHoursChangedEvent(false).
            if (!(request.getQuantity() == this.lastHours)) {
                EventBus.INSTANCE.post(new LeaveHoursChangedEvent(request.getQuantity() > this.lastHours));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setLoadingIndicator(true);
            }

            this.leaveRepository.submitLeaveRequest(request, new LeaveRequestPresenter2.SubmitCallback());
        } else if (valid) {
            currentView = this.view;
            if (currentView != null) {
                currentView.setSubmitEnabled(true);
            }
        }

    }
}
