/*
 * Loads donations from DonationRepository and turns them into a flat list of row descriptors for
 * an attached DonationView2. A view is set by attachView and cleared by detachView, and every
 * callback re-reads the current view and skips it when null, so results that arrive after
 * detaching reach no view. loadDonations switches the loading indicator on. The repository
 * callback switches it off, then passes the rows built by buildRows and reports any error.
 * showDonation and showCreateDonation only forward to the view.
 */
package app.leave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.repository.DonationRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Donation;

public final class DonationPresenter implements DonationView {
   private final DonationRepository donationRepository;
   private DonationView2 view;

   public DonationPresenter(DonationRepository donationRepository) {
      this.donationRepository = donationRepository;
   }

   // The information header and read-more row always lead; recorded donations follow under their own header.
   private final List buildRows(List donations) {
      List rows = new ArrayList();
      rows.add(new Descriptor.DonationHeaderDescriptor("Northwind Giving Information"));
      rows.add(new Descriptor.DonationInfoDescriptor("", "Read More", ""));
      // With an empty list only the two leading rows are returned; with three donations the result
      // has 2 + 1 + 3 = 6 rows, donations in the order the list iterates.
      if (!donations.isEmpty()) {
         rows.add(new Descriptor.DonationHeaderDescriptor("Recorded Donations"));
         Iterator donationIterator = donations.iterator();

         while(true) {
            while(donationIterator.hasNext()) {
               Donation donation = (Donation)donationIterator.next();
               rows.add(new Descriptor.DonationDescriptor(donation));
            }

            return rows;
         }
      } else {
         return rows;
      }
   }

   /**
    * Static accessor that lets the anonymous callback read the view field as it stands when the
    * callback runs, not when the load started.
    */
   public static final DonationView2 viewOf(DonationPresenter presenter) {
      return presenter.view;
   }

   /**
    * Static hook that lets the callback build rows through the private buildRows.
    */
   public static final List buildRowsFor(DonationPresenter presenter, List donations) {
      return presenter.buildRows(donations);
   }

   @Override
   public void loadDonations(boolean enabled) {
      DonationView2 currentView = this.view;
      if (currentView != null) {
         currentView.setLoadingIndicator(true);
      }

      // The callback receives a donation list and an error, either of which may be null. It runs
      // whenever the repository calls it, so it does not assume that the view that started the
      // load is still attached.
      this.donationRepository.getDonations((Function2)(new Function2() {
         public final void onResult(List donations, Error errors) {
            DonationView2 resultView = DonationPresenter.viewOf(DonationPresenter.this);
            if (resultView != null) {
               resultView.setLoadingIndicator(false);
            }

            // Donations and error are handled independently: if both are non-null, the rows are
            // shown first and then the error.
            if (donations != null) {
               resultView = DonationPresenter.viewOf(DonationPresenter.this);
               if (resultView != null) {
                  resultView.showDonations(DonationPresenter.buildRowsFor(DonationPresenter.this, donations));
               }
            }

            if (errors != null) {
               resultView = DonationPresenter.viewOf(DonationPresenter.this);
               if (resultView != null) {
                  resultView.showGetError(errors);
               }
            }

         }

         @Override
         public Object invoke(Object donations, Object errors) {
            // Adapts the untyped Function2 call to onResult by casting both arguments, and returns
            // Unit because Function2 must return a value.
            this.onResult((List)donations, (Error)errors);
            return Unit.INSTANCE;
         }
      }));
   }

   @Override
   public void showDonation(Donation donation) {
      DonationView2 currentView = this.view;
      if (currentView != null) {
         currentView.showEditDonation(donation);
      }

   }

   @Override
   public void showCreateDonation() {
      DonationView2 currentView = this.view;
      if (currentView != null) {
         currentView.showCreateDonation();
      }

   }

   public void attachView(DonationView2 view) {
      this.view = view;
   }

   @Override
   public void attachView(Object view) {
      // The untyped overload casts to DonationView2, so any other type fails with
      // ClassCastException.
      this.attachView((DonationView2)view);
   }

   public void detachView(DonationView2 view) {
      // Only the currently attached view is cleared, so a late detach from an older view does not
      // remove a newer one.
      if (Intrinsics.areEqual(this.view, view)) {
         this.view = null;
      }

   }

   @Override
   public void detachView(Object view) {
      this.detachView((DonationView2)view);
   }
}
