/*
 * Drives the approver settings screen: it keeps an editable copy of the approver's fields in the
 * inherited ApproverState, turns them into a list of profile rows and hands that list to the
 * attached view. Toggling an email switch writes the flag into the state, redraws and sends a
 * rebuilt Approver to the repository. Toggling the add-approver switch only changes a local flag
 * and may ask the view to remove the approver. setLoading(true) fetches the approver, binds it
 * into the state and redraws. Several inherited interface methods carry account actions here:
 * getFilter returns the organisation username, setFilter unlinks the account and showEmptyState
 * logs out. The view field can be null, so each call on it is checked first.
 */
package app.approver;

import android.widget.CompoundButton;

import app.leave.ProfileContract;
import app.network.ApiError;
import app.payroll.EventBus;
import app.repository.AccountRepository;
import app.repository.ApproverRepository;
import app.repository.SessionManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Approver;
import nz.co.evvano.kiosk.models.event.PreferencesSelectedLogout;
import nz.co.evvano.kiosk.models.event.PreferencesUnlinkManagerAccount;

public final class ApproverProfilePresenter2 extends ApproverState implements LeaveListFilterView {
    private final ApproverRepository approverRepository;
    private final SessionManager authenticationRepository;
    private final AccountRepository accountRepository;
    /**
     * Current view. It is null until attachView or setView runs, and again after a clearView with
     * an equal view.
     */
    private ApproverSettingsView view;
    /**
     * Last approver built, saved or fetched. It stays null until buildItems, saveApprover or a
     * successful fetch sets it, and setFilter does nothing while it is null.
     */
    private Approver approver;
    /**
     * State of the add-approver switch. It starts on and is switched back on by hideLoading, and
     * it is never part of the Approver sent by saveApprover.
     */
    private boolean addApproverEnabled;

    public ApproverProfilePresenter2(ApproverRepository approverRepository,
                                   SessionManager authenticationRepository,
                                   AccountRepository accountRepository) {
        super();
        Intrinsics.checkNotNullParameter(approverRepository, "approverRepository");
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.approverRepository = approverRepository;
        this.authenticationRepository = authenticationRepository;
        this.accountRepository = accountRepository;
        this.addApproverEnabled = true;
    }

    /**
     * Rebuilds the whole row list and pushes it to the view. With no view attached nothing is
     * built, so the lazy approver set-up in buildItems is skipped as well.
     */
    private final void showProfile() {
        ApproverSettingsView settingsView = this.view;
        if (settingsView != null) {
            List items = buildItems();
            settingsView.showProfile(items);
        }
    }

    /**
     * Redraws first, then asks the view to remove the approver only when the switch was turned
     * off.
     */
    private final void refreshProfileAndRemoveApprover(boolean enabled) {
        showProfile();
        if (!enabled) {
            ApproverSettingsView settingsView = this.view;
            if (settingsView != null) {
                settingsView.removeApprover();
            }
        }
    }

    /**
     * Snapshots the current state into a new Approver and submits it. The callback ignores the
     * returned approver and does not rebind the state. On success it only redraws; on failure an
     * ApiError goes to showError and any other error goes to showSubmitError.
     */
    private final void saveApprover() {
        Approver approver = toApprover();
        approverRepository.updateApprover(approver, new Function2<Approver, Error, Unit>() {
            @Override
            public Unit invoke(Approver result, Error error) {
                if (error != null) {
                    if (error instanceof ApiError) {
                        ApproverSettingsView settingsView2 = view;
                        if (settingsView2 != null) {
                            settingsView2.showError(error);
                        }
                    } else {
                        ApproverSettingsView settingsView2 = view;
                        if (settingsView2 != null) {
                            settingsView2.showSubmitError(error);
                        }
                    }
                } else {
                    showProfile();
                }
                return Unit.INSTANCE;
            }
        });
        // Stored as soon as updateApprover returns, without waiting for the callback's outcome, so
        // later reads such as setFilter see the local edits even if the save fails.
        this.approver = approver;
    }

    @Override
    public String getFilter() {
        // Returns the organisation username held by the account repository.
        return accountRepository.getOrgUsername();
    }

    @Override
    public void detachView(Object obj) {
        // The cast is unchecked at compile time, so a view of another type fails here with
        // ClassCastException.
        clearView((ApproverSettingsView) obj);
    }

