/*
 * Carries an optional ProjectedLeaveParcel to ProjectedLeaveDetailFragment, holding it in a
 * HashMap under the key "projectedLeaveParcel". fromBundle and fromSavedStateHandle read that key
 * into a new instance and store null when it is absent. toBundle and toSavedStateHandle write it
 * back out and always emit the key. Builder assembles an instance by hand, starting empty or
 * copied from an existing one. build() copies the builder's map, and equality depends on whether
 * the key is present as well as on the parcel itself.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.ProjectedLeaveParcel;

public class ProjectedLeaveDetailFragmentArgs {
    /**
     * Untyped map keyed by argument name. Its only key is "projectedLeaveParcel", and whether that
     * key is present counts toward equality.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProjectedLeaveDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ProjectedLeaveDetailFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so the builder that passed argumentsMap
        // can keep changing without affecting this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProjectedLeaveDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProjectedLeaveDetailFragmentArgs __result = new ProjectedLeaveDetailFragmentArgs();
        // Gives the bundle the app's class loader so the parcel class can be resolved when the
        // value is unmarshalled.
        bundle.setClassLoader(ProjectedLeaveDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("projectedLeaveParcel")) {
            // Tests the class, not the value, so for a given build this either always passes or
            // always throws. The value itself is cast and may be null.
            if (Parcelable.class.isAssignableFrom(ProjectedLeaveParcel.class) || Serializable.class.isAssignableFrom(ProjectedLeaveParcel.class)) {
                ProjectedLeaveParcel projectedLeaveParcel = (ProjectedLeaveParcel) bundle.get("projectedLeaveParcel");
                __result.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
            } else {
                throw new UnsupportedOperationException(ProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An explicit null still marks the key present, so an instance read from an empty
            // bundle differs from one built by an empty Builder (see equals).
            __result.arguments.put("projectedLeaveParcel", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProjectedLeaveDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ProjectedLeaveDetailFragmentArgs __result = new ProjectedLeaveDetailFragmentArgs();
        // Unlike fromBundle, this applies no class loader and no type test; the stored value is
        // cast directly.
        if (savedStateHandle.contains("projectedLeaveParcel")) {
            ProjectedLeaveParcel projectedLeaveParcel = (ProjectedLeaveParcel) savedStateHandle.get("projectedLeaveParcel");
            __result.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
        } else {
            __result.arguments.put("projectedLeaveParcel", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProjectedLeaveParcel getProjectedLeaveParcel() {
        // Returns null both when the key is absent and when it holds null.
        return (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("projectedLeaveParcel")) {
            ProjectedLeaveParcel projectedLeaveParcel = (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
            // A null value always takes this putParcelable branch, whatever the class test gives,
            // because Bundle accepts a null Parcelable.
            if (Parcelable.class.isAssignableFrom(ProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
                __result.putParcelable("projectedLeaveParcel", (Parcelable) Parcelable.class.cast(projectedLeaveParcel));
            } else if (Serializable.class.isAssignableFrom(ProjectedLeaveParcel.class)) {
                __result.putSerializable("projectedLeaveParcel", (Serializable) Serializable.class.cast(projectedLeaveParcel));
            } else {
                throw new UnsupportedOperationException(ProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is written even when the map lacks it, so fromBundle on the result always
            // finds the key and reads null.
            __result.putSerializable("projectedLeaveParcel", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("projectedLeaveParcel")) {
            ProjectedLeaveParcel projectedLeaveParcel = (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
            if (Parcelable.class.isAssignableFrom(ProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
                __result.set("projectedLeaveParcel", (Parcelable) Parcelable.class.cast(projectedLeaveParcel));
            } else if (Serializable.class.isAssignableFrom(ProjectedLeaveParcel.class)) {
                __result.set("projectedLeaveParcel", (Serializable) Serializable.class.cast(projectedLeaveParcel));
            } else {
                throw new UnsupportedOperationException(ProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // As in toBundle, the handle receives the key with a null value instead of omitting
            // it.
            __result.set("projectedLeaveParcel", null);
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
        ProjectedLeaveDetailFragmentArgs that = (ProjectedLeaveDetailFragmentArgs) object;
        // Key presence is compared first. An instance from fromBundle of an empty bundle holds the
        // key with null, while new Builder().build() holds no key, so the two are unequal even
        // though both getters return null.
        if (arguments.containsKey("projectedLeaveParcel") != that.arguments.containsKey("projectedLeaveParcel")) {
            return false;
        }
        if (getProjectedLeaveParcel() != null ? !getProjectedLeaveParcel().equals(that.getProjectedLeaveParcel()) : that.getProjectedLeaveParcel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the parcel contributes. A null parcel gives 31*1+0 = 31, so the two unequal
        // instances described in equals share a hash code, which the equals/hashCode contract
        // allows.
        result = 31 * result + (getProjectedLeaveParcel() != null ? getProjectedLeaveParcel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProjectedLeaveDetailFragmentArgs{"
                + "projectedLeaveParcel=" + getProjectedLeaveParcel()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ProjectedLeaveDetailFragmentArgs original) {
            // Copies map entries, not the parcel, so the builder and the original share one parcel
            // object while their maps stay independent.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public ProjectedLeaveDetailFragmentArgs build() {
            ProjectedLeaveDetailFragmentArgs result = new ProjectedLeaveDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setProjectedLeaveParcel(@Nullable ProjectedLeaveParcel projectedLeaveParcel) {
            // Passing null still adds the key, so the built instance equals one read from a bundle
            // that had no parcel.
            this.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ProjectedLeaveParcel getProjectedLeaveParcel() {
            return (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
        }
    }
}
