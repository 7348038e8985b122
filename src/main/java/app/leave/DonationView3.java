/*
 * Callbacks DonationPresenterImpl uses to drive a donation screen. It reads the editable charity
 * and donation ids from here, and the donation id decides update versus create. It pushes amounts,
 * charities, loading state and each kind of error back.
 */
package app.leave;

import java.util.List;

import app.network.ApiError;
import app.network.ValidationError;
import nz.co.evvano.kiosk.models.data.Charity;

public interface DonationView3 {
    void finishedDonation();

    Integer getEditableCharityId();

    Integer getEditableDonationId();

    void resetErrors();

    void setLoadingIndicator(boolean loading);

    void showAmount(double amount);

    void showAmountValidationError();

    void showCharities(List<Charity> charities);

    void showCharityLoadingError(Error error);

    void showDeleteItemSuccess();

    void showDeleteRequestError(Error error);

    void showGeneralErrors(ApiError error);

    void showNoAccess();

    void showSubmitDonationError(Error error);

    void showValidationErrors(ValidationError error);
}