    /**
     * Clear this presenter's view view.
     *
     * @param view The view.
     */
    public void clearView(ApproverSettingsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clears only when an equal view is passed, so a late detach from a replaced view does not
        // drop the newer one.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    /**
     * Get items to populate the list of profile items to manage.
     */
    public List buildItems() {
        // Rows are added in display order: the email-preferences header, the email address, one
        // switch per non-null email flag, the user-management header, the add-approver switch, the
        // general header, then the logout and privacy-policy rows when a view is attached. With
        // every flag set and a view present that gives 11 rows; with every flag null and no view
        // it gives 5.
        List items = new ArrayList();
        Approver localApprover = this.approver;
        // Builds the approver from the current state the first time, so setFilter has an approver
        // to unlink after the first draw.
        if (localApprover == null) {
            localApprover = toApprover();
            this.approver = localApprover;
        }

        items.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER_EMAIL_PREFERENCES));
        items.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.EMAIL, getEmail()));

        // A null flag means the setting was never bound or set, and its switch row is left out
        // entirely.
        Boolean emailLeaveRequests = getEmailForLeaveRequests();
        if (emailLeaveRequests != null) {
            boolean isChecked = emailLeaveRequests.booleanValue();
            ProfileContract.ProfileRow.SwitchRow row = new ProfileContract.ProfileRow.SwitchRow(
                    ProfileContract.ProfileField.EMAIL_LEAVE_REQUESTS_AS_CREATED,
                    null,
                    isChecked,
                    new Function2<CompoundButton, Boolean, Unit>() {
                        @Override
                        public Unit invoke(CompoundButton view, Boolean isChecked) {
                            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                            setEmailForLeaveRequests(Boolean.valueOf(isChecked));
                            showProfile();
                            ApproverProfilePresenter2.this.saveApprover();
                            return Unit.INSTANCE;
                        }
                    }
            );
            items.add(row);
        }

        Boolean emailDigestLeaveRequests = getEmailDigestLeaveRequests();
        if (emailDigestLeaveRequests != null) {
            boolean isChecked = emailDigestLeaveRequests.booleanValue();
            ProfileContract.ProfileRow.SwitchRow row = new ProfileContract.ProfileRow.SwitchRow(
                    ProfileContract.ProfileField.EMAIL_DIGEST_LEAVE_REQUESTS,
                    null,
                    isChecked,
                    new Function2<CompoundButton, Boolean, Unit>() {
                        @Override
                        public Unit invoke(CompoundButton view, Boolean isChecked) {
                            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                            setEmailDigestLeaveRequests(Boolean.valueOf(isChecked));
                            showProfile();
                            ApproverProfilePresenter2.this.saveApprover();
                            return Unit.INSTANCE;
                        }
                    }
            );
            items.add(row);
        }

        Boolean emailForChangeDetails = getEmailForChangeDetails();
        if (emailForChangeDetails != null) {
            boolean isChecked = emailForChangeDetails.booleanValue();
            ProfileContract.ProfileRow.SwitchRow row = new ProfileContract.ProfileRow.SwitchRow(
                    ProfileContract.ProfileField.EMAIL_CHANGE_DETAILS,
                    null,
                    isChecked,
                    new Function2<CompoundButton, Boolean, Unit>() {
                        @Override
                        public Unit invoke(CompoundButton view, Boolean isChecked) {
                            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                            setEmailForChangeDetails(Boolean.valueOf(isChecked));
                            showProfile();
                            ApproverProfilePresenter2.this.saveApprover();
                            return Unit.INSTANCE;
                        }
                    }
            );
            items.add(row);
        }

        Boolean emailDigestTimelogs = getEmailDigestTimelogs();
        if (emailDigestTimelogs != null) {
            boolean isChecked = emailDigestTimelogs.booleanValue();
            ProfileContract.ProfileRow.SwitchRow row = new ProfileContract.ProfileRow.SwitchRow(
                    ProfileContract.ProfileField.EMAIL_CHANGE_TIMELOGS,
                    null,
                    isChecked,
                    new Function2<CompoundButton, Boolean, Unit>() {
                        @Override
                        public Unit invoke(CompoundButton view, Boolean isChecked) {
                            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                            setEmailDigestTimelogs(Boolean.valueOf(isChecked));
                            showProfile();
                            ApproverProfilePresenter2.this.saveApprover();
                            return Unit.INSTANCE;
                        }
                    }
            );
            items.add(row);
        }

        // The row is created here but added after its header further down, because list order
        // follows the add calls, not creation order.
        boolean addApproverState = this.addApproverEnabled;
        ProfileContract.ProfileRow.SwitchRow addApproverRow =
                new ProfileContract.ProfileRow.SwitchRow(
                        ProfileContract.ProfileField.ADD_APPROVER,
                        null,
                        addApproverState,
                        new Function2<CompoundButton, Boolean, Unit>() {
                            @Override
                            public Unit invoke(CompoundButton view, Boolean isChecked) {
                                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                                ApproverProfilePresenter2.this.addApproverEnabled = isChecked;
                                refreshProfileAndRemoveApprover(isChecked);
                                showProfile();
                                return Unit.INSTANCE;
                            }
                        }
                );

        items.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER_USER_MANAGEMENT));
        items.add(addApproverRow);

        items.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER_GENERAL));

        // Captures the view present at build time, so the action keeps calling that instance even
        // if the view is later replaced.
        ApproverSettingsView settingsView = this.view;
        if (settingsView != null) {
            items.add(new ProfileContract.ProfileRow.SingleRow(
                    ProfileContract.ProfileField.LOGOUT,
                    null,
                    new LogoutAction(settingsView),
                    2,
                    null
            ));
        }

        ApproverSettingsView actionView = this.view;
        if (actionView != null) {
            items.add(new ProfileContract.ProfileRow.SingleRow(
                    ProfileContract.ProfileField.LABEL,
                    null,
                    new PrivacyPolicyAction(actionView),
                    2,
                    null
            ));
        }

        return items;
    }


    /**
     * Set this presenter's view view.
     *
     * @param view The view.
     */
    public void setView(ApproverSettingsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Replaces any earlier view without notifying it.
        this.view = view;
    }

    /**
     * Re-enable the add approver switch and redraw the profile.
     */
    @Override
    public void hideLoading() {
        // Only resets the local switch; nothing is sent to the repository.
        this.addApproverEnabled = true;
        showProfile();
    }

    /**
     * Attach a view to this presenter. The presenter will invoke the view via its exposed methods.
     *
     * @param view The view.
     */
    @Override
    public void attachView(Object obj) {
        setView((ApproverSettingsView) obj);
    }

    /**
     * Unlink the manager account of the current approver and switch to the kiosk user.
     */
    @Override
    public void setFilter(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        Approver activeApprover = this.approver;
        // Does nothing until an approver has been built or fetched. After that the order is: post
        // the event, remove the approver's account, select the kiosk account, then navigate.
        if (activeApprover != null) {
            EventBus.INSTANCE.post(new PreferencesUnlinkManagerAccount());
            // Removes the account by the stored approver's username, which may come from local
            // state built by toApprover rather than from a fetch.
            authenticationRepository.removeAccount(activeApprover.getUsername());
            accountRepository.selectKioskAccount();
            ApproverSettingsView settingsView = this.view;
            if (settingsView != null) {
                settingsView.goToKioskUser();
            }
        }
    }

    /**
     * Initiate user logout.
     */
    @Override
    public void showEmptyState() {
        // Posts the logout event before asking the session manager to log out; the view is not
        // told directly.
        EventBus.INSTANCE.post(new PreferencesSelectedLogout());
        authenticationRepository.logout();
    }

    /**
     * Reload the approver when {@code isLoading} is set, otherwise redraw the profile.
     */
    @Override
    public void setLoading(boolean isLoading) {
        // True starts a fetch; false only redraws and leaves the loading indicator untouched.
        if (isLoading) {
            ApproverSettingsView loadingView = this.view;
            if (loadingView != null) {
                loadingView.setLoadingIndicator(true);
            }
            approverRepository.fetchApprover(new Function2<Approver, Error, Unit>() {
                @Override
                public Unit invoke(Approver result, Error error) {
                    ApproverSettingsView loadingView2 = view;
                    if (loadingView2 != null) {
                        // Hides the indicator before looking at the outcome, so it is cleared on
                        // success and failure alike.
                        loadingView2.setLoadingIndicator(false);
                    }
                    if (result != null) {
                        // Stored before binding so that buildItems finds a non-null approver and
                        // keeps this fetched one instead of building its own from state.
                        approver = result;
                        bindApprover(result);
                        ApproverSettingsView viewForError = view;
                        if (viewForError != null) {
                            viewForError.showProfile(buildItems());
                        }
                    }
                    // Checked independently of the result, so a callback that carries both still
                    // draws the profile and then shows the error.
                    if (error != null) {
                        ApproverSettingsView errorView = view;
                        if (errorView != null) {
                            errorView.showError(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            showProfile();
        }
    }
}
