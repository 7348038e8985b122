/*
 * Holds a donation being edited, sends it through DonationRepository and reports each outcome to
 * an optional DonationView3. Setters and selectCharity fill the amount, charity, frequency and
 * recurring fields. bindView seeds the charity from the view and starts a charity load whose
 * callback may pick a default. submitDonation checks the amount, then creates or updates depending
 * on whether the view supplies a donation id. Each request gets a private callback class that
 * reaches the presenter's fields through the static access$ methods and reads the view again on
 * every use, so a view that detached mid-request is skipped; success posts an event and resets the
 * draft.
 */
package app.leave;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import java.util.List;

import app.network.ApiError;
import app.network.ValidationError;
import app.payroll.EventBus;
import app.repository.DonationRepository;
import nz.co.evvano.kiosk.models.data.Charity;
import nz.co.evvano.kiosk.models.data.Donation;
import nz.co.evvano.kiosk.models.event.AddDonationEvent;
import nz.co.evvano.kiosk.models.event.DeleteDonationEvent;
import nz.co.evvano.kiosk.models.event.UpdateDonationEvent;
import nz.co.evvano.kiosk.models.request.DonationRequest;

public final class DonationPresenterImpl implements DonationPresenter2 {
    /**
     * Starts at 0.0, which fails submitDonation's minimum of 1 until setAmount is called.
     */
    private double amount;
    /**
     * Null means no charity is chosen, and submitDonation then sends nothing. It is written by
     * bindView, setCharityId, selectCharity, reset and the charity load callback.
     */
    private Integer charityId;
    private final DonationRepository donationRepository;
    /**
     * reset writes the same literal, so a reset draft matches a freshly built presenter.
     */
    private String frequency = "One off";
    private boolean recurring;
    /**
     * Null when detached. Every use is null-checked, so a result that arrives with no view
     * attached only changes state.
     */
    private DonationView3 view;

    public DonationPresenterImpl(DonationRepository donationRepository) {
        // Kotlin's check throws on a null repository, so the field is never null.
        Intrinsics.checkNotNullParameter(donationRepository, "donationRepository");
        this.donationRepository = donationRepository;
    }

    /**
     * These static accessors let the nested callback classes, which hold only a presenter
     * reference, read and write the private fields.
     */
    public static final Integer access$getCharityId$p(DonationPresenterImpl presenter) {
        return presenter.charityId;
    }

    public static final DonationView3 access$getView$p(DonationPresenterImpl presenter) {
        return presenter.view;
    }

    public static final void access$setCharityId$p(DonationPresenterImpl presenter, Integer charityId) {
        presenter.charityId = charityId;
    }

    @Override
    public void attachView(DonationView3 donationView) {
        bindView(donationView);
    }

    @Override
    public void detachView(DonationView3 donationView) {
        unbindView(donationView);
    }

    /**
     * Pushes the held amount to the new view first. It then replaces charityId with the view's
     * editable id, which may be null and discards any earlier selection, and finally requests
     * charities. The load callback fills charityId only if it is still null when the result
     * arrives.
     */
    public void bindView(DonationView3 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        view.showAmount(this.amount);
        this.charityId = view.getEditableCharityId();
        loadCharities(true);
    }

    public void unbindView(DonationView3 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Compares with equals, so a late detach from an older view leaves a newer attached view
        // in place.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void setCharityId(int value) {
        // Boxes the int. Unlike selectCharity, this leaves the errors the view shows as they are.
        this.charityId = value;
    }

    @Override
    public void selectCharity(Charity item) {
        Intrinsics.checkNotNullParameter(item, "charity");
        // Takes the charity's id and then clears the errors the view shows, so a stale error from
        // an earlier submit does not stay on screen.
        this.charityId = item.getId();
        DonationView3 donationView3 = this.view;
        if (donationView3 != null) {
            donationView3.resetErrors();
        }
    }

    @Override
    public void setAmount(double value) {
        this.amount = value;
    }

    @Override
    public void setFrequency(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A null frequency is rejected by the check above, so the field never becomes null.
        this.frequency = value;
    }

    @Override
    public void setRecurring(boolean value) {
        this.recurring = value;
    }

