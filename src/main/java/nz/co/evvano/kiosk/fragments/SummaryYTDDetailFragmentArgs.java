/*
 * Carries an int summaryId to SummaryYTDDetailFragment, stored in a HashMap under the key
 * "summaryId". Reading from a Bundle or SavedStateHandle puts 0 in the map when the key is
 * missing. Writing back always emits the key, with 0 if the map has none. Builder assembles an
 * instance whose map is copied on build(), and every getter unboxes the stored Integer.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class SummaryYTDDetailFragmentArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SummaryYTDDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SummaryYTDDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "CatchMayIgnoreException"})
    public static SummaryYTDDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SummaryYTDDetailFragmentArgs __result = new SummaryYTDDetailFragmentArgs();
        bundle.setClassLoader(SummaryYTDDetailFragmentArgs.class.getClassLoader());
        // A missing key is stored as 0, so reading an empty bundle gives the same instance state
        // as Builder().setSummaryId(0).build().
        if (bundle.containsKey("summaryId")) {
            int summaryId;
            summaryId = bundle.getInt("summaryId");
            __result.arguments.put("summaryId", summaryId);
        } else {
            __result.arguments.put("summaryId", 0);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SummaryYTDDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SummaryYTDDetailFragmentArgs __result = new SummaryYTDDetailFragmentArgs();
        if (savedStateHandle.contains("summaryId")) {
            int summaryId;
            // Unboxing the handle's value throws NullPointerException if the key exists but maps
            // to null.
            summaryId = savedStateHandle.get("summaryId");
            __result.arguments.put("summaryId", summaryId);
        } else {
            __result.arguments.put("summaryId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getSummaryId() {
        // Throws NullPointerException when the map holds no entry, which happens only for an
        // instance built from a Builder without setSummaryId. equals, hashCode and toString
        // inherit this through their calls.
        return (int) arguments.get("summaryId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("summaryId")) {
            int summaryId = (int) arguments.get("summaryId");
            __result.putInt("summaryId", summaryId);
        } else {
            // Fallback for an instance built without an id: the bundle gets 0, so fromBundle on it
            // yields a populated instance.
            __result.putInt("summaryId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("summaryId")) {
            int summaryId = (int) arguments.get("summaryId");
            // Like toBundle, the handle always receives the key, defaulting to 0.
            __result.set("summaryId", summaryId);
        } else {
            __result.set("summaryId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SummaryYTDDetailFragmentArgs that = (SummaryYTDDetailFragmentArgs) object;
        // Presence is checked before the value. An unset instance never equals a set one, and
        // comparing two unset instances reaches the unboxing getter and throws.
        if (arguments.containsKey("summaryId") != that.arguments.containsKey("summaryId")) {
            return false;
        }
        if (getSummaryId() != that.getSummaryId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For summaryId 12 this gives 31*1+12 = 43; equal ids always give equal hashes.
        result = 31 * result + getSummaryId();
        return result;
    }

    @Override
    public String toString() {
        return "SummaryYTDDetailFragmentArgs{"
                + "summaryId=" + getSummaryId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SummaryYTDDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public SummaryYTDDetailFragmentArgs build() {
            SummaryYTDDetailFragmentArgs result = new SummaryYTDDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSummaryId(int summaryId) {
            // The int is boxed into the map. Set it before build() if the built instance's getters
            // will be used.
            this.arguments.put("summaryId", summaryId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getSummaryId() {
            return (int) arguments.get("summaryId");
        }
    }
}
