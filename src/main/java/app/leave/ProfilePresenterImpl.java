/*
 * Presents the user's profile as a list of rows and reacts to the row switches. refreshProfile
 * fetches the profile through the base class's repository and stores it. renderProfile rebuilds
 * every row from the held data and the current switch state and sends the rows to the attached
 * view. The approver and email rows call back into the presenter, which updates its state and
 * renders again; for email it also saves the preference and undoes the change if the save fails.
 * Logout, account removal and change requests pass straight to the repositories.
 */
package app.leave;

import android.widget.CompoundButton;

import app.payroll.EventBus;
import app.payroll.FeatureFlags;
import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import app.repository.SessionManager;
import app.repository.ThemePreferences;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import nz.co.evvano.kiosk.models.data.ChangeRequest;
import nz.co.evvano.kiosk.models.data.UserProfile;
import nz.co.evvano.kiosk.models.event.LogoutEvent;
import nz.co.evvano.kiosk.models.event.PrefEmailChangedEvent;

public final class ProfilePresenterImpl extends ProfilePresenterBase implements TimelogSettingsView {
	private final ThemePreferences preferencesRepository;
	private final SessionManager authenticationRepository;
	private final AccountRepository accountRepository;
	/**
	 * Null while detached. renderProfile and every callback check it, so nothing is drawn without
	 * a view.
	 */
	private ApproverView view;
	/**
	 * firstLoad and emailPrefPending both start true. applyEmailPref uses them to take a snapshot
	 * of the email preference on its first call and after each successful save.
	 */
	private boolean firstLoad;
	private boolean emailPrefPending;
	private UserProfile userProfile;
	/**
	 * Refers to the approver row of the latest render, or null if no approver row has been built.
	 */
	private ProfileContract.ProfileRow.SwitchRow approverSwitch;
	private ProfileContract.ProfileRow.SwitchRow emailSwitch;
	/**
	 * State the approver switch is drawn with. A fetch resets it from the account count, and the
	 * switch methods change it.
	 */
	private boolean approverChecked;

	public ProfilePresenterImpl(ProfileService userInfoRepository, KioskSettingsRepository orgSettingsRepository, ThemePreferences preferencesRepository, SessionManager authenticationRepository, AccountRepository accountRepository) {
		super(userInfoRepository, orgSettingsRepository);

		Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
		Intrinsics.checkNotNullParameter(orgSettingsRepository, "orgSettingsRepository");
		Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
		Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");

		this.preferencesRepository = preferencesRepository;
		this.authenticationRepository = authenticationRepository;
		this.accountRepository = accountRepository;
		this.firstLoad = true;
		this.emailPrefPending = true;

	}

	public void setView(ApproverView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.view = view;
	}

	@Override
	public void attachView(Object view) {
		this.setView((ApproverView) view);
	}

	/**
	 * Only the attached view is cleared, so detaching an old view after a newer one has attached
	 * has no effect.
	 */
	public void clearView(ApproverView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (Intrinsics.areEqual(this.view, view)) {
			this.view = null;
		}
	}

	@Override
	public void detachView(Object view) {
		this.clearView((ApproverView) view);
	}

	@Override
	public void refreshProfile(boolean fetch) {
		// true: shows the indicator, resets the approver default from the account count, and
		// fetches the profile again. false: re-renders from the data already held.
		if (fetch) {
			ApproverView currentView = this.view;
			if (currentView != null) {
				currentView.setLoadingIndicator(true);
			}

			// Each fetch resets the approver default before the request is sent, so an earlier
			// switch change is dropped. Example: with 2 accounts it becomes true.
			this.approverChecked = this.hasMultipleAccounts();
			// The indicator is hidden on every reply. A result is stored, passed to loadProfile
			// and rendered, and an error is shown; a reply that carries both does both.
			this.getUserInfoRepository().getProfile(new Function2<UserProfile, Error, Unit>() {
				@Override
				public Unit invoke(UserProfile result, Error error) {
					ApproverView presenterView = ProfilePresenterImpl.this.view;
					if (presenterView != null) {
						presenterView.setLoadingIndicator(false);
					}

					if (result != null) {
						ProfilePresenterImpl.this.userProfile = result;
						ProfilePresenterImpl.this.loadProfile(result);
						ProfilePresenterImpl.this.renderProfile();

					}

					if (error != null) {
						presenterView = ProfilePresenterImpl.this.view;
						if (presenterView != null) {
							presenterView.showError(error);
						}
					}

					return Unit.INSTANCE;
				}
			});
		} else {
			this.renderProfile();
		}

	}

	@Override
	public void logout() {
		// The LogoutEvent is posted before the session repository logs out.
		EventBus.INSTANCE.post(new LogoutEvent());
		this.authenticationRepository.logout();
	}

