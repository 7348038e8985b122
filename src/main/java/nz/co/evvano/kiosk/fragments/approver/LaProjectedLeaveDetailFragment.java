/*
 * Shows how one employee's projected leave balance is built up. onCreateView inflates the binding
 * and copies each value of the LaProjectedLeaveParcel found in the navigation arguments into
 * fields of the fragment. onResume then writes those fields into the views, so it relies on
 * onCreateView having run first and redraws the same values on every resume. onDestroyView clears
 * the binding, and onResume skips all view updates while the binding is null.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.ui.binding.ProjectedLeaveDetailBinding;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.payroll.AmountFormat;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.LaProjectedLeaveParcel;

import errors.ErrorHandler;

public final class LaProjectedLeaveDetailFragment extends Fragment implements ErrorHandler {

    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; each reader copies it into a local
     * before the null check.
     */
    private ProjectedLeaveDetailBinding binding;

    /**
     * These values are set from the parcel in onCreateView, and each one is null when the
     * arguments hold no parcel.
     */
    private String employee;
    private Double balanceLastPay;
    private Double lessApprovedLeaveNotPaid;
    private Double lessLeaveNotYetApproved;
    private Double plusProjectedLeaveAccrual;
    private Double projectedBalance;
    private String projectionDate;
    /**
     * A missing or null accrues flag in the parcel becomes false.
     */
    private boolean accrues;
    private String startDate;
    private String balanceType;

    public String getScreenName() {
        return "LaProjectedLeaveDetail";
    }

    /**
     * The raw unit string from the parcel; getFormattedUnit turns it into the label shown in the
     * projected balance heading.
     */
    private String unit;

    /**
     * Maps "hours" to "Hours" and "days" to "Days". Any other value, null included, falls back to
     * "Hours", so "weeks" also gives "Hours". Intrinsics.areEqual tolerates null.
     */
    private final String getFormattedUnit(String unit) {
        if (Intrinsics.areEqual(unit, "hours")) {
            return "Hours";
        } else if (Intrinsics.areEqual(unit, "days")) {
            return "Days";
        }

        return "Hours";
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root view to container to the fragment manager.
        binding = ProjectedLeaveDetailBinding.inflate(getLayoutInflater(), container, false);
        Bundle arguments = getArguments();
        // Without an arguments Bundle the fields keep their previous values, which are null on
        // first creation.
        if (arguments != null) {
            // fromBundle puts null for a missing projectedLeaveParcel key, so parcel may be null
            // below.
            LaProjectedLeaveDetailFragmentArgs args = LaProjectedLeaveDetailFragmentArgs
                    .fromBundle(arguments);
            Intrinsics.checkNotNullExpressionValue(args, "fromBundle(...)");
            LaProjectedLeaveParcel parcel = args.getProjectedLeaveParcel();
            employee = parcel != null ? parcel.getEmployeeName() : null;
            balanceLastPay = parcel != null ? parcel.getBalanceLastPayValue() : null;
            lessApprovedLeaveNotPaid = parcel != null ? parcel.getLessApprovedLeaveNotPaid()
                    : null;
            lessLeaveNotYetApproved = parcel != null ? parcel.getLessLeaveNotYetApproved()
                    : null;
            plusProjectedLeaveAccrual = parcel != null ? parcel.getPlusProjectedLeaveAccrual()
                    : null;
            projectedBalance = parcel != null ? parcel.getProjectedBalance() : null;
            projectionDate = parcel != null ? parcel.getProjectionDate() : null;
            Boolean accruesBoolean = parcel != null ? parcel.getAccrues() : null;
            // Unboxing a null Boolean would throw NullPointerException, so null is read as false.
            accrues = accruesBoolean != null ? accruesBoolean : false;
            startDate = parcel != null ? parcel.getStartDate() : null;
            balanceType = parcel != null ? parcel.getBalanceType() : null;
            unit = parcel != null ? parcel.getUnit() : null;
        }
        ProjectedLeaveDetailBinding bindingLocal = binding;
        return bindingLocal != null ? bindingLocal.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views held by the binding. onResume checks for null before it uses the
        // binding.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ProjectedLeaveDetailBinding bindingLocal = binding;
        if (bindingLocal != null) {
            bindingLocal.employeeNameValue.setText(employee);

            bindingLocal.balanceLastPayValue.setText(
                    AmountFormat.format(balanceLastPay));

            bindingLocal.lessApprovedLeaveNotPaidValue.setText(
                    AmountFormat.format(lessApprovedLeaveNotPaid));

            bindingLocal.lessLeaveNotYetApprovedValue.setText(
                    AmountFormat.format(lessLeaveNotYetApproved));

            bindingLocal.plusProjectedLeaveAccrualValue.setText(
                    AmountFormat.format(plusProjectedLeaveAccrual));

            bindingLocal.projectedBalanceValue.setText(
                    AmountFormat.format(projectedBalance));

            // With a projectionDate of X and a unit of "days", this gives "Projected balance as at
            // <b>X</b> in <b>Days</b>". A null projectionDate is concatenated as the text "null".
            String labelHTML = "Projected balance as at <b>" + projectionDate + "</b> in <b>" + getFormattedUnit(unit) + "</b> \n";
            bindingLocal.projectedBalanceLabel.setText(Html.fromHtml(labelHTML));

            // startDate fills the format placeholder of the projected_based_on string.
            bindingLocal.subHeaderCalculationDetailsTextView.setText(getString(R.string.projected_based_on, startDate));
            bindingLocal.headerCalculationDetailsTextView.setText(getString(R.string.projected_calculation_details, balanceType));
            // Because a missing flag becomes false, a parcel without accrues leaves this
            // sub-header visible.
            bindingLocal.subHeaderCalculationDetailsTextView.setVisibility(accrues ? View.GONE : View.VISIBLE);

            bindingLocal.plusProjectedLeaveAccrualLabel.setText(getString(R.string.plus_projected_leave_accrual));
        }
    }

    /**
     * newInstance sets an empty arguments Bundle. onCreateView then finds no parcel, every field
     * is set to null, and accrues is false.
     */
    public static final class Companion {
        /**
         * The marker is not read. This constructor only forwards to the private one, and the
         * static Companion field calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final LaProjectedLeaveDetailFragment newInstance() {
            LaProjectedLeaveDetailFragment fragment = new LaProjectedLeaveDetailFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
