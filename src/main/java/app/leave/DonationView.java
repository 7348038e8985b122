package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.Donation;

/**
 * Display contract for showing one Donation and ending that flow.
 */
public interface DonationView extends BaseView {


    void showDonation(Donation donation);

    void finishDonation();

    void loadDonations(boolean enable);

}
