/*
 * Contract that DonationPresenterImpl implements. Its setters hold a draft donation,
 * submitDonation sends the draft, deleteDonation removes a donation by id, and reset clears the
 * draft.
 */
package app.leave;

import java.util.List;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.Charity;

public interface DonationPresenter2 extends BaseView<DonationView3> {
    void submitDonation();

    boolean hasCharities(List<Charity> charities);

    void selectCharity(Charity item);

    void reset();

    void setCharityId(int value);

    void setRecurring(boolean value);

    void setAmount(double amount);

    void setFrequency(String value);

    void deleteDonation(String donationId);
}
