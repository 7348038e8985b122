/*
 * Wraps the donation and charity endpoints of KioskApi: it creates, updates, deletes and lists
 * donations, and lists charities. Each method rejects null arguments up front through Intrinsics,
 * then enqueues one call whose outcome ApiErrorCallback hands to the caller's Function2 as
 * (result, error). Nothing is cached, so every call goes to the server and the methods can run in
 * any order.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.request.DonationRequest;

public final class DonationRepository {
  private KioskApi apiService;

  public DonationRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void createDonation(DonationRequest donationRequest, Function2 callback) {
    Intrinsics.checkNotNullParameter(donationRequest, "donationRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.createDonation(donationRequest).enqueue(new ApiErrorCallback(callback));
  }

  public final void deleteDonation(String donationId, Function2 callback) {
    Intrinsics.checkNotNullParameter(donationId, "donationId");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.deleteDonation(donationId).enqueue(new ApiErrorCallback(callback));
  }

  public final void getDonations(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getDonations().enqueue(new ApiErrorCallback(callback));
  }

  public final void getCharities(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getCharity().enqueue(new ApiErrorCallback(callback));
  }

  /**
   * The id picks the donation to change and the request carries its new values. The id, the
   * request and the callback must all be non-null.
   */
  public final void updateDonation(String donationId, DonationRequest donationRequest, Function2 callback) {
    Intrinsics.checkNotNullParameter(donationId, "donationId");
    Intrinsics.checkNotNullParameter(donationRequest, "donationRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.updateDonation(donationId, donationRequest).enqueue(new ApiErrorCallback(callback));
  }
}
