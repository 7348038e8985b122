/*
 * Thin asynchronous layer over the profile-related KioskApi calls: balances, countries, postcode
 * lookup, profile read and update, change requests and the paid-email setting. Each method checks
 * its arguments, enqueues exactly one request and hands the caller's callback to ApiErrorCallback.
 * Results arrive later, and nothing is cached or stored here.
 */
package app.repository;

import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.ChangeRequest;
import nz.co.evvano.kiosk.models.data.UserProfile;

public final class ProfileService {
    private final KioskApi apiService;

    public ProfileService(KioskApi kioskApi) {
        Intrinsics.checkNotNullParameter(kioskApi, "apiService");
        apiService = kioskApi;
    }

    public final void getBalances(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.getBalances().enqueue(new ApiErrorCallback(callback));
    }

    public final void getCountries(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.getCountries().enqueue(new ApiErrorCallback(callback));
    }

    /**
     * This calls getPostcodes, passing the suburb text and the state exactly as given.
     */
    public final void getSuburbs(String suburb, String state, Function2 callback) {
        Intrinsics.checkNotNullParameter(suburb, "suburb");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.getPostcodes(suburb, state).enqueue(new ApiErrorCallback(callback));
    }

    public final void getProfile(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.getProfile().enqueue(new ApiErrorCallback(callback));
    }

    /**
     * The argument is null-checked under the name "profile", which is the name a failure reports.
     */
    public final void updateProfile(UserProfile userProfile, Function2 callback) {
        Intrinsics.checkNotNullParameter(userProfile, "profile");
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.updateProfile(userProfile).enqueue(new ApiErrorCallback(callback));
    }

    /**
     * Sends the change request to requestProfileChange rather than updating the profile directly.
     */
    public final void submitChangeRequest(ChangeRequest changeRequest, Function2 callback) {
        Intrinsics.checkNotNullParameter(changeRequest, "changeRequest");
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.requestProfileChange(changeRequest).enqueue(new ApiErrorCallback(callback));
    }

    /**
     * The boolean goes straight to setEmailWhenPaid; no other setting is touched here.
     */
    public final void setNotifications(boolean enabled, Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.setEmailWhenPaid(enabled).enqueue(new ApiErrorCallback(callback));
    }
}
