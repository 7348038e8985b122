/*
 * Callbacks the donation presenter drives: showing row descriptors, the loading indicator and load
 * errors, and opening edit or create screens.
 */
package app.leave;

import java.util.List;

import nz.co.evvano.kiosk.models.data.Donation;

public interface DonationView2 {
   void showDonations(List<Descriptor> donations);

   void showEditDonation(Donation donation);

   void setLoadingIndicator(boolean loading);

   void showCreateDonation();

   void showGetError(Error error);
}