	@Override
	public void resetApproverSwitch() {
		// Changes only the value; the switch shows it on the next render.
		this.approverChecked = this.hasMultipleAccounts();
	}

	@Override
	public void restoreApproverSwitch() {
		// Forces the approver switch on, regardless of account count.
		this.approverChecked = true;
		this.renderProfile();
	}

	@Override
	public String getOrgUsername() {
		return this.accountRepository.getOrgUsername();
	}

	@Override
	public void removeAccount(String username) {
		Intrinsics.checkNotNullParameter(username, "username");
		this.authenticationRepository.removeAccount(username);
	}

	@Override
	public void setApproverSwitchOn(boolean enabled) {
		// Does nothing until buildProfileItems has created the approver row, which requires the
		// org setting isLeaveApproverEnabled.
		ProfileContract.ProfileRow.SwitchRow switchRow = this.approverSwitch;
		if (switchRow != null) {
			switchRow.setSwitchOn(enabled);
			this.approverChecked = enabled;
			this.renderProfile();
		}

	}

	@Override
	public void submitChangeRequest(String changeRequest) {
		Intrinsics.checkNotNullParameter(changeRequest, "changeRequest");
		// Only failures reach the view; a successful submit leaves it unchanged.
		this.getUserInfoRepository().submitChangeRequest(new ChangeRequest(changeRequest), new Function2<ResponseBody, Error, Unit>() {
			@Override
			public Unit invoke(ResponseBody result, Error error) {
				if (error != null) {
					ApproverView presenterView = ProfilePresenterImpl.this.view;
					if (presenterView != null) {
						presenterView.showSubmitError(error);
					}
				}

				return Unit.INSTANCE;
			}
		});
	}

	/**
	 * The approver switch defaults to on for any account count above 1.
	 */
	private final boolean hasMultipleAccounts() {
		return this.accountRepository.getAccountCount() > 1;
	}

