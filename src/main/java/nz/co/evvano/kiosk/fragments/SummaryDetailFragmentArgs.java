/*
 * Carries an int summaryId to SummaryDetailFragment, kept in a HashMap under "summaryId".
 * fromBundle and fromSavedStateHandle read the id into a new instance and store 0 when it is
 * absent. toBundle and toSavedStateHandle always write the key, using 0 when the map lacks it.
 * Builder creates an instance directly, and build() copies its map, so a missing id and an
 * explicit 0 cannot be told apart once read back.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class SummaryDetailFragmentArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SummaryDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SummaryDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SummaryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SummaryDetailFragmentArgs __result = new SummaryDetailFragmentArgs();
        bundle.setClassLoader(SummaryDetailFragmentArgs.class.getClassLoader());
        // An absent key becomes 0, so fromBundle of an empty bundle equals new
        // Builder().setSummaryId(0).build(): both maps hold the key with value 0.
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
    public static SummaryDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SummaryDetailFragmentArgs __result = new SummaryDetailFragmentArgs();
        if (savedStateHandle.contains("summaryId")) {
            int summaryId;
            // The stored Integer is unboxed here, so a key that is present but holds null throws
            // NullPointerException.
            summaryId = savedStateHandle.get("summaryId");
            __result.arguments.put("summaryId", summaryId);
        } else {
            __result.arguments.put("summaryId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getSummaryId() {
        // Unboxes the stored value. An instance built from a Builder that never called
        // setSummaryId has no entry, so this throws NullPointerException, and so do hashCode,
        // toString and equals between two such instances.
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
            // Reached only by an instance whose Builder never set the id; the bundle still
            // receives 0.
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
        SummaryDetailFragmentArgs that = (SummaryDetailFragmentArgs) object;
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
        // 31*1 plus the id, so summaryId 7 gives 38.
        result = 31 * result + getSummaryId();
        return result;
    }

    @Override
    public String toString() {
        return "SummaryDetailFragmentArgs{"
                + "summaryId=" + getSummaryId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SummaryDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public SummaryDetailFragmentArgs build() {
            SummaryDetailFragmentArgs result = new SummaryDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSummaryId(int summaryId) {
            // Boxed into the map. Call this before build() or before getSummaryId on this builder,
            // since both unbox the entry.
            this.arguments.put("summaryId", summaryId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getSummaryId() {
            return (int) arguments.get("summaryId");
        }
    }
}
