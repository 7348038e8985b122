/*
 * Holds the single int navigation argument payslipId and converts it between Bundle,
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle store a value in every
 * case, using 0 when the key is missing, while Builder keeps only what setPayslipId put. toBundle
 * and toSavedStateHandle fall back to 0 as well, and equals, hashCode and toString all read the
 * value through getPayslipId.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class PayslipDetailFragmentArgs  {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private PayslipDetailFragmentArgs() {
    }

    /**
     * Copies the Builder's entries, so later Builder changes do not reach this object.
     */
    private PayslipDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    public static PayslipDetailFragmentArgs fromBundle(Bundle bundle) {
        PayslipDetailFragmentArgs __result = new PayslipDetailFragmentArgs();
        // The class loader is set before any read so that unparcelling the bundle uses this app's
        // classes.
        bundle.setClassLoader(PayslipDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payslipId")) {
            int payslipId;
            payslipId = bundle.getInt("payslipId");
            __result.arguments.put("payslipId", payslipId);
        } else {
            // A missing key and an explicit 0 are both stored as 0, so afterwards the two cases
            // cannot be told apart.
            __result.arguments.put("payslipId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static PayslipDetailFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        PayslipDetailFragmentArgs __result = new PayslipDetailFragmentArgs();
        if (savedStateHandle.contains("payslipId")) {
            int payslipId;
            // The value is unboxed into an int here: a present key holding null throws
            // NullPointerException, and one holding a non-Integer throws ClassCastException.
            payslipId = savedStateHandle.get("payslipId");
            __result.arguments.put("payslipId", payslipId);
        } else {
            __result.arguments.put("payslipId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public int getPayslipId() {
        return (int) arguments.get("payslipId");
    }

    @SuppressWarnings("unused")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("payslipId")) {
            int payslipId = (int) arguments.get("payslipId");
            __result.putInt("payslipId", payslipId);
        } else {
            __result.putInt("payslipId", 0);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("payslipId")) {
            int payslipId = (int) arguments.get("payslipId");
            __result.set("payslipId", payslipId);
        } else {
            __result.set("payslipId", 0);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PayslipDetailFragmentArgs that = (PayslipDetailFragmentArgs) object;
        // Presence is compared first, then the id, so two instances read from bundles that both
        // lack the key compare equal at 0.
        if (arguments.containsKey("payslipId") != that.arguments.containsKey("payslipId")) {
            return false;
        }
        if (getPayslipId() != that.getPayslipId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31*1 + payslipId, so id 5 gives 36; for ids near Integer.MAX_VALUE the sum
        // wraps around into negative values.
        result = 31 * result + getPayslipId();
        return result;
    }

    @Override
    public String toString() {
        return "PayslipDetailFragmentArgs{"
                + "payslipId=" + getPayslipId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the original's map, so edits through this Builder leave the
         * original unchanged.
         */
        public Builder(PayslipDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder() {
        }

        @SuppressWarnings("unused")
        public PayslipDetailFragmentArgs build() {
            PayslipDetailFragmentArgs result = new PayslipDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings({"unused","WeakerAccess"})
        public Builder setPayslipId(int payslipId) {
            this.arguments.put("payslipId", payslipId);
            return this;
        }

        @SuppressWarnings({"unused","WeakerAccess"})
        public int getPayslipId() {
            return (int) arguments.get("payslipId");
        }
    }
}
