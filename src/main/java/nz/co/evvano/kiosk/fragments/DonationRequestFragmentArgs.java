/*
 * Carries the donation request screen's single argument, "donation", between a Bundle and typed
 * code. fromBundle reads it, toBundle writes it, and the Builder makes one from code. Values sit
 * in an untyped map under the key "donation" and are cast back on every read. fromBundle always
 * puts the key. A Builder built without setDonation leaves the key out, and getDonation still
 * returns null. equals and hashCode look only at this one argument.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.Donation;

/**
 * Holds the optional Parcelable argument "donation": the donation to edit, or null to make a new
 * one.
 */
public class DonationRequestFragmentArgs {
    /**
     * Raw map from argument name to value. The getters cast its values back to Donation.
     */
    private final HashMap arguments = new HashMap();

    private DonationRequestFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DonationRequestFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DonationRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DonationRequestFragmentArgs __result = new DonationRequestFragmentArgs();
        // The class loader is set before getParcelable so that the Bundle can rebuild the Donation
        // class from its parcel.
        bundle.setClassLoader(DonationRequestFragmentArgs.class.getClassLoader());
        // A missing key reads as null, the create mode of the screen.
        if (bundle.containsKey("donation")) {
            Donation donation = (Donation) bundle.getParcelable("donation");
            __result.arguments.put("donation", donation);
        } else {
            __result.arguments.put("donation", null);
        }
        return __result;
    }

    @Nullable
    public Donation getDonation() {
        return (Donation) arguments.get("donation");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is still written as an explicit null. The bundle then always holds
        // "donation", and fromBundle reads it back as null, which is the create mode.
        if (arguments.containsKey("donation")) {
            __result.putParcelable("donation", (Parcelable) arguments.get("donation"));
        } else {
            __result.putParcelable("donation", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DonationRequestFragmentArgs that = (DonationRequestFragmentArgs) object;
        // An object whose map lacks the key is not equal to one holding a null donation, although
        // both return null from getDonation.
        if (arguments.containsKey("donation") != that.arguments.containsKey("donation")) {
            return false;
        }
        return getDonation() != null ? getDonation().equals(that.getDonation()) : that.getDonation() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the donation feeds the hash: 31 * 1 + its hash. Two objects with a null donation
        // both hash to 31, even when equals tells them apart by the key.
        result = 31 * result + (getDonation() != null ? getDonation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DonationRequestFragmentArgs{"
            + "donation=" + getDonation()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DonationRequestFragmentArgs original) {
            // putAll copies the map entries but not the values, so the Donation object itself is
            // shared with the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public DonationRequestFragmentArgs build() {
            // The private constructor copies the map again. Later setDonation calls on this
            // builder therefore do not change objects already built.
            return new DonationRequestFragmentArgs(arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDonation(@Nullable Donation donation) {
            this.arguments.put("donation", donation);
            return this;
        }

        @Nullable
        public Donation getDonation() {
            return (Donation) arguments.get("donation");
        }
    }
}
