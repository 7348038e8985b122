/*
 * Exposes the kiosk's stored settings as flags and values, and refreshes them from the server.
 * Every getter reads settingsProvider.getSettings() on each call, so none keeps a copy and all
 * reflect whatever refreshKioskSettings last stored. refreshKioskSettings writes a fetched result
 * into the store before calling back, so a caller that reads flags inside its callback already
 * sees the new values. checkVersion only queries the API and leaves the store untouched.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import app.secure.KioskSettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.KioskSettings;
import nz.co.evvano.kiosk.models.data.LeaveType;

public final class KioskSettingsRepository {
  private final KioskApi apiService;
  /**
   * Shared settings store: the getters below read from it and refreshKioskSettings writes to it.
   */
  private final KioskSettingsStore settingsProvider;

  public KioskSettingsRepository(KioskApi apiService, KioskSettingsStore kioskSettingsProvider) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    Intrinsics.checkNotNullParameter(kioskSettingsProvider, "kioskSettingsProvider");
    this.apiService = apiService;
    this.settingsProvider = kioskSettingsProvider;
  }

  public final boolean canChangePersonalDetails() {
    return this.settingsProvider.getSettings().getConfiguration().getAllowChangePersonalDetails();
  }

  public final boolean canReqKioskUsersChangeDetails() {
    return this.settingsProvider.getSettings().getConfiguration().getAllowReqKioskUsersToChangeDetails();
  }

  public final boolean displayLeaveCalendar() {
    // Leave-related flags sit one level deeper than the other configuration flags, under the kiosk
    // leave configuration.
    return this.settingsProvider.getSettings().getConfiguration().getKioskLeaveConfiguration().getDisplayLeaveCalendar();
  }

  public final boolean displayLeaveHistory() {
    return this.settingsProvider.getSettings().getConfiguration().getKioskLeaveConfiguration().getDisplayLeaveHistory();
  }

  public final boolean displayPayslipSalaryAsDays() {
    return this.settingsProvider.getSettings().getConfiguration().getDisplayPayslipSalaryAsDays();
  }

  public final boolean enableKioskLeaveRequest() {
    return this.settingsProvider.getSettings().getConfiguration().getKioskLeaveConfiguration().getEnableKioskLeaveRequest();
  }

  public final int getEmployeeId() {
    return this.settingsProvider.getSettings().getEmployeeId();
  }

  public final boolean getEnabled() {
    return this.settingsProvider.getSettings().getEnabled();
  }

  public final String getFinishDate() {
    return this.settingsProvider.getSettings().getFinishDate();
  }

  public final boolean getMultiWeek() {
    return this.settingsProvider.getSettings().isMultiWeek();
  }

  public final String getOrganisationName() {
    return this.settingsProvider.getSettings().getOrganisation().getOrganisationName();
  }

  public final LeaveType getQuickSickLeave() {
    return this.settingsProvider.getSettings().getQuickSickLeave();
  }

  public final boolean getShowBalances() {
    return this.settingsProvider.getSettings().getShowBalances();
  }

  public final boolean getShowDonations() {
    return this.settingsProvider.getSettings().getShowDonations();
  }

  public final String getUsername() {
    return this.settingsProvider.getSettings().getUsername();
  }

  public final boolean isContractorTaxInvoice() {
    // Null-safe string comparison: it is true only for exactly this format value, so a null format
    // or any other format gives false.
    return Intrinsics.areEqual(this.settingsProvider.getSettings().getOrganisation().getContractorTaxInvoiceFormat(), "TAX_INVOICE_AND_BUYER_CREATED_TAX_INVOICE");
  }

  public final boolean isLeaveApproverEnabled() {
    return this.settingsProvider.getSettings().isLeaveApproverEnabled();
  }

  public final boolean isProjectedLeave() {
    return this.settingsProvider.getSettings().isProjectedLeave();
  }

  public final boolean isTimelogEnabled() {
    return this.settingsProvider.getSettings().isTimelogEnabled();
  }

  public final void refreshKioskSettings(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Stores fetched settings before passing the result on to the caller.
    final class SettingsCallback extends Lambda implements Function2 {
      SettingsCallback() {
        // Arity 2 matches the (settings, error) pair that ApiErrorCallback passes to invoke.
        super(2);
      }

      @Override
      public Object invoke(Object settings, Object error) {
        // Casts the untyped pair before handling it. A non-null value of any other type would
        // throw ClassCastException here.
        this.handle(((KioskSettings)settings), ((Error)error));
        return Unit.INSTANCE;
      }

      public final void handle(KioskSettings settings, Error error) {
        // A failed refresh, with null settings, leaves the stored settings as they were, so the
        // getters keep answering from the last good copy.
        if(settings != null) {
          KioskSettingsRepository.this.settingsProvider.setSettings(settings);
        }
        // The caller is called in both cases, after any store update, with the same pair the API
        // returned.
        callback.invoke(settings, error);
      }
    }
    this.apiService.getSettings().enqueue(new ApiErrorCallback(new SettingsCallback()));
  }

  /** The server's word on this app version; the callback gets (VersionResponse, Error). */
  public final void checkVersion(String platform, String version, Function2 callback) {
    this.apiService.getVersion(platform, version).enqueue(new ApiErrorCallback(callback));
  }

  public final boolean requiresAdditionalApproval() {
    // Read on each call like the other getters, so it follows the latest stored configuration.
    return this.settingsProvider.getSettings().getConfiguration().getLeaveRequestsRequireAdditionalApproval();
  }

  public final boolean showEmployeeCountry() {
    return this.settingsProvider.getSettings().getShowEmployeeCountry();
  }
}
