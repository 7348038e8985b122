package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.Donation;

/**
 * Display contract for showing one Donation or the create-donation screen.
 */
public interface DonationView extends BaseView {


    void showDonation(Donation donation);

    void showCreateDonation();

    void loadDonations(boolean enable);

}
