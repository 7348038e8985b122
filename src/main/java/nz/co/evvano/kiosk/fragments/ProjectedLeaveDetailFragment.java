/*
 * Shows the breakdown of a projected leave balance. onCreateView inflates the binding and copies
 * each value out of the navigation argument parcel into fields. onResume then writes those fields
 * into the bound views on every resume, ending with showAccrues, which sets the subheader's
 * visibility. The binding follows the view lifecycle: it is set in onCreateView and cleared in
 * onDestroyView, and every method that touches views returns early while it is null. Arguments are
 * read again on each onCreateView, so a recreated view is filled from the same parcel.
 */
package nz.co.evvano.kiosk.fragments;

import app.ui.binding.ProjectedLeaveDetailBinding;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorHandler;

import app.payroll.AmountFormat;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveParcel;

public final class ProjectedLeaveDetailFragment extends Fragment implements ErrorHandler {
    public static final Companion Companion = new Companion();
    private ProjectedLeaveDetailBinding binding;
    /**
     * All amounts start as null and stay null when no parcel is supplied. AmountFormat then
     * receives null for every row.
     */
    private Double balanceLastPay = null;
    private Double lessApprovedLeaveNotPaid = null;
    private Double lessLeaveNotYetApproved = null;
    private Double plusProjectedLeaveAccrual = null;
    private Double projectedBalance = null;
    /**
     * projectionDate and unit are spliced into the projected-balance label in onResume; startDate
     * and balanceType each fill one of the two header strings.
     */
    private String projectionDate;
    /**
     * True only when the parcel's accrues value is exactly Boolean.TRUE. A missing parcel, or a
     * null or false flag, leaves it false, which keeps the "based on" subheader visible.
     */
    private boolean accrues = false;
    private String startDate;
    private String balanceType;
    private String unit;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Fails fast on a null inflater parameter, although the binding below is inflated from
        // getLayoutInflater().
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ProjectedLeaveDetailBinding.inflate(getLayoutInflater(), viewGroup, false);
        Bundle arguments = getArguments();
        // Without an arguments bundle the fields keep their earlier values, which are null and
        // false on first creation. Companion.newInstance supplies an empty but non-null bundle, so
        // this branch still runs for instances made there.
        if (arguments != null) {
            ProjectedLeaveDetailFragmentArgs generatedArguments = ProjectedLeaveDetailFragmentArgs.fromBundle(arguments);
            Intrinsics.checkNotNullExpressionValue(generatedArguments, "fromBundle(...)");
            // Can be null, because fromBundle stores null when the key is absent. Each assignment
            // below then falls back to null, or to false for accrues.
            ProjectedLeaveParcel projectedLeaveParcel = generatedArguments.getProjectedLeaveParcel();
            this.balanceLastPay = projectedLeaveParcel == null ? null : projectedLeaveParcel.getBalanceLastPayValue();
            this.lessApprovedLeaveNotPaid = projectedLeaveParcel == null ? null : projectedLeaveParcel.getLessApprovedLeaveNotPaid();
            this.lessLeaveNotYetApproved = projectedLeaveParcel == null ? null : projectedLeaveParcel.getLessLeaveNotYetApproved();
            this.plusProjectedLeaveAccrual = projectedLeaveParcel == null ? null : projectedLeaveParcel.getPlusProjectedLeaveAccrual();
            this.projectedBalance = projectedLeaveParcel == null ? null : projectedLeaveParcel.getProjectedBalance();
            this.projectionDate = projectedLeaveParcel == null ? null : projectedLeaveParcel.getProjectionDate();
            this.accrues = projectedLeaveParcel == null ? false : Intrinsics.areEqual(projectedLeaveParcel.getAccrues(), Boolean.TRUE);
            this.startDate = projectedLeaveParcel == null ? null : projectedLeaveParcel.getStartDate();
            this.balanceType = projectedLeaveParcel == null ? null : projectedLeaveParcel.getBalanceType();
            this.unit = projectedLeaveParcel == null ? null : projectedLeaveParcel.getUnit();
        }
        // Reads the field into a local so the null case returns no view instead of dereferencing.
        ProjectedLeaveDetailBinding projectedLeaveDetailBinding = this.binding;
        if (projectedLeaveDetailBinding == null) {
            return null;
        }
        return projectedLeaveDetailBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding views after they are destroyed, which is
        // why onResume and showAccrues check it for null.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        ProjectedLeaveDetailBinding projectedLeaveDetailBinding = this.binding;
        if (projectedLeaveDetailBinding == null) {
            return;
        }
        // The raw Double, null included, goes to AmountFormat.format for each of the five amount
        // rows.
        projectedLeaveDetailBinding.balanceLastPayValue.setText(AmountFormat.format(this.balanceLastPay));
        projectedLeaveDetailBinding.lessApprovedLeaveNotPaidValue.setText(AmountFormat.format(this.lessApprovedLeaveNotPaid));
        projectedLeaveDetailBinding.lessLeaveNotYetApprovedValue.setText(AmountFormat.format(this.lessLeaveNotYetApproved));
        projectedLeaveDetailBinding.plusProjectedLeaveAccrualValue.setText(AmountFormat.format(this.plusProjectedLeaveAccrual));
        projectedLeaveDetailBinding.projectedBalanceValue.setText(AmountFormat.format(this.projectedBalance));
        // Parsed as HTML so the projection date and unit render in bold; for unit "hours" the
        // label ends with hours in bold.
        projectedLeaveDetailBinding.projectedBalanceLabel.setText(Html.fromHtml("Projected balance as at <b>" + this.projectionDate + "</b> in <b>" + this.unit + "</b> \n"));
        // Each header uses a string resource with one format argument: the start date here, the
        // balance type on the next line.
        projectedLeaveDetailBinding.subHeaderCalculationDetailsTextView.setText(getString(R.string.projected_based_on, this.startDate));
        projectedLeaveDetailBinding.headerCalculationDetailsTextView.setText(getString(R.string.projected_calculation_details, this.balanceType));
        // Runs last because it sets the visibility of the subheader whose text was just set, and
        // it rewrites the accrual label on every resume.
        showAccrues();
    }

    /**
     * Hides the subheader for accruing balances and resets the accrual row label to its fixed
     * string resource. It does nothing when the view has been destroyed.
     */
    private final void showAccrues() {
        ProjectedLeaveDetailBinding projectedLeaveDetailBinding = this.binding;
        if (projectedLeaveDetailBinding == null) {
            return;
        }
        TextView textView = projectedLeaveDetailBinding.subHeaderCalculationDetailsTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "subHeaderCalculationDetailsTextView");
        // The "based on" subheader is hidden when the balance accrues.
        textView.setVisibility(this.accrues ? View.GONE : View.VISIBLE);
        projectedLeaveDetailBinding.plusProjectedLeaveAccrualLabel.setText(getString(R.string.plus_projected_leave_accrual));
    }

    public String getScreenName() {
        return "ProjectedLeaveDetail";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Attaches an empty Bundle, so onCreateView takes the arguments branch and fromBundle
         * finds no parcel key. Every amount and text field then ends up null, with accrues false.
         */
        public final ProjectedLeaveDetailFragment newInstance() {
            ProjectedLeaveDetailFragment projectedLeaveDetailFragment = new ProjectedLeaveDetailFragment();
            projectedLeaveDetailFragment.setArguments(new Bundle());
            return projectedLeaveDetailFragment;
        }
    }
}