	private final List<ProfileContract.ProfileRow> buildProfileItems() {
		List rows = (List)(new ArrayList());
		// When nothing has been fetched yet, the profile is taken from toProfile and kept for
		// later renders.
		if (this.userProfile == null) {
			this.userProfile = this.toProfile();
		}

		rows.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER));
		String firstNames = this.getFirstNames();
		if (firstNames == null) {
			firstNames = "";
		}

		// Null first names become empty, so a surname of "Lee" alone gives " Lee".
		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.NAME, firstNames + ' ' + this.getSurname()));
		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.EMAIL, this.getEmail()));
		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.PHONE, this.getPhone()));
		String addressLine1 = this.getAddressLine12();
		if (addressLine1 == null) {
			addressLine1 = "";
		}

		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.ADDRESS_LINE1, addressLine1));
		String addressLine2 = this.getAddressLine22();
		if (addressLine2 == null) {
			addressLine2 = "";
		}

		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.ADDRESS_LINE2, addressLine2));
		// SUBURB_AU is chosen only when the region flag is on, the country is shown, and the
		// country is anything other than "Australia", including null.
		if (FeatureFlags.REGION.isEnabled() && this.isCountryShown() && !Intrinsics.areEqual(this.getCountry2(), "Australia")) {
			rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.SUBURB_AU, this.getSuburb()));
		} else {
			rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.SUBURB, this.getSuburb()));
		}

		// With the region flag on, country "Australia" gives SUBURB and STATE rows, and any other
		// country that is shown gives SUBURB_AU and CITY. With the flag off the rows are always
		// SUBURB and CITY.
		if (FeatureFlags.REGION.isEnabled() && Intrinsics.areEqual(this.getCountry2(), "Australia")) {
			rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.STATE, this.getStateName(this.getState2())));
		} else {
			String city = this.getCity2();
			if (city == null) {
				city = "";
			}

			rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.CITY, city));
		}

		String postCode = this.getPostCode2();
		if (postCode == null) {
			postCode = "";
		}

		rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.POSTCODE, postCode));
		// The country row appears only when isCountryShown is true, and a null country is shown as
		// empty.
		if (this.isCountryShown()) {
			String country = this.getCountry2();
			if (country == null) {
				country = "";
			}

			rows.add(new ProfileContract.ProfileRow.FieldRow(ProfileContract.ProfileField.COUNTRY, country));
		}

		// The user-management header and the approver switch appear only when the org setting
		// enables leave approvers. The switch starts from approverChecked.
		if (this.getOrgSettingsRepository().isLeaveApproverEnabled()) {
			ProfileContract.ProfileRow.SwitchRow approverRow = new ProfileContract.ProfileRow.SwitchRow(ProfileContract.ProfileField.ADD_APPROVER, null, this.approverChecked, new Function2<CompoundButton, Boolean, Unit>() {
				@Override
				public Unit invoke(CompoundButton buttonView, Boolean isChecked) {
					Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
					ProfilePresenterImpl.this.renderProfile();
					ProfilePresenterImpl.this.onApproverChanged(isChecked);
					return Unit.INSTANCE;
				}
			});
			// Each render creates a new row. This field always points to the latest one, so
			// setApproverSwitchOn and onApproverChanged act on the row that is shown.
			approverSwitch = approverRow;
			rows.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER_USER_MANAGEMENT));
			rows.add(approverRow);
		}

		rows.add(new ProfileContract.ProfileRow.HeaderRow(ProfileContract.ProfileField.HEADER_PREFERENCE));
		// The email switch starts from the held send-when-paid preference, and a toggle goes to
		// updateEmailPref.
		ProfileContract.ProfileRow.SwitchRow emailRow = new ProfileContract.ProfileRow.SwitchRow(ProfileContract.ProfileField.PREFERENCE_EMAIL, null, this.isSendEmailWhenPaid(), new Function2<CompoundButton, Boolean, Unit>() {
			@Override
			public Unit invoke(CompoundButton buttonView, Boolean isChecked) {
				Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
				ProfilePresenterImpl.this.updateEmailPref(isChecked);
				return Unit.INSTANCE;
			}
		});
		emailSwitch = emailRow;
		rows.add(emailRow);
		// The logout and privacy rows need a view for their actions. buildProfileItems is only
		// called from renderProfile, after that method's view check.
		ApproverView logoutView = this.view;
		if (logoutView != null) {
			rows.add(new ProfileContract.ProfileRow.SingleRow(ProfileContract.ProfileField.LOGOUT, "", new LogoutAction(logoutView)));
		}

		ApproverView policyView = this.view;
		if (policyView != null) {
			rows.add(new ProfileContract.ProfileRow.SingleRow(ProfileContract.ProfileField.LABEL, "", new PrivacyPolicyAction(policyView)));
		}

		return rows;
	}

	/**
	 * The row and the state update only when an approver row exists, but the view's addApprover or
	 * removeApprover call is made either way.
	 */
	private final void onApproverChanged(boolean isChecked) {
		ProfileContract.ProfileRow.SwitchRow switchRow = this.approverSwitch;
		if (switchRow != null) {
			switchRow.setSwitchOn(isChecked);
			this.approverChecked = isChecked;
			this.renderProfile();
		}

		if (!isChecked) {
			ApproverView it = this.view;
			if (it != null) {
				it.removeApprover();
			}
		} else {
			ApproverView it = this.view;
			if (it != null) {
				it.addApprover();
			}
		}

	}

	/**
	 * The single place where rows reach the view; with no view attached, no rows are built.
	 */
	private final void renderProfile() {
		ApproverView currentView = this.view;
		if (currentView != null) {
			currentView.showProfile(this.buildProfileItems());
		}

	}

	/**
	 * The held preference follows the switch and is rendered at once, so the rows match what the
	 * switch shows; a failure then sets it back to !enabled and renders a changed row, which puts
	 * the switch back (the list redraws only rows that changed). On success firstLoad becomes true,
	 * so the next applyEmailPref takes a fresh snapshot.
	 */
	private final void updateEmailPref(boolean enabled) {
		this.setSendEmailWhenPaid(enabled);
		this.renderProfile();
		this.getUserInfoRepository().setNotifications(enabled, new Function2<ResponseBody, Error, Unit>() {
			@Override
			public Unit invoke(ResponseBody result, Error error) {
				if (error != null) {
					ProfilePresenterImpl.this.applyEmailPref(!enabled);
					ApproverView presenterView = ProfilePresenterImpl.this.view;
					if (presenterView != null) {
						presenterView.showSetPreferenceError("email", error);
					}
				}

				if (error == null) {
					ProfilePresenterImpl.this.firstLoad = true;
					EventBus.INSTANCE.post(new PrefEmailChangedEvent());
				}

				return Unit.INSTANCE;
			}
		});
	}

	/**
	 * On the first call, or the first call after a successful save, the value is kept in
	 * emailPrefPending and rendered. Later calls set the value but render only when it equals that
	 * snapshot. Example: after a snapshot of true, applyEmailPref(true) renders, while
	 * applyEmailPref(false) stores false without rendering.
	 */
	private final void applyEmailPref(boolean pref) {
		this.setSendEmailWhenPaid(pref);
		if (pref == this.emailPrefPending && !this.firstLoad) {
			this.renderProfile();
		}

		if (this.firstLoad) {
			this.emailPrefPending = pref;
			this.firstLoad = false;
			this.renderProfile();
		}

	}
}