    public void loadCharities(boolean force) {
        this.donationRepository.getCharities(new LoadCharitiesCallback(this));
    }

    @Override
    public void deleteDonation(String donationId) {
        Intrinsics.checkNotNullParameter(donationId, "donationId");
        this.donationRepository.deleteDonation(donationId, new DeleteDonationCallback(this));
    }

    @Override
    public boolean hasCharities(List<Charity> charities) {
        Intrinsics.checkNotNullParameter(charities, "charities");
        // Returns true for one or more items and reads no presenter state; a null list throws.
        return !charities.isEmpty();
    }

    @Override
    public void submitDonation() {
        final Ref.BooleanRef valid = new Ref.BooleanRef();
        valid.element = true;
        // The amount must lie between 1 and 10000 inclusive. For example, 0.5 and 10000.01 fail
        // while 1 and 10000 pass. A failure shows the error, and because valid stays false, no
        // request is made.
        if (this.amount < ((double) 1) || this.amount > ((double) 10000)) {
            valid.element = false;
            DonationView3 donationView3 = this.view;
            if (donationView3 != null) {
                donationView3.showAmountValidationError();
            }
        }
        DonationView3 donationView32 = this.view;
        // A donation id from the view means an existing donation is being edited. With no view or
        // no id, the draft is created as new.
        Integer currentDonationId = donationView32 != null ? donationView32.getEditableDonationId() : null;
        Integer currentCharityId = this.charityId;
        if (valid.element) {
            // With no charity id, nothing is sent and no error is shown.
            if (currentCharityId != null) {
                // The request gets the current values of frequency, amount, recurring and charity.
                // Later setter calls reassign the presenter's fields, not this request.
                DonationRequest request = new DonationRequest(this.frequency, this.amount, this.recurring, currentCharityId.intValue());
                DonationView3 donationView33 = this.view;
                if (donationView33 != null) {
                    // Both callbacks turn the indicator off again on every result, whether success
                    // or failure.
                    donationView33.setLoadingIndicator(true);
                }
                if (currentDonationId != null) {
                    // The id is sent as its decimal string; for example, 42 becomes "42".
                    this.donationRepository.updateDonation(currentDonationId.toString(), request, new UpdateDonationCallback(valid, this));
                } else {
                    this.donationRepository.createDonation(request, new CreateDonationCallback(valid, this));
                }
            }
        }
    }

    @Override
    public void reset() {
        // Restores the same defaults as the field initialisers. The view is not told, so it keeps
        // showing what it had.
        this.amount = 0.0;
        this.charityId = null;
        this.recurring = false;
        this.frequency = "One off";
    }

    /**
     * Result handler for updateDonation. The error and the donation are checked independently, so
     * both branches run if both are non-null.
     */
    private static final class UpdateDonationCallback extends Lambda implements Function2 {
        private final Ref.BooleanRef valid;
        private final DonationPresenterImpl presenter;

        UpdateDonationCallback(Ref.BooleanRef valid, DonationPresenterImpl presenter) {
            super(2);
            this.valid = valid;
            this.presenter = presenter;
        }

