/*
 * Presenter that loads the approver's preferences from ApproverRepository, keeps the edited email
 * in the inherited ApproverState, and saves it back, reporting each outcome to the attached
 * ApproverPreferencesView. Repository calls take two-argument Kotlin callbacks that receive a
 * result and an error. Each callback reads the view field again when it runs, so a view detached
 * in the meantime receives nothing. The expected order is attachView, then loadPreferences, then
 * any number of updateValue calls, then savePreferences.
 */
package app.approver;

import app.network.ApiError;
import app.network.ValidationError;
import app.repository.AccountRepository;
import app.repository.ApproverRepository;
import java.util.Map;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.Approver;

public final class ApproverPreferencesPresenterImpl extends ApproverState implements ApproverPreferencesPresenter {
    private final ApproverRepository approverRepository;
    private final AccountRepository accountRepository;
    /**
     * Last approver loaded or built for saving; it is assigned in the load callback, in
     * savePreferences and in the validation-error branch.
     */
    private Approver approver;
    /**
     * Null while no view is attached; every method and callback checks it before use.
     */
    private ApproverPreferencesView view;

    public ApproverPreferencesPresenterImpl(ApproverRepository approverRepository, 
                                           AccountRepository accountRepository) {
        super();
        this.approverRepository = approverRepository;
        this.accountRepository = accountRepository;
    }

    public void setView(ApproverPreferencesView view) {
        this.view = view;
    }

    @Override
    public void attachView(final Object view) {
        // The cast throws ClassCastException if the object is not an ApproverPreferencesView.
        this.setView((ApproverPreferencesView) view);
    }

    @Override
    public void detachView(final Object view) {
        this.removeView((ApproverPreferencesView) view);
    }

    public void removeView(ApproverPreferencesView view) {
        // Comparing with the current view stops a late detach of an old view from clearing a newer
        // one that replaced it.
        if (Objects.equals(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void loadPreferences() {
        // Local class in the shape of a Kotlin lambda: super(2) records an arity of two, and
        // invoke casts both arguments before handling them.
        class PreferencesLoadCallback extends Lambda implements Function2 {
            PreferencesLoadCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object approver, Object error) {
                onPreferencesLoaded((Approver) approver, (Error) error);
                return Unit.INSTANCE;
            }

            private void onPreferencesLoaded(Approver approver, Error error) {
                // The two checks are independent, so a call carrying both an approver and an error
                // shows the preferences and then the error, and a call with both null does
                // nothing.
                if (approver != null) {
                    ApproverPreferencesPresenterImpl.this.approver = approver;
                    bindApprover(approver);
                    ApproverPreferencesView view = ApproverPreferencesPresenterImpl.this.view;
                    if (view != null) {
                        view.showPrefrences(approver);
                    }
                }

                if (error != null) {
                    ApproverPreferencesView view = ApproverPreferencesPresenterImpl.this.view;
                    if (view != null) {
                        view.showError(error);
                    }
                }
            }
        }

        approverRepository.fetchApprover(new PreferencesLoadCallback());
    }

    @Override
    public void updateValue(String value) {
        // Stores the edit in the inherited state, then clears any inline error left from an
        // earlier failed save.
        setEmail(value);
        final ApproverPreferencesView view = this.view;
        if (view != null) {
            view.hideInlineError();
        }
    }

    @Override
    public void savePreferences() {
        // The approver is built before the request is sent, and the callback closes over this same
        // object.
        final Approver approver = toApprover();

        class PreferencesSaveCallback extends Lambda implements Function2 {
            PreferencesSaveCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object result, Object error) {
                onPreferencesSaved((Approver) result, (Error) error);
                return Unit.INSTANCE;
            }

            private void onPreferencesSaved(Approver result, Error error) {
                // Errors are handled by type: a ValidationError becomes inline messages, an
                // ApiError general errors, and any other error a submit error. No error counts as
                // success and returns the view to the preference page.
                if (error != null) {
                    if (error instanceof ValidationError) {
                        ApproverPreferencesPresenterImpl.this.approver = approver;
                        showInlineErrors((ValidationError) error);
                    } else if (error instanceof ApiError) {
                        ApproverPreferencesView view = ApproverPreferencesPresenterImpl.this.view;
                        if (view != null) {
                            view.showGeneralErrors((ApiError) error);
                        }
                    } else {
                        ApproverPreferencesView view = ApproverPreferencesPresenterImpl.this.view;
                        if (view != null) {
                            view.showSubmitError(error);
                        }
                    }
                } else {
                    ApproverPreferencesView view = ApproverPreferencesPresenterImpl.this.view;
                    if (view != null) {
                        view.showPrefrencePage();
                    }
                }
            }
        }

        approverRepository.updateApprover(approver, new PreferencesSaveCallback());
        // Assigned after the request is handed off, so the field holds the submitted approver
        // whether or not the save later succeeds.
        this.approver = approver;
    }

    private void showInlineErrors(final  ValidationError validationError) {
        if (validationError != null) {
            final Map<String, String> map = validationError.getValidationMessages();
            if (map != null) {
                // Keys are ignored and one showInlineError call is made per message, so two
                // entries give two calls; a null or empty map shows nothing.
                for (Map.Entry<String, String> item : map.entrySet()) {
                    final ApproverPreferencesView preferenceView = this.view;
                    if (preferenceView != null) {
                        preferenceView.showInlineError(item.getValue());
                    }
                }
            }
        }
    }
}