        public final void invoke(Donation donation, Error error) {
            DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
            if (view != null) {
                view.setLoadingIndicator(false);
            }
            if (error != null) {
                // ValidationError is tested first, so an error that is both kinds is shown as a
                // validation error.
                if (error instanceof ValidationError) {
                    this.valid.element = false;
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showValidationErrors((ValidationError) error);
                    }
                } else if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    // A 403 shows the no-access message and then still reaches the general error
                    // display below.
                    if (apiError.getCode() == 403) {
                        DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                        if (errorView != null) {
                            errorView.showNoAccess();
                        }
                    }
                    this.valid.element = false;
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showGeneralErrors(apiError);
                    }
                } else {
                    // Any other error type goes to the generic submit error.
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showSubmitDonationError(error);
                    }
                }
            }
            if (donation != null) {
                // Posts the update event even with no view attached, then lets the view finish and
                // clears the draft through reset.
                EventBus.INSTANCE.post(new UpdateDonationEvent());
                DonationView3 doneView = DonationPresenterImpl.access$getView$p(this.presenter);
                if (doneView != null) {
                    doneView.finishedDonation();
                }
                this.presenter.reset();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Bridge for the untyped Function2 call. It casts both arguments, throwing
            // ClassCastException for other types, and returns Unit.
            invoke((Donation) obj, (Error) obj2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles errors exactly like UpdateDonationCallback and differs only in the event posted on
     * success, so changes to error handling belong in both classes.
     */
    private static final class CreateDonationCallback extends Lambda implements Function2 {
        private final Ref.BooleanRef valid;
        private final DonationPresenterImpl presenter;

        CreateDonationCallback(Ref.BooleanRef valid, DonationPresenterImpl presenter) {
            super(2);
            this.valid = valid;
            this.presenter = presenter;
        }

        public final void invoke(Donation donation, Error error) {
            DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
            if (view != null) {
                view.setLoadingIndicator(false);
            }
            if (error != null) {
                if (error instanceof ValidationError) {
                    this.valid.element = false;
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showValidationErrors((ValidationError) error);
                    }
                } else if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    if (apiError.getCode() == 403) {
                        DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                        if (errorView != null) {
                            errorView.showNoAccess();
                        }
                    }
                    this.valid.element = false;
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showGeneralErrors(apiError);
                    }
                } else {
                    DonationView3 errorView = DonationPresenterImpl.access$getView$p(this.presenter);
                    if (errorView != null) {
                        errorView.showSubmitDonationError(error);
                    }
                }
            }
            if (donation != null) {
                // A created donation posts AddDonationEvent, where the update path posts
                // UpdateDonationEvent.
                EventBus.INSTANCE.post(new AddDonationEvent());
                DonationView3 doneView = DonationPresenterImpl.access$getView$p(this.presenter);
                if (doneView != null) {
                    doneView.finishedDonation();
                }
                this.presenter.reset();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Donation) obj, (Error) obj2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles getCharities results. A list and an error are each acted on if present,
     * independently of each other.
     */
    private static final class LoadCharitiesCallback extends Lambda implements Function2 {
        private final DonationPresenterImpl presenter;

        LoadCharitiesCallback(DonationPresenterImpl presenter) {
            super(2);
            this.presenter = presenter;
        }

        public final void invoke(List<Charity> list, Error error) {
            // Example: with no charity chosen and a list whose first item has id 7, charityId
            // becomes 7. An id already set by the view or a selection is kept, and an empty list
            // leaves null.
            if (list != null) {
                // Default to the first charity when none is selected yet
                if (DonationPresenterImpl.access$getCharityId$p(this.presenter) == null && !list.isEmpty()) {
                    DonationPresenterImpl.access$setCharityId$p(this.presenter, ((Charity) CollectionsKt.first(list)).getId());
                }
                DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
                if (view != null) {
                    // The list is shown even when it is empty.
                    view.showCharities(list);
                }
            }
            if (error != null) {
                DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
                if (view != null) {
                    view.showCharityLoadingError(error);
                }
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((List) obj, (Error) obj2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Any null error counts as success, whatever the response body is, including null.
     */
    private static final class DeleteDonationCallback extends Lambda implements Function2 {
        private final DonationPresenterImpl presenter;

        DeleteDonationCallback(DonationPresenterImpl presenter) {
            super(2);
            this.presenter = presenter;
        }

        public final void invoke(ResponseBody response, Error error) {
            if (error != null) {
                DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
                if (view != null) {
                    view.showDeleteRequestError(error);
                }
            } else {
                // Order on success: the success message, then DeleteDonationEvent, then
                // finishedDonation. The event is posted even when no view is attached.
                DonationView3 view = DonationPresenterImpl.access$getView$p(this.presenter);
                if (view != null) {
                    view.showDeleteItemSuccess();
                }
                EventBus.INSTANCE.post(new DeleteDonationEvent());
                DonationView3 doneView = DonationPresenterImpl.access$getView$p(this.presenter);
                if (doneView != null) {
                    doneView.finishedDonation();
                }
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts both arguments for the untyped Function2 call and returns Unit.
            invoke((ResponseBody) obj, (Error) obj2);
            return Unit.INSTANCE;
        }
    }
}
